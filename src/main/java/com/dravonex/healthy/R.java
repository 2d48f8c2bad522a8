package com.dravonex.healthy;

/**
 * The app's resource ids, pinned by res/values/public.xml to these values.
 */
public final class R {
  private R() {}

  /**
   * Holds anim ids. 2130837548 is 0x7f02002c: package 0x7f, type 0x02, entry 0x2c.
   */
  public static final class anim {
    private anim() {}

    /**
     * 加载进度动画
     */
    public static final int dialog_load_animation=2130837548;
  }

  /**
   * Attribute ids all share the prefix 0x7f01 (aapt makes attr the first type, and anim moves to
   * 0x7f02); 2130771968 is 0x7f010000. R$styleable lists these
   * same values in hex, so both classes must change together.
   */
  public static final class attr {
    private attr() {}

    /**
     * 是否显示返回按钮
     */
    public static final int BackVisiblity=2130771968;

    /**
     * 级联的编辑框标题
     */
    public static final int CowText=2130771969;

    /**
     * 是否自定义布局
     */
    public static final int CustomLayout=2130771970;

    /**
     * 是否显示返回按钮
     */
    public static final int LeftVisibility=2130771971;

    /**
     * 主要按钮的自定义属性
     */
    public static final int MainText=2130771972;

    /**
     * 右侧文字
     */
    public static final int RightText=2130771973;

    /**
     * 标题文字
     */
    public static final int TitleText=2130771974;

    /**
     * 　　 倒计时总时间
     */
    public static final int countdowntime=2130772233;

    /**
     * 自定义背景颜色
     */
    public static final int customBgColor=2130772247;

    /**
     * 左侧文字颜色
     */
    public static final int leftColor=2130772540;

    /**
     * 左侧文字下面线条颜色
     */
    public static final int leftColorBottom=2130772541;

    /**
     * 左侧图片
     */
    public static final int leftSrc=2130772542;

    /**
     * Has no description of its own; R$styleable reads it at ImageViewTextView index 1, as
     * 0x7f01023f.
     */
    public static final int leftTint=2130772543;

    /**
     * 　　　百分数文字颜色
     */
    public static final int progresstextcolor=2130772737;

    /**
     * 　　　百分数文字大小
     */
    public static final int progresstextsize=2130772738;

    /**
     * 右侧文字颜色
     */
    public static final int rightColor=2130772752;

    /**
     * 右侧文字下面线条颜色
     */
    public static final int rightColorBottom=2130772753;

    /**
     * Separate from RightText above. Names are case-sensitive, so 2130772754 and 2130771973 are
     * different attributes.
     */
    public static final int rightText=2130772754;

    /**
     * 　　 圆环颜色
     */
    public static final int ringcolor=2130772755;

    /**
     * 　　 圆环宽度
     */
    public static final int ringwidth=2130772756;

    /**
     * 表示选中一侧颜色
     */
    public static final int selectLeftColor=2130772773;

    /**
     * 表示选中一侧颜色
     */
    public static final int selectRightColor=2130772774;

    /**
     * 每个item垂直间隔
     */
    public static final int wheelItemVerticalSpace=2130773004;

    /**
     * 线条颜色
     */
    public static final int wheelMaskLineColor=2130773005;

    /**
     * 　设置遮罩文字
     */
    public static final int wheelMaskUnitText=2130773006;

    /**
     * 旋转X轴
     */
    public static final int wheelRotationX=2130773007;

    /**
     * 　　　可见的数量
     */
    public static final int wheelShowCount=2130773008;

    /**
     * 文字颜色
     */
    public static final int wheelTextColor=2130773009;

    /**
     * 文字大小
     */
    public static final int wheelTextSize=2130773010;

    /**
     * 总共偏移量
     */
    public static final int wheelTotalOffsetX=2130773011;

    /**
     * 　　　速度单位
     */
    public static final int wheelVelocityUnits=2130773012;

    /**
     * Read at MyChartView index 6, as 0x7f01041f.
     */
    public static final int xyColor=2130773023;
  }

  /**
   * Color ids, all with prefix 0x7f06; 2131099677 is 0x7f06001d, entry 0x1d. Ids rise with the name
   * in sort order and have gaps, so never derive one id from another by arithmetic.
   */
  public static final class color {
    private color() {}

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

    public static final int bg_light_green=2131100050;

    public static final int dark=2131100051;

    public static final int grey=2131100052;

    public static final int silder1=2131100053;
  }

  /**
   * Dimension ids with prefix 0x7f07; 2131165266 is 0x7f070052. The size in a dp_ or sp_ name is not
   * stored here.
   */
  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin=2131165266;

    public static final int activity_horizontal_margin_altered=2131165267;

    public static final int activity_vertical_margin=2131165268;

    public static final int dp_10=2131165343;

    public static final int dp_12=2131165344;

    public static final int dp_16=2131165345;

    /**
     * dp_2 sorts after dp_16 because names compare as text, so its id 2131165346 follows dp_16's
     * 2131165345.
     */
    public static final int dp_2=2131165346;

    public static final int dp_20=2131165347;

    public static final int dp_30=2131165348;

    public static final int dp_4=2131165349;

    public static final int dp_40=2131165350;

    public static final int dp_5=2131165351;

    public static final int dp_6=2131165352;

    public static final int dp_64=2131165353;

    public static final int dp_8=2131165354;

    public static final int dp_9=2131165355;

    public static final int recording_button_distance=2131165622;

    public static final int recording_icon_square=2131165623;

    public static final int sp_14=2131165624;
  }

  /**
   * Drawable ids with prefix 0x7f08; 2131230813 is 0x7f08005d.
   */
  public static final class drawable {
    private drawable() {}

    public static final int bg_dialog_load=2131230813;

    public static final int bg_empty=2131230814;

    /**
     * bg_phone also exists in R$mipmap with id 2131623942. These are different resources, so
     * R$drawable.bg_phone and R$mipmap.bg_phone cannot be swapped.
     */
    public static final int bg_phone=2131230815;

    /**
     * corner_select also has a separate R$mipmap id, 2131623948.
     */
    public static final int corner_select=2131230828;

    public static final int dengdai=2131230831;

    public static final int e1=2131230837;

    public static final int green_icon=2131230838;

    public static final int ic_launcher_background=2131230845;

    public static final int ic_loading_square=2131230846;

    /**
     * ic_psychology is also a mipmap (2131623979); a caller gets whichever class it names.
     */
    public static final int ic_psychology=2131230854;

    public static final int love=2131230866;

    public static final int progressbar_horizaontal=2131230900;

    public static final int red_icon=2131230901;

    public static final int selector_right=2131230904;

    public static final int selector_wrong=2131230905;

    public static final int shape_black_kuang=2131230906;

    public static final int shape_black_kuang_oval=2131230907;

    public static final int shape_circle_green=2131230908;

    public static final int shape_dark_r4dp_bg=2131230909;

    public static final int shape_gray_r4dp=2131230910;

    public static final int shape_kuang_purple=2131230913;

    public static final int shape_kuang_red=2131230914;

    public static final int shape_menu_circle=2131230915;

    public static final int shape_primary_bg=2131230917;

    public static final int shape_primary_gradient=2131230918;

    public static final int shape_primary_kuang=2131230919;

    public static final int shape_purple_bg=2131230920;

    public static final int shape_red_bg=2131230921;

    public static final int shape_secondary_bg=2131230922;

    public static final int shape_third_bg=2131230923;

    public static final int shape_top_right=2131230924;

    public static final int shape_white_bg=2131230925;

    /**
     * shape_white_r4dp_bg and shape_white_r4p_bg differ by one letter and are separate ids; match
     * the name exactly.
     */
    public static final int shape_white_r4dp_bg=2131230927;

    public static final int shape_white_r4p_bg=2131230928;

    public static final int shape_zise_bg=2131230929;

    public static final int shilibiao=2131230930;

    public static final int vector_ai_button=2131230953;

    public static final int vector_doctor=2131230954;

    public static final int vector_drawable_agree=2131230955;

    public static final int vector_drawable_agree2=2131230956;

    public static final int vector_drawable_avater_common_=2131230957;

    public static final int vector_drawable_happy=2131230958;

    public static final int vector_drawable_inroom=2131230959;

    public static final int vector_drawable_iv_cool=2131230960;

    public static final int vector_drawable_not_agree=2131230961;

    public static final int vector_drawable_tree=2131230962;

    public static final int vector_love=2131230963;

    public static final int vector_next=2131230964;

    public static final int vector_pre=2131230965;

    public static final int vector_run=2131230966;

    public static final int vector_vip=2131230967;

    public static final int button_radius=2131230968;

    public static final int button_radius2=2131230969;

    public static final int ic_default_cover=2131230970;

    public static final int ic_folder_fill=2131230971;

    public static final int sl_wave_stroke=2131230972;
  }

  /**
   * View and navigation ids share the prefix 0x7f09; 2131296262 is 0x7f090006. Each static final int
   * is copied into the classes that read it at compile time, so those classes must be rebuilt
   * whenever these numbers change.
   */
  public static final class id {
    private id() {}

    public static final int BPPB=2131296262;

    public static final int FirstFragment=2131296270;

    public static final int HRPB=2131296272;

    public static final int SecondFragment=2131296291;

    /**
     * This action id is distinct from the destination ids FirstFragment (2131296270) and
     * SecondFragment (2131296291).
     */
    public static final int action_FirstFragment_to_SecondFragment=2131296336;

    public static final int action_SecondFragment_to_FirstFragment=2131296337;

    /**
     * A string named action_settings also exists, with the different value 2131886110. Use this one
     * only where a view or menu item id is expected.
     */
    public static final int action_settings=2131296354;

    public static final int adButton=2131296367;

    public static final int audiogram=2131296378;

    public static final int backToMenuBtn=2131296383;

    public static final int banner_layout=2131296384;

    public static final int bottom=2131296393;

    public static final int bottomNavView=2131296395;

    public static final int boxresultView=2131296397;

    public static final int btnBottom=2131296399;

    public static final int btnDisagree=2131296400;

    public static final int btnFinish=2131296401;

    public static final int btnListen=2131296402;

    public static final int btnLogin=2131296403;

    public static final int btnNext=2131296404;

    /**
     * btnOK and btnOk differ only in case and are two different ids; findViewById with the wrong one
     * returns null.
     */
    public static final int btnOK=2131296405;

    public static final int btnOk=2131296406;

    public static final int btnPlay=2131296407;

    public static final int btnPre=2131296408;

    public static final int btnRead=2131296409;

    public static final int btnReset=2131296410;

    public static final int btnRight=2131296411;

    public static final int btnSave=2131296412;

    public static final int btnSaveResult=2131296413;

    public static final int btnStart=2131296414;

    public static final int btnSubmit=2131296415;

    public static final int btnSure=2131296416;

    public static final int btnTop=2131296417;

    public static final int btnWeixin=2131296418;

    public static final int btn_fade_back=2131296419;

    public static final int btn_left=2131296420;

    /**
     * btn_ok is a third id, separate from both btnOK and btnOk.
     */
    public static final int btn_ok=2131296421;

    /**
     * 播放
     */
    public static final int btn_play=2131296422;

    public static final int btn_right=2131296423;

    public static final int btn_start=2131296424;

    /**
     * 停止
     */
    public static final int btn_stop=2131296425;

    public static final int btncancel=2131296426;

    public static final int btnleft=2131296427;

    public static final int button_first=2131296429;

    public static final int button_second=2131296430;

    /**
     * 日历视图
     */
    public static final int calendarview=2131296432;

    public static final int cancelButton=2131296433;

    public static final int cardViewSub=2131296436;

    public static final int cbLastRecord=2131296437;

    public static final int cb_option=2131296438;

    public static final int cb_remind=2131296439;

    public static final int cc=2131296440;

    /**
     * checkBox (2131296446) and checkbox (2131296448) are separate ids. So are textView and
     * textview, viewPager2 and viewpager2, and tvName and tv_name.
     */
    public static final int checkBox=2131296446;

    public static final int checkbox=2131296448;

    public static final int cl_bottom=2131296457;

    public static final int cl_login=2131296458;

    public static final int commontopbar=2131296464;

    public static final int count_circle=2131296474;

    public static final int deleteButton=2131296486;

    public static final int dialog_view=2131296496;

    public static final int el_age=2131296526;

    public static final int el_height=2131296527;

    public static final int el_nickname=2131296528;

    public static final int el_sex=2131296529;

    public static final int el_weight=2131296530;

    public static final int enter_layout=2131296536;

    public static final int etInput=2131296537;

    public static final int et_content=2131296538;

    public static final int et_fade_content=2131296539;

    public static final int et_password=2131296540;

    public static final int et_username=2131296541;

    public static final int fab=2131296546;

    public static final int finger=2131296552;

    public static final int graphTextureView=2131296567;

    public static final int hb_aichat=2131296573;

    public static final int hb_colorblindness=2131296574;

    public static final int hb_heart=2131296575;

    /**
     * hb_listne and hb_listnen differ by one letter and have separate ids; keep references exact.
     */
    public static final int hb_listne=2131296576;

    public static final int hb_listnen=2131296577;

    public static final int hb_vision=2131296578;

    /**
     * hd_blood_press and hd_bloodpressure are also separate ids.
     */
    public static final int hd_blood_press=2131296579;

    public static final int hd_bloodpressure=2131296580;

    public static final int hd_exercise=2131296581;

    public static final int hd_heartrate=2131296582;

    public static final int hd_o2=2131296583;

    public static final int hd_something=2131296584;

    public static final int hear_sound_text_view=2131296586;

    public static final int ic_psy=2131296591;

    public static final int id_flowlayout=2131296594;

    public static final int id_linearLayout_graph=2131296595;

    public static final int id_preview=2131296596;

    public static final int id_tv_Avg_Pixel_Values=2131296597;

    public static final int id_tv_heart_rate=2131296598;

    public static final int id_tv_pulse=2131296599;

    public static final int image=2131296603;

    public static final int imageVision=2131296620;

    public static final int img=2131296621;

    public static final int iv1=2131296628;

    public static final int iv2=2131296629;

    public static final int iv3=2131296630;

    public static final int ivItem=2131296631;

    public static final int ivPic=2131296632;

    public static final int iv_about=2131296633;

    public static final int iv_avater=2131296635;

    public static final int iv_diagnotice=2131296637;

    public static final int iv_exercise=2131296638;

    public static final int iv_exercise_single=2131296639;

    public static final int iv_front=2131296640;

    public static final int iv_history=2131296641;

    public static final int iv_left=2131296642;

    public static final int iv_menu_name=2131296643;

    public static final int iv_motion=2131296644;

    public static final int iv_right=2131296646;

    public static final int iv_select=2131296647;

    public static final int iv_vip=2131296648;

    public static final int iv_weixin=2131296649;

    public static final int iv_wrong=2131296650;

    public static final int label=2131296653;

    public static final int last_click_time=2131296655;

    public static final int layout=2131296658;

    public static final int lineSeprate=2131296664;

    public static final int linechart=2131296667;

    public static final int listOption=2131296669;

    public static final int listResultOption=2131296670;

    public static final int listview=2131296672;

    public static final int listview2=2131296673;

    public static final int listview3=2131296674;

    public static final int llInner=2131296675;

    public static final int llRecordHistory=2131296676;

    public static final int llRoot=2131296677;

    public static final int llWelcome=2131296678;

    public static final int ll_ad=2131296679;

    public static final int ll_check=2131296680;

    public static final int ll_content=2131296681;

    public static final int ll_corner=2131296682;

    public static final int ll_customer=2131296683;

    public static final int ll_distance=2131296684;

    public static final int ll_gamexy=2131296686;

    public static final int ll_login_other=2131296687;

    public static final int ll_multigame=2131296688;

    public static final int ll_parent=2131296689;

    public static final int ll_pay_option=2131296690;

    public static final int ll_unlogin=2131296691;

    public static final int main_anything=2131296699;

    public static final int main_light=2131296700;

    public static final int main_mine=2131296701;

    public static final int message=2131296722;

    public static final int mychartview=2131296763;

    /**
     * This nav_graph is a plain id (2131296765). The navigation resource with the same name is
     * R$navigation.nav_graph, 2131689472, and the two are not interchangeable.
     */
    public static final int nav_graph=2131296765;

    public static final int nav_host_fragment_content_main=2131296767;

    public static final int negativeButton=2131296774;

    public static final int page=2131296790;

    public static final int positiveButton=2131296815;

    public static final int preSetDown=2131296817;

    public static final int preSetUp=2131296818;

    public static final int preview=2131296819;

    public static final int progress_circular=2131296822;

    public static final int progressbar=2131296824;

    public static final int ratebar=2131296827;

    public static final int reactionLayout=2131296829;

    public static final int recyclerView=2131296831;

    public static final int recyclerView2=2131296832;

    public static final int resultCircle=2131296833;

    /**
     * rl_hanldler and tv_handler are spelled differently and are unrelated ids.
     */
    public static final int rl_hanldler=2131296839;

    public static final int rl_root=2131296840;

    public static final int rootView=2131296841;

    public static final int roundprogressview=2131296843;

    public static final int ruleView1=2131296845;

    public static final int rulerview2=2131296846;

    public static final int saveButton=2131296848;

    public static final int scrollview_direction=2131296859;

    public static final int seekRangeBar=2131296870;

    public static final int shapeLayout=2131296875;

    public static final int stepArrayButton=2131296906;

    public static final int stepArrayTextView=2131296907;

    public static final int stepTextView=2131296908;

    public static final int tablayout=2131296915;

    public static final int testInfoTextView=2131296929;

    public static final int text=2131296934;

    public static final int textIntroduce=2131296937;

    public static final int textView=2131296942;

    public static final int textView2=2131296943;

    public static final int textView3=2131296944;

    public static final int textView4=2131296945;

    public static final int textView5=2131296946;

    public static final int textView6=2131296947;

    public static final int textView7=2131296948;

    public static final int textureView2=2131296959;

    public static final int textview=2131296960;

    public static final int textview2=2131296961;

    public static final int textview_first=2131296962;

    public static final int textview_second=2131296963;

    public static final int threetiplayout=2131296964;

    public static final int timeTextView=2131296966;

    public static final int tipTextView=2131296967;

    public static final int title=2131296968;

    public static final int toHistoryBtn=2131296973;

    /**
     * 顶部标题
     */
    public static final int toolbar=2131296975;

    public static final int top=2131296976;

    public static final int topbar=2131296978;

    public static final int tv=2131297000;

    public static final int tvCanHear=2131297001;

    public static final int tvCannotHear=2131297002;

    public static final int tvHistory=2131297003;

    public static final int tvName=2131297005;

    public static final int tvNumber=2131297006;

    public static final int tvResultDecoder=2131297007;

    public static final int tvResultDecoder2=2131297008;

    public static final int tvResultLeft=2131297009;

    public static final int tvResultRight=2131297010;

    public static final int tvTime=2131297011;

    public static final int tvVersion=2131297012;

    /**
     * tv_A through tv_F have consecutive ids, 2131297013 to 2131297018. Nothing guarantees this, so
     * use the named fields rather than adding an offset to tv_A.
     */
    public static final int tv_A=2131297013;

    public static final int tv_B=2131297014;

    public static final int tv_C=2131297015;

    public static final int tv_D=2131297016;

    public static final int tv_E=2131297017;

    public static final int tv_F=2131297018;

    public static final int tv_account_about=2131297019;

    /**
     * 频率
     */
    public static final int tv_change_fre=2131297026;

    public static final int tv_content=2131297027;

    public static final int tv_count_down=2131297028;

    /**
     * 当前分贝
     */
    public static final int tv_current_db=2131297029;

    /**
     * 当前频率
     */
    public static final int tv_current_fre=2131297030;

    public static final int tv_data=2131297031;

    public static final int tv_exercise_single=2131297033;

    public static final int tv_explain=2131297034;

    public static final int tv_fade_back=2131297035;

    public static final int tv_foot=2131297036;

    public static final int tv_foot_title=2131297037;

    public static final int tv_handler=2131297039;

    public static final int tv_healthy=2131297040;

    /**
     * 　　身高
     */
    public static final int tv_height=2131297041;

    public static final int tv_history_record=2131297042;

    public static final int tv_information_name=2131297043;

    public static final int tv_information_time=2131297044;

    public static final int tv_introduce=2131297045;

    public static final int tv_last_month=2131297046;

    public static final int tv_left=2131297047;

    public static final int tv_left_ear=2131297048;

    public static final int tv_louder=2131297049;

    public static final int tv_menu_name=2131297050;

    public static final int tv_name=2131297051;

    public static final int tv_next_month=2131297052;

    public static final int tv_next_project=2131297053;

    public static final int tv_notice=2131297054;

    public static final int tv_number=2131297055;

    public static final int tv_o2=2131297056;

    public static final int tv_option_content=2131297057;

    public static final int tv_option_name=2131297058;

    public static final int tv_pay_option_name=2131297059;

    public static final int tv_pay_option_price=2131297060;

    public static final int tv_pixel_avg=2131297063;

    public static final int tv_privacy=2131297064;

    public static final int tv_question=2131297066;

    /**
     * Spelled reigster, as is tv_unreigster; references must use the name exactly as written.
     */
    public static final int tv_reigster=2131297067;

    public static final int tv_remind_time=2131297068;

    public static final int tv_right=2131297069;

    public static final int tv_right_ear=2131297070;

    public static final int tv_score_app=2131297071;

    /**
     * 步骤
     */
    public static final int tv_step_number=2131297072;

    public static final int tv_sub_item=2131297073;

    public static final int tv_sub_item_else=2131297074;

    public static final int tv_sure=2131297075;

    public static final int tv_time=2131297076;

    public static final int tv_tip=2131297077;

    public static final int tv_title=2131297078;

    public static final int tv_title_1=2131297079;

    public static final int tv_title_2=2131297080;

    public static final int tv_title_3=2131297081;

    public static final int tv_title_about=2131297082;

    public static final int tv_title_fu=2131297083;

    public static final int tv_title_logout=2131297084;

    public static final int tv_title_privaccy=2131297085;

    public static final int tv_title_sub=2131297086;

    public static final int tv_top=2131297087;

    public static final int tv_total_time=2131297088;

    public static final int tv_type=2131297089;

    public static final int tv_unreigster=2131297090;

    public static final int tv_use_xieyi=2131297091;

    public static final int tv_username=2131297092;

    public static final int tv_value_bloodp=2131297093;

    public static final int tv_value_coin=2131297094;

    public static final int tv_value_hearing=2131297095;

    public static final int tv_value_heartrate=2131297096;

    public static final int tv_value_height=2131297097;

    public static final int tv_value_left_eye=2131297098;

    public static final int tv_value_visono=2131297099;

    public static final int tv_value_weight=2131297100;

    public static final int tv_vip=2131297101;

    public static final int tv_visionweak=2131297102;

    /**
     * 　　体重
     */
    public static final int tv_weight=2131297103;

    public static final int tv_welcome=2131297105;

    public static final int tv_wheelview=2131297106;

    public static final int tv_wheelview2=2131297107;

    public static final int viewPager=2131297118;

    public static final int viewPager2=2131297119;

    public static final int view_divider=2131297120;

    public static final int viewpager2=2131297125;

    public static final int webview=2131297130;

    public static final int wheelview=2131297131;

    public static final int ali_pay=2131297132;

    public static final int blood_press=2131297133;

    public static final int both_button=2131297134;

    public static final int bt_tone_exam_level=2131297135;

    public static final int btn_1=2131297136;

    public static final int btn_2=2131297137;

    public static final int btn_3=2131297138;

    public static final int btn_no=2131297139;

    public static final int btn_rest=2131297140;

    public static final int btn_tone_answer=2131297141;

    public static final int btn_tone_exam_confirm=2131297142;

    public static final int btn_tone_question_start=2131297143;

    public static final int btn_tone_skip=2131297144;

    public static final int btn_wave_restart=2131297145;

    public static final int cancel=2131297146;

    public static final int chart_container_vital=2131297147;

    public static final int container=2131297148;

    public static final int date=2131297149;

    public static final int decrease_button=2131297150;

    public static final int five=2131297151;

    public static final int flowLayout=2131297152;

    public static final int four=2131297153;

    public static final int heart_rate_text=2131297154;

    public static final int image_question=2131297155;

    public static final int increase_button=2131297156;

    public static final int ivtips=2131297157;

    public static final int label_left=2131297158;

    public static final int label_right=2131297159;

    public static final int leftResultView=2131297160;

    public static final int left_button=2131297161;

    public static final int move_layout=2131297162;

    public static final int number=2131297163;

    public static final int ok=2131297164;

    public static final int one=2131297165;

    public static final int option_name=2131297166;

    public static final int option_price=2131297167;

    public static final int optotypeImageView=2131297168;

    public static final int pause_button=2131297169;

    public static final int pb_tone_exam_progress=2131297170;

    public static final int preview_capture_view_wb=2131297171;

    public static final int progress_bar=2131297172;

    public static final int pv_number=2131297173;

    public static final int recycler=2131297174;

    public static final int relative_fixvalue=2131297175;

    public static final int relative_measure=2131297176;

    public static final int repeat_click_tag=2131297177;

    public static final int report_home=2131297178;

    public static final int resultPlot=2131297180;

    public static final int rightResultView=2131297181;

    public static final int right_button=2131297182;

    public static final int root_view_capture_view=2131297183;

    public static final int round_progress_view=2131297184;

    public static final int save_button=2131297185;

    public static final int show_image_view_up2=2131297186;

    public static final int six=2131297187;

    public static final int sl_wave_bpm=2131297188;

    public static final int splash_container=2131297189;

    public static final int step_img=2131297190;

    public static final int three=2131297191;

    public static final int tipLayout=2131297192;

    public static final int title_text=2131297193;

    public static final int today_type_day_icon=2131297194;

    public static final int tvCancel=2131297199;

    public static final int tvContinue=2131297200;

    public static final int tvOk=2131297201;

    public static final int tvTitle=2131297202;

    public static final int tv_cancel=2131297203;

    public static final int tv_consume=2131297204;

    public static final int tv_ok=2131297205;

    public static final int tv_tone_exam_db=2131297206;

    public static final int tv_tone_exam_hz=2131297207;

    public static final int tv_wave_bpm=2131297208;

    public static final int tvname=2131297209;

    public static final int two=2131297210;

    public static final int value_text=2131297211;

    public static final int wechat_pay=2131297212;

    public static final int wheel2=2131297213;

    public static final int btnAgree=2131298048;

    public static final int btn_listen_exam=2131299328;

    public static final int btn_listen_pure_tone=2131299329;

    public static final int btn_listen_voice=2131299330;
  }

  /**
   * Layout ids with prefix 0x7f0c; 2131492892 is 0x7f0c001c. These are the values passed to
   * setContentView or LayoutInflater.inflate. Passing an id from another class compiles, since every
   * field is an int, and the type is checked only when the resource loads.
   */
  public static final class layout {
    private layout() {}

    public static final int activity_about=2131492892;

    public static final int activity_account_about=2131492894;

    public static final int activity_ad=2131492895;

    public static final int activity_ai_chat=2131492896;

    public static final int activity_ai_ready=2131492897;

    public static final int activity_blood_pressure=2131492898;

    public static final int activity_exam_result=2131492902;

    public static final int activity_examination=2131492903;

    public static final int activity_exercise=2131492904;

    /**
     * Spelled hitory; references must use that exact name.
     */
    public static final int activity_exercise_hitory=2131492905;

    public static final int activity_exercise_result=2131492906;

    public static final int activity_fade_back_new=2131492908;

    public static final int activity_fade_history=2131492909;

    public static final int activity_fix_value=2131492911;

    public static final int activity_genervoice=2131492912;

    public static final int activity_graph=2131492913;

    public static final int activity_history_record=2131492917;

    public static final int activity_history_record_second=2131492918;

    public static final int activity_how_to=2131492919;

    public static final int activity_list_exercise=2131492920;

    public static final int activity_login=2131492921;

    /**
     * activity_main, activity_main_bak and activity_main_origin are three separate layouts with
     * their own ids. Switching which one an activity loads changes which R$id views it can find.
     */
    public static final int activity_main=2131492922;

    public static final int activity_main_bak=2131492923;

    public static final int activity_main_origin=2131492924;

    public static final int activity_measure_press=2131492925;

    public static final int activity_my_blood_pressure=2131492926;

    public static final int activity_my_blood_pressure_v2=2131492927;

    public static final int activity_new_listen=2131492928;

    public static final int activity_ometer=2131492931;

    public static final int activity_pay=2131492932;

    public static final int activity_psychology=2131492934;

    public static final int activity_psychology_stoke=2131492935;

    public static final int activity_pure_tone=2131492936;

    public static final int activity_settings=2131492939;

    public static final int activity_splash=2131492940;

    public static final int activity_step=2131492942;

    public static final int activity_step_history=2131492943;

    public static final int activity_test_proctoring=2131492944;

    public static final int activity_tone_exam=2131492945;

    public static final int activity_user_info=2131492946;

    public static final int activity_vision=2131492947;

    public static final int activity_vision_introduce=2131492948;

    /**
     * activity_vision_introduce_bak and activity_vision_old are likewise layouts separate from
     * activity_vision_introduce and activity_vision.
     */
    public static final int activity_vision_introduce_bak=2131492949;

    public static final int activity_vision_old=2131492950;

    public static final int activity_vision_result=2131492951;

    public static final int activity_vision_weakness=2131492952;

    public static final int activity_web_view=2131492955;

    public static final int common_top_bar=2131492959;

    public static final int content_main=2131492960;

    public static final int exercise_single=2131492979;

    public static final int fragment_exercise_single=2131492980;

    public static final int fragment_first=2131492981;

    public static final int fragment_list_exercise=2131492982;

    public static final int fragment_main=2131492983;

    public static final int fragment_second=2131492984;

    public static final int fragment_sub=2131492985;

    public static final int heart_rate_test=2131492986;

    public static final int item_ai_ready=2131492987;

    public static final int item_box=2131492989;

    public static final int item_chat=2131492990;

    public static final int item_color_blind=2131492991;

    public static final int item_diagnotice=2131492992;

    public static final int item_exercise_group=2131492993;

    public static final int item_exercise_information=2131492994;

    public static final int item_exercise_local=2131492995;

    public static final int item_fade_history=2131492996;

    public static final int item_fade_option=2131492997;

    public static final int item_history=2131492998;

    public static final int item_introduce=2131492999;

    public static final int item_issure=2131493000;

    public static final int item_menu=2131493002;

    /**
     * Spelled opton; this layout is separate from item_pay_option.
     */
    public static final int item_my_vip_opton=2131493003;

    public static final int item_pay_option=2131493004;

    public static final int item_psycholog_question=2131493006;

    public static final int item_psychology=2131493007;

    public static final int item_record=2131493008;

    public static final int item_select_distance=2131493009;

    public static final int item_sub_item=2131493010;

    public static final int item_sub_title=2131493011;

    public static final int layout_ad=2131493013;

    public static final int layout_common_dialog=2131493015;

    public static final int layout_double_tip=2131493016;

    public static final int layout_edit_text=2131493017;

    public static final int layout_exercise_infomation=2131493018;

    public static final int layout_header_clock=2131493019;

    public static final int layout_history_operation=2131493020;

    public static final int layout_image_and_text=2131493021;

    public static final int layout_input_content=2131493022;

    public static final int layout_input_sex=2131493023;

    public static final int layout_interceptor=2131493024;

    public static final int layout_list_diagnotice=2131493025;

    public static final int layout_list_empty2=2131493026;

    public static final int layout_multi_game_introduce=2131493030;

    public static final int layout_multi_item=2131493031;

    public static final int layout_other=2131493032;

    public static final int layout_rate_app=2131493034;

    public static final int layout_result_circle=2131493035;

    public static final int layout_retroaction=2131493036;

    public static final int layout_set_plan=2131493038;

    public static final int layout_sound_enter=2131493039;

    public static final int layout_sound_test=2131493040;

    public static final int layout_three_tip=2131493041;

    public static final int layout_vision_loading=2131493042;

    public static final int layout_wheel_dialog=2131493043;

    public static final int loading_dialog_view=2131493044;

    /**
     * main (2131493045) is a different layout from activity_main (2131492922).
     */
    public static final int main=2131493045;

    public static final int activity_color_blindness=2131493047;

    public static final int activity_color_blindness_item=2131493048;

    public static final int activity_gener_voice=2131493050;

    public static final int activity_heart_rate=2131493051;

    public static final int activity_my_pay=2131493052;

    public static final int activity_other_screen=2131493053;

    public static final int activity_ready=2131493054;

    public static final int activity_v4_blood=2131493055;

    public static final int activity_vision_translate=2131493056;

    public static final int dialog_bloodpressure=2131493058;

    public static final int dialog_edit_text=2131493060;

    public static final int dialog_exit=2131493061;

    public static final int dialog_logout=2131493062;

    public static final int dialog_logout_bottom=2131493063;

    public static final int dialog_select=2131493064;

    public static final int dialog_watch_ad=2131493065;

    public static final int double_tip=2131493066;

    public static final int empty_view=2131493067;

    public static final int exam_result=2131493068;

    public static final int fragment_home=2131493069;

    public static final int fragment_tab_me=2131493070;

    public static final int item_ai_question=2131493071;

    public static final int item_checkbox=2131493072;

    public static final int item_view_pay_option=2131493074;

    public static final int item_view_vip_option=2131493075;

    public static final int layout_imageview_textview=2131493077;

    public static final int layout_item_step_info=2131493078;

    public static final int layout_left_edittxt=2131493079;

    public static final int layout_rest=2131493080;

    public static final int login=2131493082;

    public static final int pay_dialog2=2131493083;

    public static final int tone_exam_layout=2131493084;

    public static final int dialog_privacy=2131494656;
  }

  /**
   * Menu ids with prefix 0x7f0d; 2131558400 is 0x7f0d0000, entry 0.
   */
  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu=2131558400;

    public static final int menu_main=2131558402;
  }

  /**
   * Mipmap ids with prefix 0x7f0e; 2131623937 is 0x7f0e0001. Several names here also exist as
   * drawables with other ids.
   */
  public static final class mipmap {
    private mipmap() {}

    public static final int about=2131623937;

    public static final int accout_safe=2131623938;

    public static final int arrow_right_n=2131623939;

    /**
     * bg_phone and bg_phone_press are separate ids. This bg_phone also differs from
     * R$drawable.bg_phone (2131230815).
     */
    public static final int bg_phone=2131623942;

    public static final int bg_phone_press=2131623943;

    public static final int colorblind=2131623947;

    public static final int corner_select=2131623948;

    public static final int ear=2131623949;

    public static final int fadeback=2131623951;

    public static final int healthy=2131623952;

    public static final int heart_pulse=2131623953;

    /**
     * history, history2 and ic_history are three separate ids.
     */
    public static final int history=2131623954;

    public static final int history2=2131623955;

    public static final int ic_arrow_left=2131623960;

    public static final int ic_baogao=2131623961;

    public static final int ic_calendar_left_arrow=2131623962;

    public static final int ic_calendar_right_arrow=2131623963;

    public static final int ic_chat_small=2131623964;

    public static final int ic_exercise_pause=2131623965;

    public static final int ic_exercise_start=2131623966;

    public static final int ic_exercise_tab=2131623967;

    public static final int ic_eye=2131623968;

    public static final int ic_foot=2131623969;

    public static final int ic_history=2131623970;

    public static final int ic_home_tab=2131623971;

    /**
     * ic_launcher and ic_launcher_round are separate icons, and R$drawable.ic_launcher_background is
     * a third resource.
     */
    public static final int ic_launcher=2131623972;

    public static final int ic_launcher_round=2131623973;

    public static final int ic_mine_tab=2131623974;

    public static final int ic_o2=2131623975;

    public static final int ic_other=2131623976;

    public static final int ic_project=2131623977;

    public static final int ic_psy=2131623978;

    public static final int ic_psychology=2131623979;

    public static final int ic_qita=2131623980;

    public static final int ic_rgb=2131623981;

    public static final int ic_run=2131623982;

    public static final int ic_setting_home=2131623983;

    public static final int ic_star=2131623984;

    public static final int ic_tip_right=2131623985;

    public static final int ic_touxiang=2131623986;

    public static final int ic_vip=2131623987;

    public static final int ic_xieya=2131623989;

    public static final int menu_erji=2131623992;

    public static final int menu_eye=2131623993;

    public static final int menu_heart=2131623994;

    public static final int subscribe=2131624004;

    public static final int tuichudenglu=2131624005;

    public static final int yinsixieyi=2131624006;

    public static final int icon_indicator=2131624007;
  }

  /**
   * Navigation graph id 0x7f0f0000. R$id.nav_graph has the same name but the value 2131296765.
   */
  public static final class navigation {
    private navigation() {}

    public static final int nav_graph=2131689472;
  }

  /**
   * String ids with prefix 0x7f12; 2131886107 is 0x7f12001b. A field holds only the id; the text
   * comes from the resources at runtime, for example through getString.
   */
  public static final class string {
    private string() {}

    public static final int about_alert_message=2131886107;

    /**
     * About Us
     */
    public static final int about_alert_title=2131886108;

    /**
     * 关于我们
     */
    public static final int about_us=2131886109;

    /**
     * Settings
     */
    public static final int action_settings=2131886110;

    /**
     * 年龄
     */
    public static final int age=2131886111;

    /**
     * agree_with and txt_agree_with (2131886466) are separate strings, and txt_disagree_with is a
     * third.
     */
    public static final int agree_with=2131886112;

    public static final int ai_reward_text=2131886113;

    public static final int already_test=2131886114;

    /**
     * 和
     */
    public static final int and=2131886115;

    /**
     * Healthy
     */
    public static final int app_name=2131886116;

    public static final int became_vip=2131886119;

    public static final int better_tip=2131886120;

    /**
     * 血压
     */
    public static final int blood_pressure=2131886121;

    public static final int btn_delete=2131886128;

    public static final int choose_the_symptoms_and_start_chat_with_ai=2131886135;

    public static final int color_blind_first=2131886137;

    public static final int consum_fail=2131886138;

    /**
     * 继续测试下一项
     */
    public static final int continue_test=2131886139;

    public static final int delete_success=2131886143;

    /**
     * Freq:
     */
    public static final int details_freq_text=2131886144;

    /**
     * Left ear:
     */
    public static final int details_left_ear_text=2131886145;

    /**
     * Right ear:
     */
    public static final int details_right_ear_text=2131886146;

    /**
     * Threshold (dB):
     */
    public static final int details_threshold_text=2131886147;

    public static final int dislike_tip=2131886148;

    /**
     * Spelled eixt. Like femail, operatioon and please_input_uername, it must be used exactly as
     * written, or the reference will not compile.
     */
    public static final int eixt_sure=2131886149;

    public static final int error_login_username=2131886151;

    public static final int error_password=2131886152;

    public static final int every_day_step=2131886153;

    public static final int exercise=2131886154;

    public static final int exercise_start=2131886155;

    public static final int exit_program_click_again=2131886156;

    public static final int ext_input_user_info=2131886160;

    public static final int fade_back_success=2131886163;

    public static final int fadeoption_tip=2131886164;

    public static final int fail_register=2131886165;

    /**
     * femail and title_female (2131886396) are separate strings; the same holds for mail and
     * title_male.
     */
    public static final int femail=2131886166;

    public static final int first_fragment_label=2131886167;

    /**
     * 性别
     */
    public static final int gender=2131886169;

    public static final int graph_text_view_title=2131886170;

    public static final int great_detail=2131886174;

    /**
     * 心率
     */
    public static final int hear_rate=2131886175;

    /**
     * 听力
     */
    public static final int hearing=2131886176;

    /**
     * 身高
     */
    public static final int height=2131886177;

    /**
     * first_fragment
     */
    public static final int hello_first_fragment=2131886178;

    /**
     * second_fragment
     */
    public static final int hello_second_fragment=2131886179;

    public static final int how_to_points_text_view=2131886181;

    /**
     * How To Use
     */
    public static final int how_to_text_view_label=2131886182;

    public static final int introduce_next=2131886184;

    public static final int introduce_start=2131886185;

    /**
     * 左眼
     */
    public static final int left_eye=2131886187;

    public static final int login=2131886188;

    public static final int mail=2131886189;

    public static final int metre=2131886210;

    public static final int next=2131886251;

    public static final int nickname=2131886252;

    public static final int no_good=2131886254;

    public static final int no_option=2131886255;

    public static final int not_clear_see=2131886256;

    public static final int notice_blood_pressure_1=2131886257;

    public static final int notice_blood_pressure_2=2131886258;

    public static final int o2=2131886259;

    public static final int ok_button_text=2131886260;

    /**
     * 操作
     */
    public static final int operatioon=2131886261;

    public static final int others=2131886262;

    public static final int overlay_register=2131886266;

    public static final int permission_write_storage=2131886272;

    public static final int please_enter_right=2131886273;

    public static final int please_input_password=2131886274;

    public static final int please_input_uername=2131886275;

    public static final int please_input_value=2131886276;

    public static final int please_select_pay_type=2131886277;

    public static final int please_select_vip=2131886278;

    public static final int previous=2131886279;

    public static final int price_on_market=2131886280;

    public static final int price_star=2131886281;

    public static final int register=2131886286;

    /**
     * It seems that you may be suffering from hearing loss
     */
    public static final int result_dialog_hearing_loss_found_text=2131886287;

    /**
     * Seems you don't have hearing loss issues
     */
    public static final int result_dialog_no_hearing_loss_found_text=2131886288;

    /**
     * 左眼视力
     */
    public static final int result_left_eye=2131886289;

    /**
     * 右眼视力
     */
    public static final int result_right_eye=2131886290;

    public static final int results_dialog_negative_button_text=2131886291;

    /**
     * Hearing Loss Test Results
     */
    public static final int results_dialog_title_text=2131886292;

    /**
     * 右眼
     */
    public static final int right_eye=2131886293;

    /**
     * Save
     */
    public static final int save_button_label=2131886296;

    public static final int save_fail=2131886297;

    public static final int save_success=2131886298;

    /**
     * second_fragment
     */
    public static final int second_fragment_label=2131886300;

    public static final int see_watch_once=2131886301;

    public static final int self_fade_back=2131886304;

    public static final int self_privacy=2131886305;

    public static final int show=2131886308;

    /**
     * Sound
     */
    public static final int sound_hear_text_view=2131886309;

    public static final int success_register=2131886312;

    public static final int test_check_box_label=2131886314;

    /**
     * How Test Is Performed
     */
    public static final int test_info_text_view_label=2131886315;

    public static final int test_number_text_view=2131886316;

    /**
     * 血氧
     */
    public static final int test_o2=2131886317;

    /**
     * Hearing Test Results
     */
    public static final int test_result=2131886318;

    /**
     * About
     */
    public static final int text_view_about=2131886319;

    /**
     * How To Use
     */
    public static final int text_view_how_to=2131886320;

    /**
     * Settings
     */
    public static final int text_view_settings=2131886321;

    /**
     * Start Test
     */
    public static final int text_view_start=2131886322;

    public static final int third_login=2131886323;

    public static final int tip_ad=2131886325;

    public static final int tip_age=2131886326;

    public static final int tip_bugy=2131886327;

    public static final int tip_camera_enter=2131886328;

    public static final int tip_choose_first=2131886329;

    public static final int tip_common_right=2131886330;

    public static final int tip_denglu=2131886331;

    public static final int tip_disagree=2131886332;

    public static final int tip_enter_hign=2131886333;

    public static final int tip_enter_low=2131886334;

    public static final int tip_enter_result=2131886335;

    public static final int tip_every_vip=2131886336;

    public static final int tip_exam1=2131886337;

    public static final int tip_exam2=2131886338;

    public static final int tip_exam_notice=2131886339;

    public static final int tip_fadeback_import=2131886341;

    public static final int tip_fail_permission=2131886342;

    public static final int tip_half_exit=2131886343;

    public static final int tip_half_permission=2131886344;

    public static final int tip_hearing_first=2131886345;

    public static final int tip_height=2131886346;

    public static final int tip_hello=2131886347;

    public static final int tip_help_audio=2131886348;

    public static final int tip_history_count=2131886349;

    public static final int tip_i_know=2131886350;

    public static final int tip_lock_vetu=2131886351;

    public static final int tip_permission_request=2131886352;

    public static final int tip_privacy_not_select=2131886353;

    public static final int tip_psy_number=2131886354;

    public static final int tip_rate_app_1=2131886355;

    public static final int tip_rate_app_2=2131886356;

    public static final int tip_self_enter=2131886357;

    public static final int tip_set_distance=2131886358;

    public static final int tip_skip=2131886359;

    public static final int tip_sound_no_rest=2131886360;

    public static final int tip_sound_rest=2131886361;

    public static final int tip_sound_vision=2131886362;

    /**
     * 左眼视力测试
     */
    public static final int tip_start_vision_left=2131886363;

    /**
     * 右眼视力测试
     */
    public static final int tip_start_vision_right=2131886364;

    public static final int tip_test=2131886365;

    public static final int tip_test_from_last=2131886366;

    /**
     * 开始左眼视力测试
     */
    public static final int tip_test_left=2131886367;

    /**
     * 开始右眼视力测试
     */
    public static final int tip_test_right=2131886368;

    public static final int tip_third_login=2131886369;

    public static final int tip_unlock=2131886370;

    public static final int tip_unlock_benefit=2131886371;

    public static final int tip_unreigster=2131886372;

    public static final int tip_use_finger=2131886373;

    public static final int tip_valid_password=2131886374;

    public static final int tip_validate_input=2131886375;

    public static final int tip_vision_first=2131886376;

    public static final int tip_vision_second=2131886377;

    public static final int tip_watch_ad=2131886378;

    public static final int tip_weight=2131886379;

    public static final int title_activity_examination=2131886380;

    public static final int title_activity_graph=2131886381;

    public static final int title_activity_how_to=2131886382;

    public static final int title_activity_settings=2131886383;

    public static final int title_ai_chat=2131886384;

    public static final int title_all=2131886385;

    public static final int title_already_head=2131886386;

    public static final int title_blood_pressure=2131886387;

    public static final int title_bloodpress=2131886388;

    public static final int title_camera=2131886389;

    public static final int title_click_tologin=2131886390;

    public static final int title_email=2131886391;

    public static final int title_exercise_history=2131886392;

    public static final int title_eyetest=2131886393;

    public static final int title_fadeback=2131886395;

    public static final int title_female=2131886396;

    public static final int title_fix_value=2131886397;

    public static final int title_heart_rate=2131886398;

    public static final int title_history=2131886399;

    public static final int title_history_record=2131886400;

    public static final int title_listentest=2131886401;

    public static final int title_male=2131886402;

    public static final int title_o2=2131886403;

    public static final int title_psycholoy=2131886405;

    public static final int title_self_enter=2131886406;

    public static final int title_self_privacy=2131886407;

    public static final int title_set_plan=2131886408;

    public static final int title_step=2131886409;

    public static final int title_testing=2131886410;

    public static final int title_unregister=2131886411;

    public static final int title_use_xieyi=2131886412;

    public static final int title_welcome=2131886414;

    /**
     * tv_distance is a string id (2131886465), not a view id; R$id has no field with this name.
     */
    public static final int tv_distance=2131886465;

    public static final int txt_agree_with=2131886466;

    public static final int txt_cancel=2131886467;

    public static final int txt_contact_custom=2131886468;

    public static final int txt_disagree_with=2131886469;

    /**
     * txt_dp and txt_sp are strings and have no link to the dp_ and sp_14 dimension ids in R$dimen.
     */
    public static final int txt_dp=2131886470;

    public static final int txt_empty=2131886471;

    public static final int txt_give_up=2131886472;

    public static final int txt_history=2131886473;

    public static final int txt_logout=2131886474;

    public static final int txt_ok=2131886475;

    public static final int txt_register_error_input=2131886476;

    public static final int txt_save=2131886477;

    public static final int txt_save_end=2131886478;

    public static final int txt_score_app=2131886479;

    public static final int txt_sp=2131886480;

    public static final int txt_start_test=2131886481;

    public static final int unit_blood_pressure=2131886482;

    public static final int unit_heart_rate=2131886483;

    public static final int unit_step=2131886484;

    public static final int use_free=2131886485;

    public static final int user_info=2131886486;

    public static final int user_xieyi=2131886487;

    public static final int version_number=2131886488;

    /**
     * vip_0 to vip_3 have consecutive ids, 2131886489 to 2131886492. Select them through the fields,
     * not by adding an index to vip_0, because a new name sorting between them would shift the
     * values.
     */
    public static final int vip_0=2131886489;

    public static final int vip_1=2131886490;

    public static final int vip_2=2131886491;

    public static final int vip_3=2131886492;

    public static final int vip_all=2131886493;

    public static final int vip_everyday_already=2131886494;

    public static final int vip_life=2131886495;

    public static final int vip_month=2131886496;

    public static final int vip_tip1=2131886497;

    public static final int vip_tip1_detail=2131886498;

    public static final int vip_tip2=2131886499;

    public static final int vip_tip2_detail=2131886500;

    public static final int vip_tip3=2131886501;

    public static final int vip_tip3_detail=2131886502;

    public static final int vip_year=2131886503;

    /**
     * 视力
     */
    public static final int vision=2131886504;

    /**
     * 视力疑似
     */
    public static final int vision_warkness=2131886505;

    public static final int aichat=2131886506;

    public static final int app_test_o2=2131886507;

    public static final int body_permissions=2131886508;

    public static final int bpm=2131886509;

    public static final int cannotDisagree=2131886510;

    public static final int diamond=2131886511;

    public static final int errno_msg_cz=2131886512;

    public static final int erro_check_yourinfo=2131886513;

    public static final int error_empty_password=2131886514;

    public static final int error_login=2131886515;

    public static final int error_login_formatting=2131886516;

    public static final int error_login_user=2131886517;

    public static final int exercise_history=2131886518;

    public static final int failed_to_register=2131886519;

    public static final int female=2131886520;

    public static final int hearing_result_text=2131886521;

    public static final int hg=2131886522;

    public static final int i_read=2131886523;

    public static final int i_see=2131886524;

    public static final int independent_home=2131886525;

    public static final int invalid_phone=2131886526;

    public static final int male=2131886527;

    public static final int message_register_succeed=2131886528;

    public static final int message_revoke_done=2131886529;

    public static final int message_revoke_error=2131886530;

    public static final int normal=2131886531;

    public static final int pay_failed=2131886532;

    public static final int practice_test_left_eye=2131886533;

    public static final int practice_test_right_eye=2131886534;

    public static final int pricing_choose_plan=2131886535;

    public static final int pricing_decompress=2131886536;

    public static final int pricing_extra=2131886537;

    public static final int pricing_independent=2131886538;

    public static final int pricing_license=2131886539;

    public static final int pricing_more=2131886540;

    public static final int pricing_timeout=2131886541;

    public static final int quite_test=2131886542;

    public static final int saveFail=2131886543;

    public static final int saveSuccess=2131886544;

    public static final int save_ok=2131886545;

    public static final int sex=2131886546;

    public static final int six_family_member=2131886547;

    public static final int step_unit_name=2131886548;

    public static final int str_authentication=2131886549;

    public static final int str_manage=2131886550;

    public static final int str_pay_type_four=2131886551;

    public static final int str_pay_type_no=2131886552;

    public static final int str_pay_type_one=2131886553;

    public static final int str_pay_type_three=2131886554;

    public static final int str_pay_type_two=2131886555;

    public static final int str_register=2131886556;

    public static final int str_select_tip=2131886557;

    public static final int str_submit=2131886558;

    public static final int text_finger=2131886559;

    public static final int text_notvip=2131886560;

    public static final int text_psychology=2131886561;

    public static final int text_vip_life=2131886562;

    public static final int text_vip_month=2131886563;

    public static final int text_vip_perm=2131886564;

    public static final int text_welcom_title=2131886565;

    public static final int title_acquire_permission=2131886566;

    public static final int title_vision_sound=2131886567;

    public static final int transfer_records=2131886568;

    public static final int user_female=2131886569;

    public static final int user_male=2131886570;

    public static final int weak_8=2131886571;

    public static final int privacy_intro=2131887872;

    public static final int privacy_end=2131887873;
    public static final int color_vision=2131887616;

    public static final int title_color_vision=2131887617;

    public static final int tab_home=2131888384;

    public static final int tab_mine=2131888385;

    public static final int logout=2131888386;

    public static final int weight=2131888387;

    public static final int coin=2131888388;
    public static final int pay_alipay=2131890432;

    public static final int pay_wechat=2131890433;
    public static final int wave_separator=2131889408;

    public static final int wave_header=2131889409;

    public static final int wave_date_format=2131889410;

    public static final int wave_value_label=2131889411;

    public static final int wave_footer=2131889412;
  }

  /**
   * Style ids with prefix 0x7f13; 2131951860 is 0x7f1300f4.
   */
  public static final class style {
    private style() {}

    public static final int EditTextLayout=2131951860;

    public static final int HomeTitle=2131951863;

    public static final int ImageViewColor=2131951864;

    public static final int LeftTopText=2131951866;

    public static final int MyChatView=2131951877;

    public static final int OtherHomeButtonView=2131951878;

    public static final int RightTopImg=2131951895;

    public static final int SettingTitle=2131951914;

    public static final int TextGameOperation=2131952033;

    public static final int TextGroupOperation=2131952034;

    public static final int TextHomeButtonView=2131952035;

    public static final int TextSettingMenu=2131952036;

    public static final int TextView_Sub=2131952037;

    /**
     * Base application theme.
     */
    public static final int Theme_Healthy=2131952066;

    /**
     * A dot in a style name becomes an underscore in its field, so this field may stand for a dotted
     * name. Two names that differ only by '.' versus '_' would collide on one field.
     */
    public static final int Theme_Healthy_AppBarOverlay=2131952067;

    public static final int Theme_Healthy_NoActionBar=2131952068;

    public static final int Theme_Healthy_PopupOverlay=2131952069;

    public static final int Toolbar_Zhihu=2131952168;

    /**
     * 对话框的style
     */
    public static final int loading_dialog=2131952379;

    public static final int BottomWrapDialogTheme=2131952380;
  }

  /**
   * Each int[] lists R$attr ids in ascending order, and each index constant is a position in its
   * array, as TypedArray reads expect. Editing an array without renumbering its indices reads the
   * wrong attribute.
   */
  public static final class styleable {
    private styleable() {}

    /**
     * 0x7f010000 is BackVisiblity (2130771968), followed by CustomLayout, LeftVisibility, RightText
     * and TitleText at 0x7f010002, 03, 05 and 06. CowText (0x7f010001) and MainText (0x7f010004)
     * belong to EditTextLayoutStyle.
     */
    public static final int[] CommonTopBar={
        0x7f010000, 0x7f010002, 0x7f010003, 0x7f010005, 0x7f010006
      };

    /**
     * 是否显示返回按钮
     */
    public static final int CommonTopBar_BackVisiblity=0;

    /**
     * 是否自定义布局
     */
    public static final int CommonTopBar_CustomLayout=1;

    /**
     * 是否显示返回按钮
     */
    public static final int CommonTopBar_LeftVisibility=2;

    /**
     * 右侧文字
     */
    public static final int CommonTopBar_RightText=3;

    /**
     * 标题文字
     */
    public static final int CommonTopBar_TitleText=4;

    /**
     * countdowntime 2130772233 is 0x7f010109 at index 0; ringwidth 0x7f010314 is at index 4.
     */
    public static final int[] CountDownCircle={
        0x7f010109, 0x7f010301, 0x7f010302, 0x7f010313, 0x7f010314
      };

    /**
     * 　　 倒计时总时间
     */
    public static final int CountDownCircle_countdowntime=0;

    /**
     * 　　　百分数文字颜色
     */
    public static final int CountDownCircle_progresstextcolor=1;

    /**
     * 　　　百分数文字大小
     */
    public static final int CountDownCircle_progresstextsize=2;

    /**
     * 　　 圆环颜色
     */
    public static final int CountDownCircle_ringcolor=3;

    /**
     * 　　 圆环宽度
     */
    public static final int CountDownCircle_ringwidth=4;

    public static final int[] EditTextLayoutStyle={
        0x7f010001, 0x7f010004
      };

    /**
     * 级联的编辑框标题
     */
    public static final int EditTextLayoutStyle_CowText=0;

    /**
     * 主要按钮的自定义属性
     */
    public static final int EditTextLayoutStyle_MainText=1;

    public static final int[] HomeButtonView={
        0x7f010117
      };

    /**
     * 自定义背景颜色
     */
    public static final int HomeButtonView_customBgColor=0;

    /**
     * rightText here is 0x7f010312 (2130772754), the lowercase attribute, not the RightText
     * (0x7f010005) used by CommonTopBar.
     */
    public static final int[] ImageViewTextView={
        0x7f01023e, 0x7f01023f, 0x7f010312
      };

    /**
     * 左侧图片
     */
    public static final int ImageViewTextView_leftSrc=0;

    public static final int ImageViewTextView_leftTint=1;

    public static final int ImageViewTextView_rightText=2;

    public static final int[] MyChartView={
        0x7f01023c, 0x7f01023d, 0x7f010310, 0x7f010311, 0x7f010325, 0x7f010326, 0x7f01041f
      };

    /**
     * 左侧文字颜色
     */
    public static final int MyChartView_leftColor=0;

    /**
     * 左侧文字下面线条颜色
     */
    public static final int MyChartView_leftColorBottom=1;

    /**
     * 右侧文字颜色
     */
    public static final int MyChartView_rightColor=2;

    /**
     * 右侧文字下面线条颜色
     */
    public static final int MyChartView_rightColorBottom=3;

    /**
     * 表示选中一侧颜色
     */
    public static final int MyChartView_selectLeftColor=4;

    /**
     * 表示选中一侧颜色
     */
    public static final int MyChartView_selectRightColor=5;

    public static final int MyChartView_xyColor=6;

    public static final int[] WheelMaskView={
        0x7f01040d, 0x7f01040e
      };

    /**
     * 线条颜色
     */
    public static final int WheelMaskView_wheelMaskLineColor=0;

    /**
     * 　设置遮罩文字
     */
    public static final int WheelMaskView_wheelMaskUnitText=1;

    /**
     * 0x7f01040c is wheelItemVerticalSpace. The WheelMaskView entries 0x7f01040d and 0x7f01040e fall
     * between it and wheelRotationX (0x7f01040f).
     */
    public static final int[] WheelView={
        0x7f01040c, 0x7f01040f, 0x7f010410, 0x7f010411, 0x7f010412, 0x7f010413, 0x7f010414
      };

    /**
     * 每个item垂直间隔
     */
    public static final int WheelView_wheelItemVerticalSpace=0;

    /**
     * 旋转X轴
     */
    public static final int WheelView_wheelRotationX=1;

    /**
     * 　　　可见的数量
     */
    public static final int WheelView_wheelShowCount=2;

    /**
     * 文字颜色
     */
    public static final int WheelView_wheelTextColor=3;

    /**
     * 文字大小
     */
    public static final int WheelView_wheelTextSize=4;

    /**
     * 总共偏移量
     */
    public static final int WheelView_wheelTotalOffsetX=5;

    /**
     * 　　　速度单位
     */
    public static final int WheelView_wheelVelocityUnits=6;
  }

  /**
   * Xml resource ids with prefix 0x7f15; 2132082688 is 0x7f150000, entry 0.
   */
  public static final class xml {
    private xml() {}

    public static final int backup_rules=2132082688;

    public static final int data_extraction_rules=2132082689;

    public static final int network_security_config=2132082690;
    public static final int nav_graph=2132087296;
  }

  /**
   * Plurals ids with prefix 0x7f0b; 2131430656 is 0x7f0b0d00.
   */
  public static final class plurals {
    private plurals() {}

    public static final int wave_beats=2131430656;
  }
}
