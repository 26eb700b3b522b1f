/*
 * Value-like wrapper around an int result code with no named constants; equality and hash follow
 * the code.
 */
package com.garsadex.sdk.base;

/**
 * Result of a policy update, as the int code the native core reports. Codes without a
 * name here are kept as they come.
 */
public final class SFUpdatePolicyErrorCode {
    private final int mValue;

    private SFUpdatePolicyErrorCode(int value) {
        mValue = value;
    }

    public static SFUpdatePolicyErrorCode valueOf(int value) {
        // Every call builds a new instance, so two results match only through equals, e.g.
        // valueOf(5).equals(valueOf(5)) is true.
        return new SFUpdatePolicyErrorCode(value);
    }

    public int intValue() {
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SFUpdatePolicyErrorCode && (((SFUpdatePolicyErrorCode) o).mValue == mValue);
    }

    @Override
    public int hashCode() {
        return mValue;
    }
}
