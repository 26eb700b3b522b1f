/*
 * Presenter that connects an attachment list view to a repository that downloads network
 * attachments. To view or forward a network attachment, it looks for the encrypted copy in the
 * repository's directories. If that copy is missing, it starts a download. Otherwise it reuses a
 * decrypted copy whose modification time matches, or decrypts again and hands the result to the
 * view. The constructor registers this presenter as the repository's task listener. Progress
 * callbacks are then mapped to a list position on an io thread and delivered to the view on the
 * main thread.
 */
package cn.telvobex.feep.media.attachments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.feep.core.callback.DecryptCallback;
import cn.telvobex.feep.core.common.FileDecryptor;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.FileDetailKt;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.listener.AttachmentTaskListener;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.common.AttachmentFileUtils;
import cn.telvobex.feep.media.util.VideoIntentFactory;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttachmentPresenter2 implements AttachmentTaskListener {

    /**
     * Used to build open and video intents and for the file detail screen; the repository is built
     * from the view's context instead.
     */
    private Context context;
    /**
     * Searched by onTaskProgressChanged, so an index found here is the position the view receives
     * and must follow the order shown in the list.
     */
    private List<? extends Attachment> attachments;
    private AttachmentView2 view;
    private AttachmentRepository repository;

    public AttachmentPresenter2(
            Context context,
            AttachmentView2 view,
            List<? extends Attachment> items,
            AttachmentDirectories directories) {
        this.context = context;
        this.attachments = items;
        this.view = view;
        this.repository = new AttachmentRepository(view.getContext(), directories);
        // After this, repository task callbacks arrive at onTaskProgressChanged and
        // onTaskFinished.
        this.repository.setTaskListener(this);
    }

    /**
     * The item must be a NetworkAttachment, otherwise the cast throws ClassCastException.
     */
    public void download(Attachment item) {
        repository.download((NetworkAttachment) item);
    }

    public DownloadProgress getDownloadProgress(Attachment item) {
        return repository.getDownloadProgress(item);
    }

    /**
     * 首先检查是否已经下载， 如果没有下载则自动添加到下载任务，否则解密并打开附件
     *
     * @param item 要查看的附件
     */
    public void viewAttachment(final Attachment item) {
        // Non-network items are opened directly with a null path, which openOrPlay replaces with
        // item.path.
        if (!(item instanceof NetworkAttachment)) {
            openOrPlay(item, null);
            return;
        }

        AttachmentDirectories directories = repository.getDirectories();
        // The encrypted copy lives at encrypted directory + separator + a name built from the
        // item's id and name.
        String encryptedFileName = AttachmentFileUtils.buildEncryptedName(item.getId(), item.name);
        File encryptedFile = new File(directories.getEncryptedDirectory() + File.separator + encryptedFileName);
        // With no encrypted copy, a download is queued and this call returns without opening
        // anything.
        if (!encryptedFile.exists()) {
            repository.download((NetworkAttachment) item);
            return;
        }

        // Named after the last path component of item.name, so "docs/a.pdf" gives "a.pdf"; a null
        // name becomes the text "null" through string concatenation.
        File decryptedFile = new File(directories.getDecryptedDirectory() + File.separator + fileNameOf(item.name));
        // The decrypted copy is reused only when its timestamp equals the encrypted file's; any
        // other timestamp leads to decrypting again into the same path.
        if (decryptedFile.exists() && decryptedFile.lastModified() == encryptedFile.lastModified()) {
            openOrPlay(item, decryptedFile.getPath());
            return;
        }

        new FileDecryptor().decrypt(encryptedFile.getPath(), decryptedFile.getPath(), new DecryptCallback() {
            @Override
            public void onDecryptProgress(int decryptProgress) {
                view.decryptProgressChange(decryptProgress);
            }

            @Override
            public void onDecryptSuccess(File decryptedFile) {
                // Opens the path of the file handed back by the decryptor, not the one computed
                // above.
                openOrPlay(item, decryptedFile.getPath());
            }

            @Override
            public void onDecryptFailed() {
                view.decryptFileFailed();
            }
        });
    }

    private static String fileNameOf(String name) {
        return name == null ? null : new File(name).getName();
    }

    /**
     * Checks run in order: audio, then video, then missing mime type, then file detail or a
     * generic open intent.
     */
    private void openOrPlay(Attachment item, String decryptedFilePath) {
        if (AttachmentFileUtils.isAudio(item)) {
            // Audio gets the decrypted path unchanged, so it may be null for local items.
            view.playAudioAttachment(item, decryptedFilePath);
            return;
        }

        String mimeType = AttachmentFileUtils.getMimeType(CollectionUtils.getExtension(item.type));
        // A null or empty path falls back to item.path, which is how local attachments are opened.
        decryptedFilePath = TextUtils.isEmpty(decryptedFilePath) ? item.path : decryptedFilePath;
        if (AttachmentFileUtils.isVideo(item)) {
            view.openAttachment(VideoIntentFactory.createVideoIntent(context, decryptedFilePath));
            return;
        }
        // With no mime type known for the extension, the view receives a null intent.
        if (TextUtils.isEmpty(mimeType)) {
            view.openAttachment(null);
            return;
        }

        if (FileDetailKt.canOpenFileDetail(context)) {
            // The load dialog is hidden before the file detail screen is launched.
            view.showLoadDialog(false);
            FileDetailKt.openFileDetail(context, decryptedFilePath, mimeType, item.name);
        } else {
            Intent intent = AttachmentFileUtils.createOpenIntent(context, decryptedFilePath, mimeType);
            view.openAttachment(intent);
        }
    }

    /**
     * 转发附件
     *
     * @param item 要转发的附件
     */
    public boolean forwardAttachment(final Attachment item) {
        // Returns false when nothing can be forwarded yet (a local item is opened instead, or a
        // download was started). Returns true when the dialog is shown or decryption has started.
        if (!(item instanceof NetworkAttachment)) {
            openOrPlay(item, null);
            return false;
        }
        AttachmentDirectories directories = repository.getDirectories();
        String encryptedFileName = AttachmentFileUtils.buildEncryptedName(item.getId(), item.name);
        File encryptedFile = new File(directories.getEncryptedDirectory() + File.separator + encryptedFileName);
        if (!encryptedFile.exists()) {
            repository.download((NetworkAttachment) item);
            return false;
        }
        File decryptedFile = new File(directories.getDecryptedDirectory() + File.separator + fileNameOf(item.name));
        if (decryptedFile.exists() && decryptedFile.lastModified() == encryptedFile.lastModified()) {
            view.showForwardDialog(decryptedFile.getAbsolutePath());
            return true;
        }

        FileDecryptor decryptor = new FileDecryptor();
        decryptor.decrypt(encryptedFile.getPath(), decryptedFile.getPath(), new DecryptCallback() {
            @Override
            public void onDecryptProgress(int decryptProgress) {
                view.decryptProgressChange(decryptProgress);
            }

            @Override
            public void onDecryptSuccess(File decryptedFile) {
                // Only the forward path reports decryptFileSuccess; viewAttachment opens the file
                // directly.
                view.decryptFileSuccess();
                String path = TextUtils.isEmpty(decryptedFile.getPath()) ? item.path : decryptedFile.getPath();
                view.showForwardDialog(path);
            }

            @Override
            public void onDecryptFailed() {
                view.decryptFileFailed();
            }
        });
        // True is returned before decryption finishes; the dialog appears later from
        // onDecryptSuccess.
        return true;
    }

    /**
     * 取消下载附件
     *
     * @param item 要取消下载的附件
     */
    public void cancelDownload(Attachment item) {
        // Items that are not network attachments are ignored.
        if (item instanceof NetworkAttachment)
            repository.cancelDownload((NetworkAttachment) item);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onTaskProgressChanged(final TaskInfo task) {
        // Scans for the first attachment whose id, name and path equal the task's taskID, fileName
        // and url. TextUtils.equals treats two nulls as equal. At most one index is emitted; with
        // no match only completion is signalled and the view is not told.
        Observable.unsafeCreate((ObservableSource<Integer>) emitter -> {
            for (int i = 0; i < attachments.size(); i++) {
                Attachment item = attachments.get(i);
                if (TextUtils.equals(item.getId(), task.taskID) && TextUtils.equals(item.name, task.fileName) && TextUtils.equals(item.path, task.url)) {
                    emitter.onNext(i);
                    break;
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> view.attachmentDownloadProgressChange(position),
                        throwable -> {
                            throwable.printStackTrace();
                        });
    }

    /**
     * Finished tasks cause no action here.
     */
    @Override
    public void onTaskFinished(TaskInfo task) {

    }
}
