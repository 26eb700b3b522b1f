package cn.telvobex.feep.fingerprint;

/**
 * Holds XML resource IDs of type 0x15. For example, 2132082694 is 0x7F150006, which is entry 6.
 * The entries run 6 to 10 with no gaps.
 */
public final class R$xml {
   public static final int standalone_badge = 2132082694;
   public static final int standalone_badge_gravity_bottom_end = 2132082695;
   public static final int standalone_badge_gravity_bottom_start = 2132082696;
   public static final int standalone_badge_gravity_top_start = 2132082697;
   public static final int standalone_badge_offset = 2132082698;

   /**
    * Blocks instantiation, so only static reads are possible.
    */
   private R$xml() {}
}
