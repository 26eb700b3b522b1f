/*
 * Single-method callback; msg carries the code and text of the drop.
 */
package com.garsadex.sdk.base;

/**
 * Called by the native core when its connection to the gateway drops while online.
 */
public interface SFTcpServerDisconnectListener {
    void onTcpServerDisconnected(SFBaseMessage msg);
}
