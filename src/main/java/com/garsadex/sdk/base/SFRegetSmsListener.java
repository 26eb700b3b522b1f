/*
 * Single-method callback; success gives the outcome, and msg its code and text.
 */
package com.garsadex.sdk.base;

/**
 * Called by the native core when the gateway has sent the SMS code again, or refused to.
 */
public interface SFRegetSmsListener {
    void onRegetSmsCode(boolean success, SFBaseMessage msg);
}
