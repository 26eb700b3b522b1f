/*
 * Subclass of RuntimeException, so callers are never forced to catch or declare it.
 */
package com.garsadex.sdk.base;

/**
 * Unchecked error raised by the SDK facade, e.g. when it is used before a successful initSDK.
 */
public class SFException extends RuntimeException {
    public SFException(String message) {
        super(message);
    }
}
