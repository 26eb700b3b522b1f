/*
 * Downloads a file, encrypts it and decrypts a copy to open it, reporting every step to a single
 * AttachmentListener. The task manager, a same-named class built on an AttachmentRepository, does
 * the actual transfer; its callbacks turn into percentages, failure reports or the encrypt step. A
 * finished download is encrypted, the plain file deleted, and the encrypted copy decrypted into
 * the decrypted directory, whose file is then wrapped in an open intent. Call
 * setAttachmentListener before downloadFile, because events sent earlier go to an empty listener.
 */
package cn.telvobex.feep.media.attachments;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.callback.DecryptCallback;
import cn.telvobex.feep.core.common.FileDecryptor;
import cn.telvobex.feep.core.common.FileEncryptor;
import cn.telvobex.feep.core.crypto.EncryptCallback;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.downloader.DownloadTask;
import cn.telvobex.feep.media.attachments.listener.AttachmentListener;
import cn.telvobex.feep.media.attachments.listener.AttachmentTaskListener;
import cn.telvobex.feep.media.attachments.repository.AttachmentFactory;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.common.AttachmentFileUtils;
import cn.telvobex.feep.media.common.FileIconResolver;

import java.io.File;

/**
 * Fetches a file to open it: downloads it (unless its encrypted copy is already here), encrypts
 * the download, decrypts a copy and hands over the intent that opens it. The download itself runs
 * in the app's task manager, so it can be left to finish in the background.
 */
public class AttachmentDownloader {

    private final Context context;
    private final AttachmentDirectories directories;
    /**
     * Fully qualified because the task manager's class has the same simple name as this one.
     */
    private final cn.telvobex.feep.media.attachments.downloader.AttachmentDownloader taskManager;
    /**
     * An empty default listener lets every callback be invoked without null checks.
     */
    private AttachmentListener attachmentListener = new AttachmentListener() {
    };

    public AttachmentDownloader(Context context, AttachmentDirectories directories) {
        this.context = context;
        this.directories = directories;
        taskManager = new cn.telvobex.feep.media.attachments.downloader.AttachmentDownloader(new AttachmentRepository(context, directories));
        taskManager.setListener(new AttachmentTaskListener() {
            @Override
            public void onTaskStateChanged(TaskInfo taskInfo) {
                DownloadTask task = taskManager.getTask(taskInfo.taskID);
                // Any state change that leaves the task missing, or neither downloading nor
                // finished (for example stopped), is reported as a failed download.
                if (task == null || !task.isDownloading() && !task.isFinished()) {
                    attachmentListener.onDownloadFailed();
                }
            }

            @Override
            public void onTaskProgressChanged(TaskInfo taskInfo) {
                // Percent of bytes received, multiplied before dividing: 512 of 2048 bytes gives
                // 25; an unknown size of 0 reports 0 instead of dividing by zero.
                attachmentListener.onDownloadProgressChange(taskInfo.fileSize == 0 ? 0 : (int) (taskInfo.downloadSize * 100 / taskInfo.fileSize));
            }

            @Override
            public void onTaskFinished(TaskInfo taskInfo) {
                encryptAndOpen(taskInfo);
            }
        });
    }

    public void setAttachmentListener(AttachmentListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    public cn.telvobex.feep.media.attachments.downloader.AttachmentDownloader getTaskManager() {
        return taskManager;
    }

    /**
     * Wraps the url, id and name in a NetworkAttachment so that AttachmentFactory works out the
     * target paths; its result may be null, which downloadFile reports as a failure.
     */
    public TaskInfo createTaskInfo(String url, String id, String name) {
        NetworkAttachment attachment = new NetworkAttachment();
        attachment.setId(id);
        attachment.name = name;
        attachment.path = url;
        return AttachmentFactory.createTaskInfo(attachment, directories);
    }

    public void downloadFile(String url, String id, String name) {
        TaskInfo info = createTaskInfo(url, id, name);
        if (info == null) {
            attachmentListener.onDownloadFailed();
            return;
        }
        // With no task running for this id and the encrypted file already at filePath, the
        // download is skipped and the file is decrypted straight away; otherwise the task manager
        // starts it.
        if (taskManager.getTask(id) == null && new File(info.filePath).exists()) {
            decryptAndOpen(info);
        } else {
            taskManager.start(info);
        }
    }

    private void encryptAndOpen(TaskInfo info) {
        // On success the plain download is deleted so that only the encrypted copy stays; on
        // failure the file at the given path is deleted and the download is reported as failed.
        new FileEncryptor().encrypt(info.filePath, new EncryptCallback() {
            @Override
            public void onEncryptSuccess(String plainPath) {
                new File(plainPath).delete();
                decryptAndOpen(info);
            }

            @Override
            public void onEncryptFailed(String filePath) {
                new File(filePath).delete();
                attachmentListener.onDownloadFailed();
            }
        });
    }

    private void decryptAndOpen(TaskInfo info) {
        // The decrypted copy takes the last path segment of fileName, so an earlier copy of the
        // same file is written to the same place.
        File decrypted = new File(directories.getDecryptedDirectory(), new File(info.fileName).getName());
        new FileDecryptor().decrypt(info.filePath, decrypted.getPath(), new DecryptCallback() {
            @Override
            public void onDecryptProgress(int progress) {
                attachmentListener.onDecryptProgressChange(progress);
            }

            @Override
            public void onDecryptSuccess(File file) {
                String mimeType = AttachmentFileUtils.getMimeType(FileIconResolver.getFileType(info.fileName));
                if (TextUtils.isEmpty(mimeType)) mimeType = "*/*";
                attachmentListener.prepareOpenAttachment(AttachmentFileUtils.createOpenIntent(context, file.getPath(), mimeType));
            }

            @Override
            public void onDecryptFailed() {
                attachmentListener.onDecryptFailed();
            }
        });
    }
}
