package cn.telvobex.feep.fingerprint;

/**
 * Holds the one transition resource ID. 2132017152 is 0x7F140000: type 0x14, entry 0. A low half
 * of zero is a valid first entry, not an unset marker.
 */
public final class R$transition {
   public static final int core_fade_in = 2132017152;

   /**
    * Blocks instantiation, so only static reads are possible.
    */
   private R$transition() {}
}
