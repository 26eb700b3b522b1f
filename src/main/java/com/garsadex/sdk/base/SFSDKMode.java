/*
 * Enum carrying the int codes 1, 2 and 3, which intValue hands to the native core.
 */
package com.garsadex.sdk.base;

/**
 * Mode the SDK runs in, passed to the native core as its int value: the VPN, the sandbox, or both.
 */
public enum SFSDKMode {
    MODE_VPN(1),
    MODE_SANDBOX(2),
    MODE_VPN_SANDBOX(3);

    private final int mValue;

    SFSDKMode(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }
}
