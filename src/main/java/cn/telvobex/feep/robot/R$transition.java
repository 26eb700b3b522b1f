package cn.telvobex.feep.robot;

/**
 * Type byte 0x14: 2132017152 is 0x7F140000, entry 0.
 */
public final class R$transition {
    public static final int core_fade_in = 2132017152;

    private R$transition() {
    }
}
