package com.dravonex.healthy;

/**
 * Drawable ids with prefix 0x7f08; 2131230813 is 0x7f08005d.
 */
public final class R$drawable {
  private R$drawable() {}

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
}
