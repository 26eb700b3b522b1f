/*
 * Two callbacks, one for each outcome; only the failure callback carries a message.
 */
package com.garsadex.sdk.base;

/**
 * Called by the native core with the result of a password change at the gateway.
 */
public interface SFResetPasswordListener {
    void onResetPasswordSuccess();
    void onResetPasswordFailed(SFBaseMessage msg);
}
