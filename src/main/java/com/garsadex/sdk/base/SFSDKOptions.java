package com.garsadex.sdk.base;

/**
 * Key of an SDK option; the native core reads it by its string value. The keys are the native core's; no code
 * in this build names one.
 */
public enum SFSDKOptions {
    ;

    private final String mValue;

    SFSDKOptions(String value) {
        mValue = value;
    }

    public String stringValue() {
        return mValue;
    }
}
