/*
 * Keeps download tasks in a process-wide map keyed by attachment id and runs them on a shared pool
 * of three threads, so at most three downloads transfer at once and the rest wait in the pool's
 * queue. start, stop and cancel change the map and the task; events go to the listener of the
 * downloader that started the task, and isDownloaded falls back to the saved records when no task
 * is in the map.
 */
package cn.telvobex.feep.media.attachments.downloader;

import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.listener.AttachmentTaskListener;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.common.AttachmentFileUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's download tasks, shared by every screen: a task started here keeps running when its
 * screen closes, and any downloader finds it by the attachment id.
 */
public class AttachmentDownloader {

    private static final Map<String, DownloadTask> TASKS = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private final AttachmentRepository repository;
    private AttachmentTaskListener listener;

    public AttachmentDownloader(AttachmentRepository repository) {
        this.repository = repository;
    }

    public void setListener(AttachmentTaskListener listener) {
        this.listener = listener;
    }

    /** Starts (or resumes) a download; one already running for the same attachment goes on as it is. */
    public void start(TaskInfo taskInfo) {
        if (taskInfo == null) return;
        DownloadTask running = TASKS.get(taskInfo.taskID);
        // A stopped or finished task with the same id is replaced by a fresh one, which resumes
        // from the part file.
        if (running != null && running.isDownloading()) return;
        // The listener is taken now; a later setListener does not reach tasks already started.
        DownloadTask task = new DownloadTask(taskInfo, repository, listener);
        TASKS.put(taskInfo.taskID, task);
        EXECUTOR.execute(task);
    }

    /** Stops a download and forgets the running task; its part file and record stay. */
    public void stop(TaskInfo taskInfo) {
        if (taskInfo == null) return;
        // Removing first means a later start creates a new task instead of finding the stopped
        // one.
        DownloadTask task = TASKS.remove(taskInfo.taskID);
        if (task != null) task.stop();
    }

    /** Stops a download and throws away what came so far, with its record. */
    public void cancel(TaskInfo taskInfo) {
        if (taskInfo == null) return;
        stop(taskInfo);
        new File(taskInfo.filePath + ".part").delete();
        String[] names = AttachmentFileUtils.splitStorageName(new File(taskInfo.filePath).getName());
        // The record is dropped only when the storage name splits into folder and name and no
        // completed file is there, so a finished download keeps its record.
        if (names != null && !new File(taskInfo.filePath).exists()) repository.removeRecord(names[0], names[1]);
    }

    public DownloadTask getTask(String id) {
        return id == null ? null : TASKS.get(id);
    }

    /** The attachment's file is completely here (its download finished, now or earlier). */
    public boolean isDownloaded(String id) {
        DownloadTask task = getTask(id);
        if (task != null) return task.isFinished();
        TaskInfo info = repository.getDirectories() == null ? null
                : repository.findTaskInfo(repository.getDirectories().getUserDirectory(), id);
        // Without a live task, a record counts as complete only when every byte arrived and the
        // file still exists; without directories it never does.
        return info != null && info.downloadSize == info.fileSize && new File(info.filePath).exists();
    }
}
