package com.dravonex.healthy;

/**
 * Dimension ids with prefix 0x7f07; 2131165266 is 0x7f070052. The size in a dp_ or sp_ name is not
 * stored here.
 */
public final class R$dimen {
  private R$dimen() {}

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
