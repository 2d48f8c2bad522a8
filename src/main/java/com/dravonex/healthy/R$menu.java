package com.dravonex.healthy;

/**
 * Menu ids with prefix 0x7f0d; 2131558400 is 0x7f0d0000, entry 0.
 */
public final class R$menu {
  private R$menu() {}

  public static final int bottom_nav_menu=2131558400;

  public static final int menu_main=2131558402;
}
