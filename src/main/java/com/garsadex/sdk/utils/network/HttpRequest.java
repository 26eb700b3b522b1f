package com.garsadex.sdk.utils.network;

import com.garsadex.sdk.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A GET request over HttpURLConnection, as the app store downloader uses it: timeouts and
 * headers are set on the connection before the reply is read, then receive copies the body to a
 * stream and reports progress. The connection opens when the reply is first read.
 */
public class HttpRequest {

    /**
     * Told the byte count so far and the length of this reply after each chunk received.
     */
    public interface UploadProgress {
        void onUpload(long uploaded, long total);
    }

    public static class Base64 {
        /**
         * URL-safe Base64 of the text's UTF-8 bytes, no padding line breaks; fit for a file name.
         */
        public static String encode(String text) {
            try {
                return android.util.Base64.encodeToString(text.getBytes("UTF-8"),
                        android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final HttpURLConnection mConnection;
    private UploadProgress mProgress;
    private long mTotalBegin;

    private HttpRequest(HttpURLConnection connection) {
        mConnection = connection;
    }

    public static HttpRequest get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        return new HttpRequest(connection);
    }

    public HttpRequest connectTimeout(int millis) {
        mConnection.setConnectTimeout(millis);
        return this;
    }

    public HttpRequest readTimeout(int millis) {
        mConnection.setReadTimeout(millis);
        return this;
    }

    public HttpURLConnection getConnection() {
        return mConnection;
    }

    /**
     * Length of the reply body from its Content-Length, or -1 when unknown or the request failed.
     */
    public int contentLength() {
        return mConnection.getContentLength();
    }

    public int code() throws IOException {
        return mConnection.getResponseCode();
    }

    public boolean ok() throws IOException {
        return code() == HttpURLConnection.HTTP_OK;
    }

    /**
     * Bytes already held before this reply (a resumed download): progress counts from there.
     */
    public HttpRequest setTotalBegin(long totalBegin) {
        mTotalBegin = totalBegin;
        return this;
    }

    public HttpRequest progress(UploadProgress progress) {
        mProgress = progress;
        return this;
    }

    /**
     * Copies the reply body to out, reporting progress after each chunk. out is not closed.
     */
    public HttpRequest receive(OutputStream out) throws IOException {
        long total = contentLength();
        long received = mTotalBegin;
        InputStream in = mConnection.getInputStream();
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                received += n;
                if (mProgress != null) {
                    mProgress.onUpload(received, total);
                }
            }
            out.flush();
        } finally {
            IOUtils.closeQuietly(in);
        }
        return this;
    }

    public HttpRequest disconnect() {
        mConnection.disconnect();
        return this;
    }

    /**
     * Lower-case hex MD5 of the file's content, or null when it cannot be read.
     */
    public static String md5(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return com.garsadex.sdk.https.HttpRequest.toHexString(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            IOUtils.closeQuietly(in);
        }
    }
}
