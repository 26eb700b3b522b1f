/*
 * Single-method callback; check errCode before using selectUrl.
 */
package com.garsadex.sdk.base;

/**
 * Called by the native core with the line it picked (the first gateway address that answers), or an error code and an empty address.
 */
public interface SFLineResultListener {
    void onSelectLineResult(int errCode, String selectUrl);
}
