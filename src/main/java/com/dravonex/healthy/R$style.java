package com.dravonex.healthy;

/**
 * Style ids with prefix 0x7f13; 2131951860 is 0x7f1300f4.
 */
public final class R$style {
  private R$style() {}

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
}
