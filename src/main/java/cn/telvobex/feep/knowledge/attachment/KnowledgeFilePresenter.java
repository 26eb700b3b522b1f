/*
 * Drives a file-detail screen in two ways. It loads a file's details through FileDetailLoader and
 * shows them. It also downloads and opens the file through an AttachmentDownloader, configured
 * once from the session, user, device and server values in FeepCore. Download and decrypt
 * progress, failures and the ready-to-open intent come back through the inner listener, which
 * updates the shared view. The progress indicator is turned on when a request starts and off when
 * it fails or completes.
 */
package cn.telvobex.feep.knowledge.attachment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.model.FileDetail;
import cn.telvobex.feep.knowledge.contract.FileDetailView;
import cn.telvobex.feep.knowledge.contract.FileOperationListener;
import cn.telvobex.feep.knowledge.contract.FileDetailCallback;
import cn.telvobex.feep.knowledge.repository.FileDetailLoader;
import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.listener.AttachmentListener;
import cn.telvobex.feep.media.attachments.AttachmentDownloader;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.component.LoadingDialog;

public class KnowledgeFilePresenter implements FileOperationListener {

    private FileDetailView view;
    private Context context;

    private FileDetailLoader detailLoader;

    private AttachmentDownloader downloader;

    /**
     * The listener is attached in the constructor, before openFile can start any download, so
     * every download event reaches this presenter's view.
     */
    public KnowledgeFilePresenter(FileDetailView view, Context context) {
        this.view = view;
        this.context = context;
        detailLoader = new FileDetailLoader();
        AttachmentDirectories.DownloadConfigBuilder builder = new AttachmentDirectories.DownloadConfigBuilder();
        builder.setSessionToken(FeepCore.getCircleTransformation().getSessionToken());
        builder.setUserName(FeepCore.getCircleTransformation().getUserName());
        builder.setDeviceToken(FeepCore.getDeviceToken());
        builder.setServerAddress(FeepCore.getCircleTransformation().getServerAddress());

        AttachmentDirectories config = builder.build();

        downloader = new AttachmentDownloader(context, config);
        downloader.setAttachmentListener(new AttachmentEventListener());
    }

    @Override
    public void openFile(FileDetail detail) {
        // A null detail is ignored, so no progress indicator is shown for it.
        if (detail == null) return;
        view.setProgressVisible(true);

        final String fileid  = detail.getFileid();
        // The URL is the AppEnvironment server address plus the file id as fileGuid. For example,
        // server "S" and id "42" give "S/servlet/mobileAttachmentServlet?fileGuid=42".
        String url = AppEnvironment.getInstance().getServerAddress()+ "/servlet/mobileAttachmentServlet?fileGuid="+ detail.getFileid();
        final String realname = detail.getRealname();

        // Progress, failures and the open intent for this download arrive through
        // AttachmentEventListener, not through a return value.
        downloader.downloadFile(url, fileid, realname);

        // Key events on the loading dialog hand the download task to the task manager
        LoadingDialog.setKeyDownCallback((keyCode, event) -> {
            // The lambda captures the same url, id and real name passed to downloadFile, so the
            // task manager starts the same file.
            TaskInfo info = downloader.createTaskInfo(url, fileid, realname);
            downloader.getTaskManager().start(info);
        });
    }

    @Override
    public boolean isDownloaded(FileDetail detail) {
        // The downloaded state is looked up by file id only; the real name plays no part.
        return downloader.getTaskManager().isDownloaded(detail.getFileid());
    }

    @Override
    public void loadDetail(String fileId) {
        view.setProgressVisible(true);
        detailLoader.loadDetail(fileId, new FileDetailCallback() {
            @Override
            public void onDetailLoaded(FileDetail detail) {
                // A result counts as loaded only when it is non-null and has a non-empty file id.
                // A null or id-less result shows the failure message instead.
                if (detail != null && !TextUtils.isEmpty(detail.getFileid())) {
                    view.showFileDetail(detail);
                } else {
                    view.showMessage(R.string.know_getDetail_fail);
                }
                view.setProgressVisible(false);
            }

            @Override
            public void onDetailError() {
                // On an error only the progress indicator is hidden, and unlike an empty result,
                // no message is shown.
                view.setProgressVisible(false);
            }
        });
    }

    /**
     * Maps downloader events onto the view. Progress events keep the indicator showing with a
     * percentage, while failures show a message and hide it.
     */
    private class AttachmentEventListener extends AttachmentListener {
        @Override
        public void onDecryptFailed() {
            view.showMessage(R.string.know_open_fail);
            view.setProgressVisible(false);
        }

        @Override
        public void onDecryptProgressChange(int percentage) {
            // Decrypting and downloading use the same showProgress call with a different label, so
            // the view shows one indicator throughout.
            view.showProgress(R.string.know_decode_open, percentage);
        }

        @Override
        public void onDownloadFailed() {
            view.showMessage(R.string.know_down_error);
            view.setProgressVisible(false);
        }

        @Override
        public void onDownloadProgressChange(int percentage) {
            view.showProgress(R.string.know_downloading, percentage);
        }

        @Override
        public void prepareOpenAttachment(Intent intent) {
            // Both indicators are hidden before the confirm dialog appears. The file opens only
            // when the dialog's callback starts the intent that the downloader supplied.
            view.setProgressVisible(false);
            view.setLoadingVisible(false);
            view.showConfirmDialog(R.string.know_openfile_after_downlaod, dialog -> view.startIntent(intent)
            );
        }
    }

}
