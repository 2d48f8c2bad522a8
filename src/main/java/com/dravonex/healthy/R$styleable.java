package com.dravonex.healthy;

/**
 * Each int[] lists R$attr ids in ascending order, and each index constant is a position in its
 * array, as TypedArray reads expect. Editing an array without renumbering its indices reads the
 * wrong attribute.
 */
public final class R$styleable {
  private R$styleable() {}

  /**
   * 0x7f040000 is BackVisiblity (2130968576), followed by CustomLayout, LeftVisibility, RightText
   * and TitleText at 0x7f040002, 03, 05 and 06. CowText (0x7f040001) and MainText (0x7f040004)
   * belong to EditTextLayoutStyle.
   */
  public static final int[] CommonTopBar={
      0x7f040000, 0x7f040002, 0x7f040003, 0x7f040005, 0x7f040006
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
   * countdowntime 2130968841 is 0x7f040109 at index 0; ringwidth 0x7f040314 is at index 4.
   */
  public static final int[] CountDownCircle={
      0x7f040109, 0x7f040301, 0x7f040302, 0x7f040313, 0x7f040314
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
      0x7f040001, 0x7f040004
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
      0x7f040117
    };

  /**
   * 自定义背景颜色
   */
  public static final int HomeButtonView_customBgColor=0;

  /**
   * rightText here is 0x7f040312 (2130969362), the lowercase attribute, not the RightText
   * (0x7f040005) used by CommonTopBar.
   */
  public static final int[] ImageViewTextView={
      0x7f04023e, 0x7f04023f, 0x7f040312
    };

  /**
   * 左侧图片
   */
  public static final int ImageViewTextView_leftSrc=0;

  public static final int ImageViewTextView_leftTint=1;

  public static final int ImageViewTextView_rightText=2;

  public static final int[] MyChartView={
      0x7f04023c, 0x7f04023d, 0x7f040310, 0x7f040311, 0x7f040325, 0x7f040326, 0x7f04041f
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
      0x7f04040d, 0x7f04040e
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
   * 0x7f04040c is wheelItemVerticalSpace. The WheelMaskView entries 0x7f04040d and 0x7f04040e fall
   * between it and wheelRotationX (0x7f04040f).
   */
  public static final int[] WheelView={
      0x7f04040c, 0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412, 0x7f040413, 0x7f040414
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
