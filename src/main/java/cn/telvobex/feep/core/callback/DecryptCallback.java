package cn.telvobex.feep.core.callback;

import java.io.File;

public interface DecryptCallback {

    /** Percentage of the encrypted file read so far, 0 to 100. */
    void onDecryptProgress(int progress);

    void onDecryptSuccess(File decryptedFile);

    void onDecryptFailed();
}
