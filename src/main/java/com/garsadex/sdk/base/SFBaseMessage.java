package com.garsadex.sdk.base;

/**
 * Message the native core passes to the auth listeners; no Java code reads it.
 */
public class SFBaseMessage {
}
