/*
 * Downloads one file on a pool thread: it builds a request with the session headers and, when a
 * part file exists, a Range header, then streams the body into the part file, renames it to the
 * target and saves the record. state moves from DOWNLOADING to FINISHED or STOPPED, and stop() may
 * be called from any thread, which is why state and call are volatile. Listener events are posted
 * to the main thread and always carry the same TaskInfo object this thread keeps updating.
 */
package cn.telvobex.feep.media.attachments.downloader;

import android.os.Handler;
import android.os.Looper;

import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.listener.AttachmentTaskListener;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One running download. It writes to "<file>.part", continuing a part already there when the
 * server answers a range request, and renames it to the task's file once complete. Its record is
 * saved when it starts and when it ends.
 */
public class DownloadTask implements Runnable {

    /**
     * One handler on the main looper, shared by all tasks; post sends every event through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int DOWNLOADING = 1;
    private static final int FINISHED = 2;
    private static final int STOPPED = 3;

    private final TaskInfo taskInfo;
    private final AttachmentRepository repository;
    private final AttachmentTaskListener listener;
    private volatile int state = DOWNLOADING;
    private volatile Call call;

    DownloadTask(TaskInfo taskInfo, AttachmentRepository repository, AttachmentTaskListener listener) {
        this.taskInfo = taskInfo;
        this.repository = repository;
        this.listener = listener;
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public boolean isDownloading() {
        return state == DOWNLOADING;
    }

    public boolean isFinished() {
        return state == FINISHED;
    }

    public int getProgress() {
        // Percent of bytes received, e.g. 1500 of 6000 gives 25; an unknown size of 0 gives 0.
        return taskInfo.fileSize == 0 ? 0 : (int) (taskInfo.downloadSize * 100 / taskInfo.fileSize);
    }

    void stop() {
        // Only a running task can be stopped; a finished one keeps FINISHED.
        if (state != DOWNLOADING) return;
        state = STOPPED;
        Call running = call;
        // Cancelling the call makes the blocking execute or read in run() fail, which lands in the
        // catch and records the partial file.
        if (running != null) running.cancel();
    }

    @Override
    public void run() {
        File target = new File(taskInfo.filePath);
        File part = new File(taskInfo.filePath + ".part");
        target.getParentFile().mkdirs();
        // Bytes already in the part file decide whether to ask for a range.
        long have = part.exists() ? part.length() : 0;
        try {
            AttachmentDirectories directories = repository.getDirectories();
            Request.Builder request = new Request.Builder()
                    .url(directories == null ? taskInfo.url : directories.resolveUrl(taskInfo.url));
            if (directories != null) {
                header(request, "sessionToken", directories.getSessionToken());
                header(request, "userName", directories.getUserName());
                header(request, "deviceToken", directories.getDeviceToken());
            }
            // Example: a part of 1000 bytes asks for "bytes=1000-".
            if (have > 0) request.header("Range", "bytes=" + have + "-");
            call = AppEnvironment.getInstance().getOkHttpClient().newCall(request.build());
            // A stop() that ran before call was set found nothing to cancel; this check catches it
            // so no request is sent, and returning here skips the record save and events.
            if (state != DOWNLOADING) return;
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new java.io.IOException("HTTP " + response.code());
                // 206 means the server sent only the rest, so the part is appended to; any other
                // success restarts at byte 0 and the part is overwritten.
                boolean resumed = response.code() == 206;
                if (!resumed) have = 0;
                taskInfo.downloadSize = have;
                // Total size is what was kept plus what is coming, e.g. 1000 kept and 3000
                // announced give 4000; without a Content-Length the earlier size stays.
                taskInfo.fileSize = body.contentLength() < 0 ? taskInfo.fileSize : have + body.contentLength();
                repository.saveTaskInfo(taskInfo);
                post(AttachmentTaskListener::onTaskStateChanged);
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, resumed)) {
                    byte[] buffer = new byte[8192];
                    // Starting at -1 makes the first chunk post an event; after that one goes out
                    // only when the whole percent changes, so about 101 at most.
                    int lastProgress = -1;
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        taskInfo.downloadSize += read;
                        if (getProgress() != lastProgress) {
                            lastProgress = getProgress();
                            post(AttachmentTaskListener::onTaskProgressChanged);
                        }
                    }
                }
            }
            // An older complete file is removed first so the rename does not meet an existing
            // file.
            if (target.exists()) target.delete();
            if (!part.renameTo(target)) throw new java.io.IOException("cannot move " + part);
            // The bytes actually received become the size, so the record reads complete
            // (downloadSize equals fileSize), which isDownloaded checks.
            taskInfo.fileSize = taskInfo.downloadSize;
            state = FINISHED;
            repository.saveTaskInfo(taskInfo);
            post(AttachmentTaskListener::onTaskFinished);
        } catch (Exception e) {
            state = STOPPED;
            repository.saveTaskInfo(taskInfo);
            post(AttachmentTaskListener::onTaskStateChanged);
        }
    }

    /** Header values travel URL-encoded (names may hold any character). */
    private static void header(Request.Builder request, String name, String value) throws java.io.UnsupportedEncodingException {
        // URL encoding keeps any value within the characters a header allows; null values are left
        // out.
        if (value != null) request.header(name, java.net.URLEncoder.encode(value, "UTF-8"));
    }

    /**
     * Lets post take listener methods by reference, e.g. AttachmentTaskListener::onTaskFinished.
     */
    private interface Event {
        void send(AttachmentTaskListener listener, TaskInfo info);
    }

    private void post(Event event) {
        if (listener != null) MAIN.post(() -> event.send(listener, taskInfo));
    }
}
