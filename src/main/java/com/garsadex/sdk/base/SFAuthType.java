/*
 * Enum whose constants carry the code handed to the native core; intValue gives 2 for
 * AUTH_TYPE_SMS and -1 for AUTH_TYPE_UNKNOWN.
 */
package com.garsadex.sdk.base;

/**
 * Authentication kind, passed to the native core as its int value: the user name and password, then the SMS code
 * when the gateway asks for a second factor.
 */
public enum SFAuthType {
    AUTH_TYPE_UNKNOWN(-1),
    AUTH_TYPE_PASSWORD(1),
    AUTH_TYPE_SMS(2);

    private final int mValue;

    SFAuthType(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }
}
