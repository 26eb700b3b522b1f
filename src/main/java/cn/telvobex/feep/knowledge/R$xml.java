package cn.telvobex.feep.knowledge;

public final class R$xml {

  private R$xml() {}

  /**
   * Constants in name order: provider_paths 2132082693, then each standalone_badge entry one
   * higher, through 2132082698.
   */
  public static final int provider_paths = 2132082693;

  public static final int standalone_badge = 2132082694;

  public static final int standalone_badge_gravity_bottom_end = 2132082695;

  public static final int standalone_badge_gravity_bottom_start = 2132082696;

  public static final int standalone_badge_gravity_top_start = 2132082697;

  public static final int standalone_badge_offset = 2132082698;
}
