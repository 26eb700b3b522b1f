/*
 * Value-like wrapper around an int status code whose instances compare by code, not by identity.
 */
package com.garsadex.sdk.base;

/**
 * Authentication state, as the int code the native core reports. Codes without a
 * name here are kept as they come.
 */
public final class SFAuthStatus {
    public static final SFAuthStatus AuthStatusNone = new SFAuthStatus(0);
    /** The gateway is checking the credentials. */
    public static final SFAuthStatus AuthStatusAuthing = new SFAuthStatus(1);
    /** The password was right; the gateway waits for the second factor. */
    public static final SFAuthStatus AuthStatusSecondary = new SFAuthStatus(2);
    /** Logged in to the VPN. */
    public static final SFAuthStatus AuthStatusAuthOk = new SFAuthStatus(3);

    private final int mValue;

    private SFAuthStatus(int value) {
        mValue = value;
    }

    public static SFAuthStatus valueOf(int value) {
        // Only code 0 returns a shared constant; any other code, named or not, gets a new
        // instance. So valueOf(3) == AuthStatusAuthOk is false, while
        // valueOf(3).equals(AuthStatusAuthOk) is true.
        return value == AuthStatusNone.mValue ? AuthStatusNone : new SFAuthStatus(value);
    }

    public int intValue() {
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SFAuthStatus && (((SFAuthStatus) o).mValue == mValue);
    }

    @Override
    public int hashCode() {
        // Returning the code keeps hashCode consistent with equals.
        return mValue;
    }
}
