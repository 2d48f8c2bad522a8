package com.dravonex.healthy;

/**
 * Navigation graph id 0x7f0f0000. R$id.nav_graph has the same name but the value 2131296765.
 */
public final class R$navigation {
  private R$navigation() {}

  public static final int nav_graph=2131689472;
}
