/*
 * Single-method callback that receives the previous version text and the new one.
 */
package com.garsadex.sdk.base;

/**
 * Called by the native core when the gateway answers with another version than it had before.
 */
public interface SFVersionListener {
    void onVersionChanged(String oldVersion, String newVersion);
}
