/*
 * Declares the four results a fingerprint listener must handle, and only the error and help
 * results carry an id and a text.
 */
package cn.telvobex.feep.fingerprint.callback;

/** What the fingerprint sensor reports while FingerprintIdentifier listens. */
public interface FingerprintCallback {

    /** Listening ended for good (e.g. too many attempts); errString says why. */
    void onAuthenticationError(int errId, String errString);

    void onAuthenticationHelp(int helpId, String helpString);

    /** A finger that is not enrolled. */
    void onAuthenticationFailed();

    /**
     * Carries no data, so the implementer is not told which enrolled finger matched.
     */
    void onAuthenticationSucceeded();
}
