package com.dravonex.healthy;

/**
 * Attribute ids all share the prefix 0x7f04; 2130968576 is 0x7f040000. R$styleable lists these
 * same values in hex, so both classes must change together.
 */
public final class R$attr {
  private R$attr() {}

  /**
   * 是否显示返回按钮
   */
  public static final int BackVisiblity=2130968576;

  /**
   * 级联的编辑框标题
   */
  public static final int CowText=2130968577;

  /**
   * 是否自定义布局
   */
  public static final int CustomLayout=2130968578;

  /**
   * 是否显示返回按钮
   */
  public static final int LeftVisibility=2130968579;

  /**
   * 主要按钮的自定义属性
   */
  public static final int MainText=2130968580;

  /**
   * 右侧文字
   */
  public static final int RightText=2130968581;

  /**
   * 标题文字
   */
  public static final int TitleText=2130968582;

  /**
   * 　　 倒计时总时间
   */
  public static final int countdowntime=2130968841;

  /**
   * 自定义背景颜色
   */
  public static final int customBgColor=2130968855;

  /**
   * 左侧文字颜色
   */
  public static final int leftColor=2130969148;

  /**
   * 左侧文字下面线条颜色
   */
  public static final int leftColorBottom=2130969149;

  /**
   * 左侧图片
   */
  public static final int leftSrc=2130969150;

  /**
   * Has no description of its own; R$styleable reads it at ImageViewTextView index 1, as
   * 0x7f04023f.
   */
  public static final int leftTint=2130969151;

  /**
   * 　　　百分数文字颜色
   */
  public static final int progresstextcolor=2130969345;

  /**
   * 　　　百分数文字大小
   */
  public static final int progresstextsize=2130969346;

  /**
   * 右侧文字颜色
   */
  public static final int rightColor=2130969360;

  /**
   * 右侧文字下面线条颜色
   */
  public static final int rightColorBottom=2130969361;

  /**
   * Separate from RightText above. Names are case-sensitive, so 2130969362 and 2130968581 are
   * different attributes.
   */
  public static final int rightText=2130969362;

  /**
   * 　　 圆环颜色
   */
  public static final int ringcolor=2130969363;

  /**
   * 　　 圆环宽度
   */
  public static final int ringwidth=2130969364;

  /**
   * 表示选中一侧颜色
   */
  public static final int selectLeftColor=2130969381;

  /**
   * 表示选中一侧颜色
   */
  public static final int selectRightColor=2130969382;

  /**
   * 每个item垂直间隔
   */
  public static final int wheelItemVerticalSpace=2130969612;

  /**
   * 线条颜色
   */
  public static final int wheelMaskLineColor=2130969613;

  /**
   * 　设置遮罩文字
   */
  public static final int wheelMaskUnitText=2130969614;

  /**
   * 旋转X轴
   */
  public static final int wheelRotationX=2130969615;

  /**
   * 　　　可见的数量
   */
  public static final int wheelShowCount=2130969616;

  /**
   * 文字颜色
   */
  public static final int wheelTextColor=2130969617;

  /**
   * 文字大小
   */
  public static final int wheelTextSize=2130969618;

  /**
   * 总共偏移量
   */
  public static final int wheelTotalOffsetX=2130969619;

  /**
   * 　　　速度单位
   */
  public static final int wheelVelocityUnits=2130969620;

  /**
   * Read at MyChartView index 6, as 0x7f04041f.
   */
  public static final int xyColor=2130969631;
}
