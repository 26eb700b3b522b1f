/*
 * Enum of string-valued keys; stringValue returns the text the native core matches, not the
 * constant's Java name.
 */
package com.garsadex.sdk.base;

/**
 * Key of an init extra; the native core reads it by its string value. The keys are the native core's; no code
 * in this build names one.
 */
public enum SFSDKExtras {
    ;

    private final String mValue;

    SFSDKExtras(String value) {
        mValue = value;
    }

    public String stringValue() {
        return mValue;
    }
}
