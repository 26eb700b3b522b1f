package cn.telvobex.feep.media;

public final class R$transition {
   /**
    * 2132017152 is 0x7F140000: type 0x14, entry 0, the first in its type.
    */
   public static final int core_fade_in = 2132017152;

   private R$transition() {
   }
}
