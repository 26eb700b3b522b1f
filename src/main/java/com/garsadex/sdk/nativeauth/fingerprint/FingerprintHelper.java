package com.garsadex.sdk.nativeauth.fingerprint;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.garsadex.sdk.Internal.GarsadexCore;

/**
 * The device's fingerprint reader, one listening session at a time.
 */
public class FingerprintHelper {

    private static final class SingletonHolder {
        private static final FingerprintHelper INSTANCE = new FingerprintHelper();
    }

    private CancellationSignal mCancellationSignal;

    private FingerprintHelper() {
    }

    public static FingerprintHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static FingerprintManagerCompat manager() {
        return FingerprintManagerCompat.from(GarsadexCore.getContext());
    }

    public boolean isHardwareDetected() {
        return manager().isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return manager().hasEnrolledFingerprints();
    }

    public boolean isFingerprintAvailable() {
        return isHardwareDetected() && hasEnrolledFingerprints();
    }

    /**
     * Starts a new session, ending one still running. cryptoObject may be null.
     */
    public synchronized void startListening(FingerprintManagerCompat.CryptoObject cryptoObject,
            FingerprintManagerCompat.AuthenticationCallback callback) {
        stopListening();
        mCancellationSignal = new CancellationSignal();
        manager().authenticate(cryptoObject, 0, mCancellationSignal, callback, null);
    }

    public synchronized void stopListening() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
