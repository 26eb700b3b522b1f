// The SDK's hidden config is not decoded in this build: decrypt keeps the signature its caller
// needs and throws instead of decoding.
package com.garsadex.sdk.utils;

public class InjectConfCyptoUtil {

    public InjectConfCyptoUtil(String key) {
    }

    /**
     * Would reveal the config the SDK injects, hidden, into a secured app package.
     */
    public String decrypt(byte[] data) {
        throw new UnsupportedOperationException(
                "The SDK's hidden strings and config are not decoded in this build");
    }
}
