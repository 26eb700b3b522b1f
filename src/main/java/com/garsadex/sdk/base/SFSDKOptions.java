/*
 * Enum of option keys; stringValue gives the key text, e.g. "language" for OPTIONS_KEY_LANGUAGE.
 */
package com.garsadex.sdk.base;

/**
 * Key of an SDK option; the native core keeps each value (a JSON text) under its string value.
 */
public enum SFSDKOptions {
    OPTIONS_KEY_LANGUAGE("language");

    private final String mValue;

    SFSDKOptions(String value) {
        mValue = value;
    }

    public String stringValue() {
        return mValue;
    }
}
