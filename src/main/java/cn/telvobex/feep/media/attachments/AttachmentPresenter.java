/*
 * Keeps an attachment screen's list in step with picked paths and network attachments, and routes
 * each preview to playback, opening, decryption or download. The repository holds the list. The
 * presenter sorts local paths into three lists (cache media, external media, documents), which the
 * sync and upload queries use. refreshView pushes the repository list to the view after each
 * change. Download progress comes back through the repository's task listener and is turned into a
 * list index off the main thread. initAttachments must run before addAttachment, syncDocuments or
 * syncExternal, because it creates the document and external lists.
 */
package cn.telvobex.feep.media.attachments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.FileDecryptor;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.FileDetailKt;
import cn.telvobex.feep.core.callback.DecryptCallback;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.repository.AttachmentFactory;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.listener.AttachmentTaskListener;
import cn.telvobex.feep.media.common.AttachmentFileUtils;
import cn.telvobex.feep.media.util.VideoIntentFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AttachmentPresenter implements AttachmentTaskListener {
    private AttachmentView view;
    private AttachmentRepository repository;
    private Context context;

    /**
     * Media paths in the app cache: those added one at a time through addAttachment and, from
     * initAttachments, those under the service provider's cache path; getPendingUploadPaths leaves
     * these out.
     */
    private List<String> cachePaths;
    /**
     * Non-media local paths; created only in initAttachments, so it is null before that call.
     */
    private List<String> documentPaths;
    /**
     * Media paths outside the cache root, filled in initAttachments and kept in step by
     * syncExternal.
     */
    private List<String> externalPaths;

    AttachmentPresenter(Context context, AttachmentView view,AttachmentDirectories directories) {
        this.context = context;
        this.view = view;
        this.cachePaths = new ArrayList<>();
        this.repository = new AttachmentRepository((Context) view,directories);
        // Registers for task callbacks so onTaskProgressChanged can notify the view.
        this.repository.setTaskListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onTaskProgressChanged(TaskInfo info) {
        // Searches the repository list on an IO thread and delivers the index on the main thread;
        // only the first match is emitted, and when nothing matches the stream completes without
        // calling the view.
        Observable.<Integer>unsafeCreate(emitter -> {
            List<Attachment> attachments = repository.getAttachments();
            for (int index = 0; index < attachments.size(); index++) {
                Attachment attachment = attachments.get(index);
                // 通过 id、name 和 url 找出任务对应的附件
                if (TextUtils.equals(attachment.getId(), info.taskID)
                        && TextUtils.equals(attachment.name, info.fileName)
                        && TextUtils.equals(attachment.path, info.url)) {
                    emitter.onNext(index);
                    break;
                }
            }
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::attachmentDownloadProgressChange);
    }

    @Override
    public void onTaskStateChanged(TaskInfo taskInfo) {
    }

    /**
     * Fixed limit of 20, shared by canAddMore and getRemainingSlots.
     */
    public int getMaxCount() {
        return 20;
    }

    /**
     * Collects local media that still need uploading: network attachments and anything in
     * cachePaths are skipped, so with cachePaths [a] and local media a and b the result is [b].
     */
    public List<String> getPendingUploadPaths() {
        List<String> uploadPaths = new ArrayList<>();
        List<Attachment> attachments = repository.getAttachments();
        for (Attachment attachment : attachments) {
            if (attachment instanceof NetworkAttachment) {
                continue;
            }
            if (isCached(attachment.path)) {
                continue;
            }
            if (AttachmentFileUtils.isMedia(attachment)) {
                uploadPaths.add(attachment.path);
            }
        }
        return uploadPaths;

    }

    /**
     * 获取本地停留的路径，不包括网络停留
     */
    public List<String> getLocalPaths() {
        // Only plain local documents remain, because network, media and special files are all
        // filtered out.
        List<String> localPaths = new ArrayList<>();
        List<Attachment> attachments = repository.getAttachments();
        for (Attachment attachment : attachments) {
            if (attachment instanceof NetworkAttachment) {
                continue;
            }
            if (AttachmentFileUtils.isMedia(attachment)) {
                continue;
            }
            if (AttachmentFileUtils.isSpecialFile(attachment)) {
                continue;
            }
            localPaths.add(attachment.path);
        }
        return localPaths;
    }

    /**
     * With 19 attachments this returns true, with 20 false.
     */
    public boolean canAddMore() {
        int maxCount = getMaxCount();
        int currentCount = repository.getAttachments().size();
        return currentCount < maxCount;
    }

    private boolean isCached(String path) {
        if (CollectionUtils.isEmpty(cachePaths)) return false;
        return cachePaths.contains(path);
    }

    /**
     * Paths that AttachmentFactory turns into an attachment go to cachePaths when media and to
     * documentPaths otherwise, then into the repository and the view.
     */
    public void addAttachment(String path) {
        Attachment attachment = AttachmentFactory.fromPath(path);
        if (attachment == null) return;
        if (AttachmentFileUtils.isMedia(attachment)) {
            cachePaths.add(attachment.path);
        } else {
            documentPaths.add(attachment.path);
        }
        repository.addAttachment(attachment);
        refreshView();
    }

    public void syncDocuments(List<String> targetDocuments) {
        syncPaths(targetDocuments, this.documentPaths);
    }

    /** Pictures picked from the gallery (media outside the app's cache). */
    public List<String> getExternalPaths() {
        return externalPaths;
    }

    public void syncExternal(List<String> targetExternal) {
        syncPaths(targetExternal, this.externalPaths);
    }

    private void syncPaths(List<String> targetPaths, List<String> cachedPaths) {
        //若 cachedPaths 为空
        if (CollectionUtils.isEmpty(cachedPaths)) {
            // With nothing tracked yet, every target path is adopted and added; the view refreshes
            // only if AttachmentFactory built at least one attachment.
            cachedPaths.addAll(targetPaths);
            boolean viewChanged = addPaths(targetPaths);
            if (viewChanged) refreshView();
            return;
        }
        //若 targetPaths 为空
        if (CollectionUtils.isEmpty(targetPaths)) {
            // An empty target removes each tracked path from the repository, rebuilt as an
            // attachment, then clears the tracked list and refreshes.
            List<Attachment> attachments = AttachmentFactory.fromPaths(cachedPaths);
            if (!CollectionUtils.isEmpty(attachments)) {
                for (Attachment attachment : attachments) {
                    repository.removeAttachment(attachment);
                }
            }
            cachedPaths.clear();
            refreshView();
            return;
        }
        //包含交集的情况
        List<String> removedPaths = new ArrayList<>();
        // Worked case: tracked [a, b] and target [b, c] give removed [a], tracked [b] after
        // retainAll, the caller's target list reduced in place to [c], and tracked [b, c] after
        // the merge.
        removedPaths.addAll(cachedPaths);
        //取的差集
        removedPaths.removeAll(targetPaths);

        //取出交集
        cachedPaths.retainAll(targetPaths);

        //取出差集
        targetPaths.removeAll(cachedPaths);

        //重新整合两集合
        cachedPaths.addAll(targetPaths);

        // Only paths missing from the target are removed from the repository.
        List<Attachment> attachments = AttachmentFactory.fromPaths(removedPaths);
        if (!CollectionUtils.isEmpty(attachments)) {
            for (Attachment attachment : attachments) {
                repository.removeAttachment(attachment);
            }
        }

        // addPaths receives the whole merged list, [b, c] in the example, not only the new paths.
        boolean viewChanged = addPaths(cachedPaths);
        if (viewChanged) refreshView();
    }

    /**
     * Returns true only when at least one attachment was built and added, which tells the caller
     * whether to refresh.
     */
    private boolean addPaths(List<String> targetPaths) {
        if (CollectionUtils.isEmpty(targetPaths)) return false;

        List<Attachment> attachments = AttachmentFactory.fromPaths(targetPaths);
        if (CollectionUtils.isEmpty(attachments)) return false;

        for (Attachment attachment : attachments) {
            repository.addAttachment(attachment);
        }

        return true;
    }

    /**
     * Refreshes once after all removals rather than after each item.
     */
    public void removeAttachments(List<Attachment> attachments) {
        for (Attachment attachment : attachments) {
            repository.removeAttachment(attachment);
        }
        refreshView();
    }

    private void refreshView() {
        List<Attachment> attachments = repository.getAttachments();
        view.showAttachments(attachments);
    }

    public void downloadAttachment(Attachment attachment) {
        // Only network attachments can be downloaded; local ones are ignored.
        if (attachment instanceof NetworkAttachment) {
            repository.download((NetworkAttachment) attachment);
        }
    }

    //取消下载
    public void cancelDownload(Attachment attachment){
        if (attachment instanceof NetworkAttachment) {
            repository.cancelDownload((NetworkAttachment) attachment);
        }
    }

    /**
     * Packs the current list for the caller: local entries as paths under "extra_local_file",
     * network entries as parcelables under "extra_network_file"; null entries are skipped.
     */
    public Intent buildResultIntent() {
        Intent intent = new Intent();
        List<Attachment> attachments = repository.getAttachments();
        ArrayList<String> localFiles = new ArrayList<>();
        ArrayList<NetworkAttachment> networkFiles = new ArrayList<>();
        for (final Attachment attachment : attachments) {
            if (attachment == null) continue;
            if (attachment instanceof NetworkAttachment) {
                networkFiles.add((NetworkAttachment) attachment);
            } else {
                localFiles.add(attachment.path);
            }
        }
        intent.putStringArrayListExtra("extra_local_file", localFiles);
        intent.putParcelableArrayListExtra("extra_network_file", networkFiles);
        return intent;
    }

    public DownloadProgress getAttachmentState(Attachment attachment) {
        return repository.getDownloadProgress(attachment);
    }

    /**
     * 附件展示时调用，区分来源或者连接来源，做打开或下载
     */
    private void viewNetworkAttachment(Attachment attachment) {
        AttachmentDirectories directories = this.repository.getDirectories();
        // The encrypted copy is looked up in the encrypted directory by a name built from id and
        // name; whether it exists decides between decrypting and downloading.
        String encryptedName = AttachmentFileUtils.buildEncryptedName(attachment.getId(), attachment.name);
        File encryptedFile = new File(directories.getEncryptedDirectory() + File.separator + encryptedName);
        //被加密附件
        if (encryptedFile.exists()) {
            //对比解密后的文件存在不存在或损坏
            File decryptedDir = new File(directories.getDecryptedDirectory() + File.separator);
            File decryptedFile = new File(directories.getDecryptedDirectory() + File.separator + attachment.name);
            // Rejects a name that resolves outside the decrypted directory, for example one
            // containing "..", and reports it as a decryption failure.
            if (!isInsideDirectory(decryptedDir, decryptedFile)) {
                view.decryptFileFailed();
                return;
            }
            // Decrypts again when no plain copy exists or its modification time differs from the
            // encrypted file's; otherwise the existing copy is opened directly.
            if (!decryptedFile.exists() || decryptedFile.lastModified() != encryptedFile.lastModified()) {
                new FileDecryptor().decrypt(encryptedFile.getPath(), decryptedFile.getPath(), new DecryptCallback() {
                    @Override
                    public void onDecryptProgress(int progress) {
                        view.decryptProgressChange(progress);
                    }

                    @Override
                    public void onDecryptSuccess(File outputFile) {
                        // Opens the output at the path the decryptor reports.
                        viewAttachment(attachment, outputFile.getPath());
                    }

                    @Override
                    public void onDecryptFailed() {
                        view.decryptFileFailed();
                    }
                });
            } else {
                viewAttachment(attachment, decryptedFile.getPath());
            }
        }
        //本地不存在，下载附件
        else {
            // Reached only from previewAttachment with a NetworkAttachment, so the cast holds.
            repository.download((NetworkAttachment) attachment);
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The added trailing
     * separator keeps directory "/d/dec" from matching a file under "/d/decrypted". Any
     * IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public void previewAttachment(Attachment attachment) {
        if (attachment instanceof NetworkAttachment) {
            viewNetworkAttachment(attachment);
        } else {
            // Local attachments open from their own path, so no override path is passed.
            viewAttachment(attachment, null);
        }
    }

    /**
     * 附件展示时调用，区分附件类型，做预览打开操作
     */
    private void viewAttachment(Attachment attachment, String filePath) {
        // Audio gets filePath as given, which is null for local attachments; the other branches
        // fall back to attachment.path when filePath is empty.
        if (AttachmentFileUtils.isAudio(attachment)) {
            view.playAudioAttachment(attachment, filePath);
        } else {
            if (AttachmentFileUtils.isVideo(attachment)) {
                view.openAttachment(VideoIntentFactory.createVideoIntent(context, TextUtils.isEmpty(filePath) ? attachment.path : filePath));
                return;
            }
            String fileType = AttachmentFileUtils.getMimeType(attachment.type);
            if (TextUtils.isEmpty(fileType)) {
                // When no MIME type is found for the attachment's type, a null intent is passed to
                // the view.
                view.openAttachment(null);
                return;
            }
            String path = (!TextUtils.isEmpty(filePath)) ? filePath : attachment.path;
            // When the in-app file detail screen is available, it is used after hiding the loading
            // state; otherwise an open intent for the MIME type goes to the view.
            if (FileDetailKt.canOpenFileDetail(context)) {
                view.hideLoading();
                FileDetailKt.openFileDetail(context, path, fileType, attachment.name);
            } else {
                view.openAttachment(AttachmentFileUtils.createOpenIntent(context, path, fileType));
            }
        }
    }

    /**
     * initAttachments adds without checking the limit, so this can be negative: 23 attachments
     * give -3.
     */
    public int getRemainingSlots() {
        int maxCount = getMaxCount();
        int currentCount = repository.getAttachments().size();
        return maxCount - currentCount;
    }

    public void initAttachments(List<String> localPaths, List<NetworkAttachment> networkAttachments) {
        // Replaces the document and external lists, while cachePaths keeps whatever it already
        // holds.
        this.documentPaths = new ArrayList<>();
        this.externalPaths = new ArrayList<>();
        if (!CollectionUtils.isEmpty(localPaths)) {
            List<Attachment> localAttachments = AttachmentFactory.fromPaths(localPaths);
            if (!CollectionUtils.isEmpty(localAttachments)) {
                // Media under this cache root is counted as cached and left out of
                // getPendingUploadPaths; media elsewhere goes to externalPaths.
                String cacheRoot = FeepCore.getServiceProvider().getCachePath();
                for (Attachment attachment : localAttachments) {
                    if (AttachmentFileUtils.isMedia(attachment)) {
                        if (attachment.path.startsWith(cacheRoot)) {
                            cachePaths.add(attachment.path);
                        } else {
                            externalPaths.add(attachment.path);
                        }
                    } else {
                        documentPaths.add(attachment.path);
                    }
                    repository.addAttachment(attachment);
                }
            }
        }

        // Network attachments go straight to the repository and into none of the path lists.
        if (!CollectionUtils.isEmpty(networkAttachments)) {
            for (NetworkAttachment attachment : networkAttachments) {
                repository.addAttachment(attachment);
            }
        }
        // A single refresh after all additions.
        refreshView();
    }
}
