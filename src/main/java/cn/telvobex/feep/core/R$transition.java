package cn.telvobex.feep.core;

/**
 * Holds the ID of the transition resource in this module. The value must match the packaged
 * resource table.
 */
public final class R$transition {
   /**
    * A compile-time constant, so callers keep the copied value until they are rebuilt.
    */
   public static final int core_fade_in = 2132017152;

   /**
    * Blocks instantiation; only the static field is meant to be used.
    */
   private R$transition() {
   }
}
