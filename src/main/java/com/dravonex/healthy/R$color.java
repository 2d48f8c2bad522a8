package com.dravonex.healthy;

/**
 * Color ids, all with prefix 0x7f06; 2131099677 is 0x7f06001d, entry 0x1d. Ids rise with the name
 * in sort order and have gaps, so never derive one id from another by arithmetic.
 */
public final class R$color {
  private R$color() {}

  public static final int aliceblue=2131099677;

  public static final int antiquewhite=2131099680;

  public static final int aqua=2131099681;

  public static final int aquamarine=2131099682;

  public static final int azure=2131099683;

  public static final int beige=2131099688;

  public static final int bisque=2131099689;

  public static final int black=2131099690;

  public static final int blanchedalmond=2131099691;

  public static final int blue=2131099692;

  public static final int blueviolet=2131099694;

  public static final int brown=2131099702;

  public static final int burlywood=2131099703;

  public static final int cadetblue=2131099708;

  public static final int chartreuse=2131099713;

  public static final int chocolate=2131099715;

  /**
   * 主系
   */
  public static final int colorPrimary=2131099718;

  public static final int colorPrimaryDark=2131099719;

  public static final int colorPrimaryLight=2131099720;

  /**
   * 副系
   */
  public static final int colorSecondary=2131099721;

  public static final int colorSecondaryLight=2131099722;

  /**
   * The field holds a resource id, not a color; 666666 in the name is not an ARGB value. Resolve
   * the id through the app resources before painting with it.
   */
  public static final int color_666666=2131099723;

  public static final int color_gray_light=2131099724;

  /**
   * 第三系
   */
  public static final int color_third=2131099725;

  /**
   * Spelled thrid. A field name must match its resource name exactly, so changing the spelling
   * creates a different field and breaks every reference.
   */
  public static final int color_thrid_light=2131099726;

  public static final int coral=2131099727;

  public static final int cornflowerblue=2131099728;

  public static final int cornsilk=2131099729;

  public static final int crimson=2131099730;

  public static final int cyan=2131099731;

  public static final int darkblue=2131099732;

  public static final int darkcyan=2131099733;

  public static final int darkgoldenrod=2131099734;

  public static final int darkgray=2131099735;

  public static final int darkgreen=2131099736;

  public static final int darkkhaki=2131099737;

  public static final int darkmagenta=2131099738;

  public static final int darkolivegreen=2131099739;

  public static final int darkorange=2131099740;

  public static final int darkorchid=2131099741;

  public static final int darkred=2131099742;

  public static final int darksalmon=2131099743;

  public static final int darkseagreen=2131099744;

  public static final int darkslateblue=2131099745;

  public static final int darkslategray=2131099746;

  public static final int darkturquoise=2131099747;

  public static final int darkviolet=2131099748;

  public static final int deeppink=2131099749;

  public static final int deepskyblue=2131099750;

  /**
   * The jump from 2131099750 to 2131099795 is one of several gaps; the entries in between are not
   * fields of this class.
   */
  public static final int dimgray=2131099795;

  public static final int dodgerblue=2131099796;

  public static final int firebrick=2131099800;

  public static final int floralwhite=2131099801;

  public static final int forestgreen=2131099804;

  public static final int fuchsia=2131099805;

  public static final int gainsboro=2131099806;

  public static final int ghostwhite=2131099807;

  public static final int gold=2131099808;

  public static final int goldenrod=2131099809;

  public static final int grassgreen=2131099810;

  public static final int gray=2131099811;

  /**
   * gray_8f, gray_cc and gray_dc are three separate ids; the suffix is only part of the name.
   */
  public static final int gray_8f=2131099812;

  public static final int gray_cc=2131099813;

  public static final int gray_dc=2131099814;

  public static final int gray_white=2131099815;

  public static final int green=2131099816;

  public static final int greenyellow=2131099818;

  public static final int half_transparent=2131099819;

  public static final int honeydew=2131099822;

  public static final int hotpink=2131099823;

  public static final int indianred=2131099824;

  public static final int indigo=2131099825;

  public static final int ivory=2131099831;

  public static final int khaki=2131099832;

  public static final int lavender=2131099833;

  public static final int lavenderblush=2131099834;

  public static final int lawngreen=2131099835;

  public static final int lemonchiffon=2131099836;

  public static final int lightblue=2131099837;

  public static final int lightcoral=2131099838;

  public static final int lightcyan=2131099839;

  public static final int lightgoldenrodyellow=2131099840;

  public static final int lightgray=2131099841;

  public static final int lightgreen=2131099842;

  public static final int lightpink=2131099843;

  public static final int lightsalmon=2131099844;

  public static final int lightseagreen=2131099845;

  public static final int lightskyblue=2131099846;

  public static final int lightslategray=2131099847;

  public static final int lightsteelblue=2131099848;

  public static final int lightyellow=2131099849;

  public static final int lime=2131099850;

  public static final int limegreen=2131099851;

  public static final int linen=2131099852;

  public static final int maroon=2131099853;

  public static final int mediumaquamarine=2131099892;

  public static final int mediumblue=2131099893;

  public static final int mediumorchid=2131099894;

  public static final int mediumpurple=2131099895;

  public static final int mediumseagreen=2131099896;

  public static final int mediumslateblue=2131099897;

  public static final int mediumspringgreen=2131099898;

  public static final int mediumturquoise=2131099899;

  public static final int mediumvioletred=2131099900;

  public static final int midnightblue=2131099901;

  public static final int mintcream=2131099902;

  public static final int mistyrose=2131099903;

  public static final int moccasin=2131099904;

  public static final int navajowhite=2131099956;

  public static final int navy=2131099957;

  public static final int oldlace=2131099960;

  public static final int olive=2131099961;

  public static final int olivedrab=2131099962;

  public static final int orange=2131099963;

  public static final int orangered=2131099964;

  public static final int orchid=2131099965;

  public static final int palegoldenrod=2131099966;

  public static final int palegreen=2131099967;

  public static final int paleturquoise=2131099968;

  public static final int palevioletred=2131099969;

  public static final int papayawhip=2131099970;

  public static final int peachpuff=2131099971;

  public static final int peru=2131099972;

  public static final int pink=2131099973;

  public static final int plum=2131099974;

  public static final int powderblue=2131099975;

  /**
   * A separate id from colorPrimaryDark (2131099719); the two names are not aliases.
   */
  public static final int primary_dark=2131099976;

  public static final int purple=2131099985;

  public static final int purple_200=2131099986;

  public static final int purple_500=2131099987;

  public static final int purple_700=2131099988;

  public static final int red=2131099990;

  public static final int rosybrown=2131099994;

  public static final int royalblue=2131099995;

  public static final int saddlebrown=2131099996;

  public static final int salmon=2131099997;

  public static final int sandybrown=2131099998;

  public static final int seagreen=2131099999;

  public static final int seashell=2131100000;

  public static final int sienna=2131100005;

  public static final int silver=2131100006;

  public static final int skyblue=2131100007;

  public static final int slateblue=2131100008;

  public static final int slategray=2131100009;

  public static final int snow=2131100010;

  public static final int solar_background=2131100011;

  public static final int springgreen=2131100012;

  public static final int steelblue=2131100013;

  public static final int tan=2131100020;

  public static final int teal=2131100021;

  public static final int teal_200=2131100022;

  public static final int teal_700=2131100023;

  public static final int text_color=2131100029;

  public static final int thistle=2131100030;

  public static final int tomato=2131100031;

  /**
   * 完全透明色
   */
  public static final int transparent=2131100034;

  /**
   * tt_transparent (2131100042) and transparent (2131100034) are separate ids; callers must name
   * the one they mean.
   */
  public static final int tt_transparent=2131100042;

  public static final int turquoise=2131100044;

  public static final int violet=2131100045;

  public static final int wheat=2131100046;

  public static final int white=2131100047;

  public static final int whitesmoke=2131100048;

  public static final int yellow=2131100049;
}
