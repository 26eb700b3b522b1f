/*
 * Lists the callbacks the compose presenter makes. Loading an earlier mail fills the form through
 * onReplyLoaded or fails through onReplyFailed, and uploads report progress or failure. Sending
 * ends in onSendCompleted or onSendFailed.
 */
package cn.telvobex.feep.email.mvp;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.email.entity.EmailReplyResponse;
import cn.telvobex.feep.media.common.CommonResponse;

/**
 * The mail being written, as EmailComposePresenter reports to it. It must be an Activity (the
 * upload runs for it). onSendFailed's step: 1 the GUID, 3 the mail itself.
 */
public interface EmailComposeView extends LoadingView {

    void showTitle(String title);

    void onReplyLoaded(EmailReplyResponse response);

    void onReplyFailed(RequestError error);

    void updateUploadProgress(int progress);

    void onUploadFailed(RequestError error);

    void onSendCompleted(CommonResponse response);

    /**
     * step tells which request failed, so the view can tell a failed GUID request (1) from a
     * failed send (3).
     */
    void onSendFailed(RequestError error, int step);

    void showErrorMessage(String message);
}
