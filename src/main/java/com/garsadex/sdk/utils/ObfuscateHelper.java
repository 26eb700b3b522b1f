// The SDK's hidden strings are not decoded in this build: OBFUSCATION_JAVASTRING keeps the
// signature its caller needs and decodes nothing.
package com.garsadex.sdk.utils;

public class ObfuscateHelper {

    /**
     * Would reveal a string the SDK keeps hidden in its code. Nothing is decoded in this build:
     * the result is always null, so a caller that needs the text (Common's device-id key) fails
     * its own way and logs, instead of the class that holds the hidden text failing to load.
     */
    public static String OBFUSCATION_JAVASTRING(boolean hidden, byte[] data) {
        return null;
    }
}
