/*
 * The methods are empty, so subclasses override only the callbacks they need. Calls arrive on the
 * main thread, except onPreExecute, which FileUploadTask runs on the thread that calls start.
 */
package cn.telvobex.feep.core.http.listener;

/**
 * Follows an upload on the main thread: its start, the bytes sent, and its end with the server's
 * response JSON or the error. Override what is needed.
 */
public abstract class UploadProgressListener {

    public void onPreExecute() {
    }

    public void onProgressUpdate(long current, long total, boolean done) {
    }

    public void onFailExecute(Throwable error) {
    }

    public void onPostExecute(String json) {
    }
}
