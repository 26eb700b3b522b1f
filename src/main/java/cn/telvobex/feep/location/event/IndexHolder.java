/*
 * Wraps one int, fixed at construction and read back through getValue.
 */
package cn.telvobex.feep.location.event;

public final class IndexHolder {

    private final int value;

    public IndexHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
