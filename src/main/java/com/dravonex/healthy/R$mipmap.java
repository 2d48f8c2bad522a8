package com.dravonex.healthy;

/**
 * Mipmap ids with prefix 0x7f0e; 2131623937 is 0x7f0e0001. Several names here also exist as
 * drawables with other ids.
 */
public final class R$mipmap {
  private R$mipmap() {}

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
}
