package com.garsadex.sdk.device;

/**
 * Java side of the native core's device-id transform.
 */
public class EncryDeviceManager {

    /**
     * The mobile id the native core derives from the android id.
     */
    public static native String nEncryptoMobileId(String androidId);
}
