/*
 * Exposes a stream owned by native code as an InputStream by forwarding every read through the
 * stored pointer to readInputStreamNative; marking is not supported.
 */
package com.garsadex.sdk.https;

import java.io.IOException;
import java.io.InputStream;

public final class HttpInputStream extends InputStream {
    private static final String TAG = "HttpInputStream";
    private final long mNativeInputStreamPtr;

    HttpInputStream(final long nativeInputStreamPtr) {
        this.mNativeInputStreamPtr = nativeInputStreamPtr;
    }

    @Override
    public int read() throws IOException {
        final byte[] b = new byte[1];
        // Masking with 0xFF maps the byte to the range 0–255, so a 0xFF byte is not mistaken for
        // the end-of-stream value -1.
        return (this.read(b, 0, 1) != -1) ? (b[0] & 0xFF) : -1;
    }

    @Override
    public int read(final byte[] buffer, final int byteOffset, final int byteCount) throws IOException {
        return readInputStreamNative(this.mNativeInputStreamPtr, buffer, byteOffset, byteCount);
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private static native int readInputStreamNative(final long streamPtr, final byte[] buffer, final int offset, final int count);
}
