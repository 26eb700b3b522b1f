package cn.telvobex.feep.media;

public final class R$xml {
   /**
    * 2132082693 is 0x7F150005: type 0x15, entry 5; the badge ids follow in order.
    */
   public static final int provider_paths = 2132082693;
   public static final int standalone_badge = 2132082694;
   public static final int standalone_badge_gravity_bottom_end = 2132082695;
   public static final int standalone_badge_gravity_bottom_start = 2132082696;
   public static final int standalone_badge_gravity_top_start = 2132082697;
   public static final int standalone_badge_offset = 2132082698;

   private R$xml() {
   }
}
