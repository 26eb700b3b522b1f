/*
 * Single-method callback; success gives the outcome, and msg its code and text.
 */
package com.garsadex.sdk.base;

/**
 * Called by the native core with the result of a log upload to the gateway.
 */
public interface SFUploadLogListner {
    void onUploadLogResult(boolean success, SFBaseMessage msg);
}
