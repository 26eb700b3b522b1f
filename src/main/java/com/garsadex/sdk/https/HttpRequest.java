/*
 * Helper that formats bytes as hex text.
 */
package com.garsadex.sdk.https;

public class HttpRequest {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Lower-case hex of the bytes, two digits each: {0x0f, (byte) 0xa0} gives "0fa0".
     */
    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Shifting a negative byte keeps its sign bits, so & 0xf is needed: (byte) 0xa0 >> 4
            // is -6, and -6 & 0xf is 10, which gives 'a'.
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
