package cn.telvobex.feep.salary;

/**
 * Integer IDs for XML resources; each must match the ID packaged with the app's resources.
 */
public final class R$xml {
  public static final int alifb_provider_paths=0x7f150000;

  public static final int provider_paths=0x7f150005;

  public static final int standalone_badge=0x7f150006;

  public static final int standalone_badge_gravity_bottom_end=0x7f150007;

  public static final int standalone_badge_gravity_bottom_start=0x7f150008;

  public static final int standalone_badge_gravity_top_start=0x7f150009;

  public static final int standalone_badge_offset=0x7f15000a;

  /**
   * Holds only constants, so the private constructor blocks instantiation.
   */
  private R$xml() {
  }
}
