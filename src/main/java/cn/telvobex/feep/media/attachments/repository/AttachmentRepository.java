/*
 * Holds one screen's attachment list and is the single entry to downloads and their records.
 * download and cancelDownload go through a lazily made AttachmentDownloader whose listener
 * forwards events to taskListener, except that a finished download is encrypted first. Records of
 * all downloads and groups live in one JSON file in the download folder; every access reads the
 * whole file and writes it back under one static lock. getDownloadProgress combines a live task,
 * the local file and the record into what a list row shows.
 */
package cn.telvobex.feep.media.attachments.repository;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.FileEncryptor;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.crypto.EncryptCallback;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.AttachmentControlGroup;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.downloader.AttachmentDownloader;
import cn.telvobex.feep.media.attachments.downloader.DownloadTask;
import cn.telvobex.feep.media.attachments.listener.AttachmentTaskListener;
import cn.telvobex.feep.media.common.AttachmentFileUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The attachments a screen holds, their downloads, and the record of every download (kept in a
 * file beside the downloads, so a download can be resumed and the download manager lists it).
 * A finished download is encrypted in place before its listener hears of it.
 */
public class AttachmentRepository {

    /**
     * Static because every repository instance reads and writes the same records file; holding it
     * around each read-modify-write keeps concurrent saves from download threads from overwriting
     * each other.
     */
    private static final Object RECORDS_LOCK = new Object();

    private final AttachmentDirectories directories;
    /**
     * Kept in insertion order without duplicates, using Attachment.equals (same class, id and
     * path).
     */
    private final List<Attachment> attachments = new ArrayList<>();
    /**
     * Read at event time through the wrapper in downloader(), so it may be set or changed after
     * downloads have started.
     */
    private AttachmentTaskListener taskListener;
    private AttachmentDownloader downloader;

    public AttachmentRepository(Context context, AttachmentDirectories directories) {
        this.directories = directories;
    }

    public AttachmentRepository(Context context) {
        this(context, null);
    }

    public void setTaskListener(AttachmentTaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public AttachmentDirectories getDirectories() {
        return directories;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void addAttachment(Attachment attachment) {
        if (attachment != null && !attachments.contains(attachment)) attachments.add(attachment);
    }

    public void removeAttachment(Attachment attachment) {
        attachments.remove(attachment);
    }

    /**
     * Created on first use and once per repository; the downloader holds this repository for
     * directories and records.
     */
    private AttachmentDownloader downloader() {
        if (downloader == null) {
            downloader = new AttachmentDownloader(this);
            downloader.setListener(new AttachmentTaskListener() {
                @Override
                public void onTaskStateChanged(TaskInfo taskInfo) {
                    if (taskListener != null) taskListener.onTaskStateChanged(taskInfo);
                }

                @Override
                public void onTaskProgressChanged(TaskInfo taskInfo) {
                    if (taskListener != null) taskListener.onTaskProgressChanged(taskInfo);
                }

                @Override
                public void onTaskFinished(TaskInfo taskInfo) {
                    // The finish event is held back until encryption ends, so taskListener hears
                    // finished only after success, and a state change if encryption failed.
                    encrypt(taskInfo);
                }
            });
        }
        return downloader;
    }

    private void encrypt(TaskInfo taskInfo) {
        new FileEncryptor().encrypt(taskInfo.filePath, new EncryptCallback() {
            @Override
            public void onEncryptSuccess(String plainPath) {
                // Deletes the file at the path the encryptor reports, then sends finished followed
                // by a progress event so a row can redraw.
                new File(plainPath).delete();
                if (taskListener != null) {
                    taskListener.onTaskFinished(taskInfo);
                    taskListener.onTaskProgressChanged(taskInfo);
                }
            }

            @Override
            public void onEncryptFailed(String filePath) {
                // The file at the reported path is deleted and only a state change is sent.
                new File(filePath).delete();
                if (taskListener != null) taskListener.onTaskStateChanged(taskInfo);
            }
        });
    }

    public void download(NetworkAttachment attachment) {
        // An existing record is reused so a restart keeps its file path and resumes the part file;
        // only without one is a new task made, and none when the attachment lacks an id or URL.
        TaskInfo info = findTaskInfo(directories.getUserDirectory(), attachment.getId());
        if (info == null) info = AttachmentFactory.createTaskInfo(attachment, directories);
        if (info != null) downloader().start(info);
    }

    /** Stops the download; what came so far is kept, so downloading it again resumes. */
    public void cancelDownload(NetworkAttachment attachment) {
        // A fresh TaskInfo is enough because stop looks tasks up only by taskID.
        TaskInfo info = AttachmentFactory.createTaskInfo(attachment, directories);
        if (info != null) downloader().stop(info);
    }

    /** Running, finished (encrypted copy there) or recorded; null when it never started. */
    public DownloadProgress getDownloadProgress(Attachment attachment) {
        DownloadTask task = downloader().getTask(attachment.getId());
        DownloadProgress progress = new DownloadProgress();
        // Order matters: a running task wins, then a finished file, then a saved record; e.g. a
        // record of 500 of 2000 bytes with no task and no local file gives state 3 at 25 percent.
        if (task != null && task.isDownloading()) {
            progress.setState(1);
            progress.setProgress(task.getProgress());
            return progress;
        }
        // A local file counts as finished only when no task exists or the task finished; with a
        // stopped task the record decides.
        if (AttachmentFileUtils.getLocalFile(attachment) != null && (task == null || task.isFinished())) {
            progress.setState(2);
            progress.setProgress(100);
            return progress;
        }
        TaskInfo info = findTaskInfo(directories.getUserDirectory(), attachment.getId());
        // Never started and nothing recorded: the row shows no progress.
        if (info == null) return null;
        progress.setState(3);
        progress.setProgress(info.fileSize == 0 ? 0 : (int) (info.downloadSize * 100 / info.fileSize));
        return progress;
    }

    // Records: {"tasks": [TaskInfo], "groups": [AttachmentControlGroup]} in the download folder.

    private static class Records {
        List<TaskInfo> tasks = new ArrayList<>();
        List<AttachmentControlGroup> groups = new ArrayList<>();
    }

    private static File recordsFile() {
        return new File(FeepCore.getServiceProvider().getDownloadPath(), "download_records.json");
    }

    /**
     * A missing, unreadable or malformed file, or JSON null, all give empty records, so the next
     * write replaces the file.
     */
    private static Records readRecords() {
        File file = recordsFile();
        if (!file.exists()) return new Records();
        try (Reader reader = new FileReader(file)) {
            Records records = JsonUtils.getInstance().getGson().fromJson(reader, new TypeToken<Records>() {
            }.getType());
            return records == null ? new Records() : records;
        } catch (IOException | RuntimeException e) {
            return new Records();
        }
    }

    private static void writeRecords(Records records) {
        File file = recordsFile();
        // Creates the download folder if needed; a write error is only printed and not passed to
        // the caller.
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            JsonUtils.getInstance().getGson().toJson(records, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean inUserDirectory(TaskInfo info, String userDirectory) {
        // Matches on the name of the folder holding the file, which is the user folder for paths
        // made by AttachmentFactory.
        return info.filePath != null && TextUtils.equals(new File(info.filePath).getParentFile().getName(), userDirectory);
    }

    public TaskInfo findTaskInfo(String userDirectory, String id) {
        synchronized (RECORDS_LOCK) {
            for (TaskInfo info : readRecords().tasks) {
                // Returns the first record with this id inside the user's folder, so other users'
                // downloads of the same attachment are not found.
                if (TextUtils.equals(info.taskID, id) && inUserDirectory(info, userDirectory)) return info;
            }
            return null;
        }
    }

    /** Records a download (replacing the earlier record of the same file). */
    public void saveTaskInfo(TaskInfo taskInfo) {
        synchronized (RECORDS_LOCK) {
            Records records = readRecords();
            // Walking backwards lets entries be removed while looping; removing by file path keeps
            // one record per file and puts the newest save at the end.
            for (int i = records.tasks.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(records.tasks.get(i).filePath, taskInfo.filePath)) records.tasks.remove(i);
            }
            records.tasks.add(taskInfo);
            writeRecords(records);
        }
    }

    /** The recorded downloads of a user, oldest first. */
    public Observable<List<TaskInfo>> queryAttachments(String userDirectory) {
        // The read runs only when subscribed, on whatever scheduler the caller picks; order is
        // that of the file, where each save moves its record to the end.
        return Observable.fromCallable(() -> {
            List<TaskInfo> list = new ArrayList<>();
            synchronized (RECORDS_LOCK) {
                for (TaskInfo info : readRecords().tasks) {
                    if (inUserDirectory(info, userDirectory)) list.add(info);
                }
            }
            return list;
        });
    }

    public AttachmentControlGroup findGroup(String taskDirectory, String storageName) {
        synchronized (RECORDS_LOCK) {
            // The given folder name goes through AttachmentFileUtils.toDirectoryName before it is
            // compared with taskId.
            String directoryName = AttachmentFileUtils.toDirectoryName(taskDirectory);
            for (AttachmentControlGroup group : readRecords().groups) {
                if (TextUtils.equals(group.taskId, directoryName) && TextUtils.equals(group.storageName, storageName)) return group;
            }
            return null;
        }
    }

    public void saveGroup(AttachmentControlGroup group) {
        synchronized (RECORDS_LOCK) {
            Records records = readRecords();
            // Appended without checking for an equal group; findGroup returns the first match.
            records.groups.add(group);
            writeRecords(records);
        }
    }

    /** Forgets the download kept under "<directoryName>_<storageName>" and its group. */
    public void removeRecord(String directoryName, String storageName) {
        synchronized (RECORDS_LOCK) {
            Records records = readRecords();
            // Example: folder "u1" and name "f.bin" match only records whose file is named
            // "u1_f.bin".
            String fileName = directoryName + "_" + storageName;
            for (int i = records.tasks.size() - 1; i >= 0; i--) {
                String path = records.tasks.get(i).filePath;
                if (path != null && TextUtils.equals(new File(path).getName(), fileName)) records.tasks.remove(i);
            }
            // Groups are matched by the same folder and storage name pair, so a file's record and
            // its group are dropped together.
            for (int i = records.groups.size() - 1; i >= 0; i--) {
                AttachmentControlGroup group = records.groups.get(i);
                if (TextUtils.equals(group.taskId, directoryName) && TextUtils.equals(group.storageName, storageName)) records.groups.remove(i);
            }
            writeRecords(records);
        }
    }
}
