package cn.telvobex.feep.core.crypto;

public interface EncryptCallback {

    /** filePath is the plain copy left behind, which the caller may delete. */
    void onEncryptSuccess(String filePath);

    void onEncryptFailed(String filePath);
}
