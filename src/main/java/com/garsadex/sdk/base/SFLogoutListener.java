/*
 * Single-method callback; msg carries the code and text of the logout.
 */
package com.garsadex.sdk.base;

/**
 * Called by the native core when the VPN session ends (a logout).
 */
public interface SFLogoutListener {
    void onLogout(SFBaseMessage msg);
}
