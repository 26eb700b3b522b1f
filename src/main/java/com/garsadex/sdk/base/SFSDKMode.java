package com.garsadex.sdk.base;

/**
 * Mode the SDK runs in, passed to the native core as its int value.
 */
public enum SFSDKMode {
    MODE_SANDBOX(1);

    private final int mValue;

    SFSDKMode(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }
}
