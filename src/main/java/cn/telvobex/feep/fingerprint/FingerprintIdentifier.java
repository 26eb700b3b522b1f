/*
 * Wraps the platform FingerprintManager. isFingerprintAvailable checks for a sensor and an
 * enrolled finger, startIdentify begins a listen whose outcomes go to the optional callback, and
 * cancelIdentify stops it. The CancellationSignal field is the only state they share. Because
 * startIdentify cancels any running listen first, at most one listen is live per instance.
 */
package cn.telvobex.feep.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import cn.telvobex.feep.fingerprint.callback.FingerprintCallback;

/** Listens for an enrolled fingerprint through the platform fingerprint service. */
@SuppressWarnings("deprecation")
public class FingerprintIdentifier {

    private final FingerprintManager manager;
    private final FingerprintCallback callback;
    /**
     * Null while no listen runs; startIdentify sets it and cancelIdentify clears it.
     */
    private CancellationSignal cancellation;

    public FingerprintIdentifier(Context context) {
        // Without a callback, every outcome of a listen is dropped.
        this(context, null);
    }

    public FingerprintIdentifier(Context context, FingerprintCallback callback) {
        // Can be null where the service is absent. isFingerprintAvailable checks for that but
        // startIdentify does not, so confirm availability before listening.
        this.manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        this.callback = callback;
    }

    /** A sensor is there and a finger is enrolled. */
    public boolean isFingerprintAvailable() {
        try {
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Starts listening (again); the callback hears the outcome. */
    public void startIdentify() {
        cancelIdentify();
        cancellation = new CancellationSignal();
        // Passes no CryptoObject, flags 0 and a null handler, so the platform delivers these
        // callbacks on the main looper.
        manager.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Converts errString with String.valueOf, so a null message reaches the callback
                // as the text "null".
                if (callback != null) callback.onAuthenticationError(errorCode, String.valueOf(errString));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (callback != null) callback.onAuthenticationHelp(helpCode, String.valueOf(helpString));
            }

            @Override
            public void onAuthenticationFailed() {
                // Reports a finger that was read but not recognised; the listen keeps going after
                // this.
                if (callback != null) callback.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (callback != null) callback.onAuthenticationSucceeded();
            }
        }, null);
    }

    public void cancelIdentify() {
        if (cancellation != null) {
            // Cancelling stops the platform listen, and clearing the field makes a second
            // cancelIdentify a no-op.
            cancellation.cancel();
            cancellation = null;
        }
    }
}
