/*
 * Wraps an OkHttp request body so that writing it reports upload progress. Length and type come
 * from the wrapped body. writeTo sends the body through a counting sink that calls the listener
 * after each write.
 */
package cn.telvobex.feep.core.network.entry;

import cn.telvobex.feep.core.client.listener.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final ProgressListener progressListener;
    private BufferedSink sink;

    public ProgressRequestBody(RequestBody body, ProgressListener progressListener) {
        this.body = body;
        this.progressListener = progressListener;
    }

    /**
     * The counters live in this wrapper, which writeTo creates for each sink it is given, so a
     * second write (a retry) counts from zero again.
     */
    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long totalBytes = 0L;
            long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are forwarded before counting, so progress reflects data already handed to
                // the underlying sink.
                super.write(source, byteCount);

                // Length is fetched on the first write. A 1000-byte body written as 600 then 400
                // reports (600, 1000, false) then (1000, 1000, true). An unknown length of -1 is
                // kept, so the done flag never turns true.
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;

                if (progressListener != null) {
                    progressListener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
                }
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return this.body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        this.sink = Okio.buffer(wrapSink(sink));
        body.writeTo(this.sink);
        // The buffer holds written bytes until flushed, so the last progress calls come from this
        // flush.
        this.sink.flush();
    }
}
