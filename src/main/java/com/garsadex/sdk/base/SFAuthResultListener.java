/*
 * Callback interface: progress and failure report the kind of authentication, while success
 * carries only the message.
 */
package com.garsadex.sdk.base;

/**
 * Receives the steps and the outcome of a primary or secondary authentication.
 */
public interface SFAuthResultListener {
    void onAuthProgress(SFAuthType type, SFBaseMessage msg);

    void onAuthFailed(SFAuthType type, SFBaseMessage msg);

    void onAuthSuccess(SFBaseMessage msg);
}
