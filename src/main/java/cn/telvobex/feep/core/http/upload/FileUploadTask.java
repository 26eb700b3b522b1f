/*
 * Collects a FileRequest, a progress listener and a response listener through setters. start then
 * builds the multipart body, wraps it so each written chunk reports progress, and hands the
 * request to AppEnvironment.enqueue. The context is passed to enqueue as the owner, which stops
 * delivery once that screen is gone. The returned handle is kept so that cancel can stop the call.
 */
package cn.telvobex.feep.core.http.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Map;

import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.http.listener.UploadProgressListener;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseListener;
import cn.telvobex.feep.core.network.entry.ProgressRequestBody;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.RequestHandle;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads the files of a FileRequest together with its request in one multipart POST (format:
 * see AppEnvironment). Progress and the outcome are reported on the main thread, and not at all
 * once the screen given as context is gone.
 */
public class FileUploadTask {

    /**
     * Every file part gets this generic type, whatever the file contains.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Progress reports come from the network thread and are posted here.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private FileRequest request;
    private UploadProgressListener progressCallback;
    private ResponseListener<?> responseCallback;
    private RequestHandle handle;

    public FileUploadTask(Context context) {
        this.context = context;
    }

    public void setRequest(FileRequest request) {
        this.request = request;
    }

    public void setProgressCallback(UploadProgressListener progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void setResponseCallback(ResponseListener<?> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * setRequest must be called first, because start reads request without a check. Calling start
     * again sends a new upload and replaces the handle.
     */
    public void start() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestContent content = request.getRequestContent();
        if (content != null) {
            // The same namespace and body pair as ordinary requests, so the server reads the call
            // in the same way.
            body.addFormDataPart("namespace", content.getNameSpace());
            body.addFormDataPart("body", JsonUtils.getInstance().toJson(content));
        }
        FileRequestContent files = request.getFileContent();
        if (files != null) {
            // addField skips null values, so an unset field is left out rather than sent empty.
            addField(body, "attachmentGUID", files.getAttachmentGUID());
            addField(body, "updateType", files.getUpdateType());
            addField(body, "audioTime", files.getAudioTime());
            if (files.getValueMap() != null) {
                for (Map.Entry<String, String> pair : files.getValueMap().entrySet()) addField(body, pair.getKey(), pair.getValue());
            }
            if (files.getFiles() != null) {
                for (String path : files.getFiles()) {
                    File file = new File(path);
                    // Each file gets its own part, all named "file" and carrying the file's name;
                    // the content is read when the body is written.
                    body.addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM, file));
                }
            }
        }
        // Called directly, on the thread that calls start, before the request is queued.
        if (progressCallback != null) progressCallback.onPreExecute();
        AppEnvironment environment = AppEnvironment.getInstance();
        RequestBody progressBody = new ProgressRequestBody(body.build(), (written, total, done) -> {
            // Each written chunk makes a separate post, so many can queue up during a large
            // upload.
            if (progressCallback != null) MAIN.post(() -> progressCallback.onProgressUpdate(written, total, done));
        });
        Request http = new Request.Builder().url(environment.getServerAddress() + AppEnvironment.UPLOAD_PATH)
                .post(progressBody).build();
        // The URL is the server address plus UPLOAD_PATH. The context acts as the owner that must
        // be alive for the response listener to hear the outcome.
        handle = environment.enqueue(http, responseCallback, progressCallback, context);
    }

    /**
     * Does nothing before start. A canceled call reports nothing, because enqueue ignores failures
     * of canceled calls.
     */
    public void cancel() {
        if (handle != null) handle.cancel();
    }

    private static void addField(MultipartBody.Builder body, String name, String value) {
        if (value != null) body.addFormDataPart(name, value);
    }
}
