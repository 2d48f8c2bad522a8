package com.dravonex.healthy;

/**
 * Xml resource ids with prefix 0x7f15; 2132082688 is 0x7f150000, entry 0.
 */
public final class R$xml {
  private R$xml() {}

  public static final int backup_rules=2132082688;

  public static final int data_extraction_rules=2132082689;

  public static final int network_security_config=2132082690;
}
