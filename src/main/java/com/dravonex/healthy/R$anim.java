package com.dravonex.healthy;

/**
 * Holds anim ids. 2130772012 is 0x7f01002c: package 0x7f, type 0x01, entry 0x2c.
 */
public final class R$anim {
  private R$anim() {}

  /**
   * 加载进度动画
   */
  public static final int dialog_load_animation=2130772012;
}
