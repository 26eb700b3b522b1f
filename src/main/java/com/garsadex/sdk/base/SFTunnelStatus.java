/*
 * Value-like wrapper around an int tunnel code; instances compare by code.
 */
package com.garsadex.sdk.base;

/**
 * Tunnel state, as the int code the native core reports. Codes without a
 * name here are kept as they come.
 */
public final class SFTunnelStatus {
    public static final SFTunnelStatus OFFLINE = new SFTunnelStatus(0);

    private final int mValue;

    private SFTunnelStatus(int value) {
        mValue = value;
    }

    public static SFTunnelStatus valueOf(int value) {
        // Only 0 maps to the shared OFFLINE instance; every other code gets a new instance, so
        // compare with equals, not ==.
        return value == OFFLINE.mValue ? OFFLINE : new SFTunnelStatus(value);
    }

    public int intValue() {
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SFTunnelStatus && (((SFTunnelStatus) o).mValue == mValue);
    }

    @Override
    public int hashCode() {
        return mValue;
    }
}
