package com.garsadex.sdk.base;

/**
 * Authentication kind, passed to the native core as its int value.
 */
public enum SFAuthType {
    AUTH_TYPE_UNKNOWN(-1);

    private final int mValue;

    SFAuthType(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }
}
