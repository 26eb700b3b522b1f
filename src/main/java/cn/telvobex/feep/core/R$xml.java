package cn.telvobex.feep.core;

/**
 * Holds the IDs of this module's XML resources. Each value must match the packaged resource table
 * and be distinct from the others.
 */
public final class R$xml {
   public static final int standalone_badge = 2132082694;
   public static final int standalone_badge_gravity_bottom_end = 2132082695;
   public static final int standalone_badge_gravity_bottom_start = 2132082696;
   public static final int standalone_badge_gravity_top_start = 2132082697;
   public static final int standalone_badge_offset = 2132082698;

   /**
    * Blocks instantiation; the class only groups the constants.
    */
   private R$xml() {
   }
}
