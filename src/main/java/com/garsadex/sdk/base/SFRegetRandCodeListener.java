package com.garsadex.sdk.base;

/**
 * Listener handed to the native core, which calls it back; no Java code calls its methods.
 */
public interface SFRegetRandCodeListener {
}
