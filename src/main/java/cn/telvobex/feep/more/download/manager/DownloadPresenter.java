/*
 * Manages offline attachment downloads for a DownloadView: it loads the saved attachment list,
 * starts, cancels and resets downloads, and reports progress and state. It builds an
 * AttachmentRepository from the view's Context and an AttachmentDownloader that reports back
 * through this class's AttachmentTaskListener methods. loadAttachments fills the attachments
 * field, which onTaskProgressChanged searches to turn a task into a list position, so a load must
 * complete before progress can be mapped. A finished download is passed to FileEncryptor, and
 * after encryption succeeds the file at the reported path is deleted and the view is told.
 */
package cn.telvobex.feep.more.download.manager;

import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.FileEncryptor;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.crypto.EncryptCallback;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.AttachmentControlGroup;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.repository.AttachmentFactory;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.downloader.AttachmentDownloader;
import cn.telvobex.feep.media.attachments.downloader.DownloadTask;
import cn.telvobex.feep.media.attachments.listener.AttachmentTaskListener;
import cn.telvobex.feep.media.common.AttachmentFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadPresenter implements AttachmentTaskListener {

    private DownloadView view;
    private AttachmentRepository repository;
    private AttachmentDirectories config;
    private AttachmentDownloader downloader;
    /**
     * The last list delivered to the view; the indexes reported through onDownloadProgressChange
     * are positions in this list.
     */
    private List<Attachment> attachments;

    public DownloadPresenter(DownloadView view, AttachmentDirectories config) {
        this.config = config;
        this.view = view;
        this.repository = new AttachmentRepository(view.getContext());
        this.downloader = new AttachmentDownloader(repository);
        this.downloader.setListener(this);
    }

    @Override
    public void onTaskStateChanged(TaskInfo taskInfo) {

    }

    @Override
    public void onTaskFinished(TaskInfo taskInfo) {
        // After encryption succeeds, the file at the path the callback reports is deleted if
        // present, and then the view is notified. Encryption failure triggers no view callback.
        new FileEncryptor().encrypt(taskInfo.filePath, new EncryptCallback() {
            @Override
            public void onEncryptSuccess(String filePath) {
                final File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                view.onDownloadFinished();
            }

            @Override
            public void onEncryptFailed(String filePath) {

            }
        });
    }

    @Override
    public void onTaskProgressChanged(TaskInfo taskInfo) {
        // The scan runs on an io thread. A match needs id, name and path to equal the task's ID,
        // file name and URL. For example, a match at index 2 emits 2, and the view gets
        // onDownloadProgressChange(2). With no match the stream completes and the view is not
        // called.
        Observable.unsafeCreate(new ObservableSource<Integer>() {
            @Override
            public void subscribe(Observer<? super Integer> emitter) {
                for (int i = 0; i < attachments.size(); i++) {
                    final Attachment attachment = attachments.get(i);
                    if (TextUtils.equals(attachment.getId(), taskInfo.taskID) && TextUtils.equals(attachment.name, taskInfo.fileName) && TextUtils.equals(attachment.path, taskInfo.url)) {
                        emitter.onNext(i);
                        break;
                    }
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        view.onDownloadProgressChange(integer);
                    }
                });
    }

    public void syncAttachments(List<Attachment> attachments) {
        for (Attachment attachment : attachments) {
            // Each attachment must be a NetworkAttachment; any other type throws
            // ClassCastException here.
            NetworkAttachment networkAttachment = (NetworkAttachment) attachment;
            TaskInfo taskInfo = AttachmentFactory.createTaskInfo(networkAttachment, config);
            if (taskInfo != null) {
                // For each attachment the running download is stopped, its repository record is
                // removed and its local file is deleted, so it starts again from nothing.
                downloader.stop(taskInfo);

                File destFile = new File(taskInfo.filePath);
                String[] nameParts = AttachmentFileUtils.splitStorageName(destFile.getName());
                // The record is removed only when the storage name splits into parts; when
                // splitStorageName returns null, the record stays.
                if (nameParts != null) {
                    repository.removeRecord(nameParts[0], nameParts[1]);
                }
                if (destFile.exists()) {
                    destFile.delete();
                }
            }
        }

        // The reload uses the user ID from the core user protocol, not the directory from config.
        String userDirectory = FeepCore.getCircleTransformation().getUserId();
        loadAttachments(userDirectory);
    }


    public void startDownload(Attachment attachment) {
        // A stored TaskInfo is reused so the download continues from the saved record; a new one
        // is built from the attachment only when none exists.
        TaskInfo taskInfo = repository.findTaskInfo(config.getUserDirectory(), attachment.getId());
        if (taskInfo == null) {
            taskInfo = AttachmentFactory.createTaskInfo((NetworkAttachment) attachment, config);
        }
        final String fileDirectory = taskInfo.taskID;
        // The control group is keyed by the task ID and a storage name derived from the real file
        // name.
        final String fileName = CollectionUtils.toStorageName(taskInfo.fileName);

        AttachmentControlGroup group = repository.findGroup(fileDirectory, fileName);
        // A group is created once per file and maps the storage name back to the real file name;
        // later starts find the saved group.
        if (group == null) {
            group = new AttachmentControlGroup();
            group.taskId = AttachmentFileUtils.toDirectoryName(fileDirectory);
            group.storageName = fileName;
            group.realName = taskInfo.fileName;
            repository.saveGroup(group);
        }
        downloader.start(taskInfo);
    }

    // States: 1 = downloading, 2 = finished, 3 = recorded but not running
    public DownloadProgress getDownloadState(Attachment attachment) {
        // A live task comes first: state 1 with a percent while downloading, or 2 once finished. A
        // task in neither condition yields a progress with no state set. For example, 300 of 1200
        // bytes gives 30000 / 1200 = 25, and a zero file size gives 0.
        final DownloadTask downloadTask = downloader.getTask(attachment.getId());
        if (downloadTask != null) {
            DownloadProgress downloadProgress = new DownloadProgress();
            if (downloadTask.isDownloading()) {
                final TaskInfo taskInfo = downloadTask.getTaskInfo();
                downloadProgress.setState(1);
                final long fileSize = taskInfo.fileSize;
                final int progress = fileSize == 0 ? 0 : (int) (taskInfo.downloadSize * 100 / fileSize);
                downloadProgress.setProgress(progress);
            } else if (downloadTask.isFinished()) {
                downloadProgress.setState(2);
            }
            return downloadProgress;
        }

        // With no live task, a stored record gives state 3 with its saved percent; null means the
        // attachment has no record at all.
        final TaskInfo taskInfo = repository.findTaskInfo(config.getUserDirectory(), attachment.getId());
        DownloadProgress downloadProgress = null;
        if (taskInfo != null) {
            downloadProgress = new DownloadProgress();
            downloadProgress.setState(3);
            final long fileSize = taskInfo.fileSize;
            final int progress = fileSize == 0 ? 0 : (int) (taskInfo.downloadSize * 100 / fileSize);
            downloadProgress.setProgress(progress);
        }
        return downloadProgress;
    }

    public void loadAttachments(String userDirectory) {
        // Each queried record is flattened, converted to an Attachment and collected; the result
        // is then copied into a new ArrayList before delivery.
        repository.queryAttachments(userDirectory)
                .flatMap(items -> Observable.fromIterable(items))
                .map(item -> AttachmentFactory.toAttachment(item))
                .toList()
                .map(new Function<List<Attachment>, List<Attachment>>() {
                    @Override
                    public List<Attachment> apply(List<Attachment> items) {
                        return new ArrayList<>(items);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Attachment>>() {
                    @Override
                    public void accept(List<Attachment> loadedAttachments) {
                        // The list is stored before the view is notified, so progress lookups use
                        // the same positions the view shows.
                        attachments = loadedAttachments;
                        view.onAttachmentsLoaded(loadedAttachments);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // load failures are ignored
                    }
                });
    }

    public void cancelDownload(Attachment attachment) {
        // The TaskInfo is built fresh from the attachment rather than looked up in the repository,
        // and the downloader cancels with it.
        TaskInfo taskInfo = AttachmentFactory.createTaskInfo(((NetworkAttachment) attachment), config);
        if (downloader != null) {
            downloader.cancel(taskInfo);
        }
    }
}
