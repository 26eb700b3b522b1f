package cn.telvobex.feep.knowledge;

public final class R$transition {

  private R$transition() {}

  /**
   * This is a compile-time constant, so readers inline 2132017152 and need recompiling if it
   * changes.
   */
  public static final int core_fade_in = 2132017152;
}
