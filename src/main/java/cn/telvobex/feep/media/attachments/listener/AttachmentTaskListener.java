/*
 * DownloadTask posts these through the main looper; the repository sends onTaskFinished only after
 * encryption has succeeded.
 */
package cn.telvobex.feep.media.attachments.listener;

import cn.telvobex.feep.media.attachments.bean.TaskInfo;

/**
 * Hears what happens to downloads: a task started, stopped or failed, made progress, or finished
 * (its file is complete). Called on the main thread; override what is needed.
 */
public interface AttachmentTaskListener {

    default void onTaskStateChanged(TaskInfo taskInfo) {
    }

    default void onTaskProgressChanged(TaskInfo taskInfo) {
    }

    default void onTaskFinished(TaskInfo taskInfo) {
    }
}
