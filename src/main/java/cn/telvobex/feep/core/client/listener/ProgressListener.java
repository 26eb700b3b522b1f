package cn.telvobex.feep.core.client.listener;

/** Told as a request body is written: bytes so far, the whole length, and whether it is all written. */
public interface ProgressListener {

    void onProgress(long bytesWritten, long contentLength, boolean done);
}
