/*
 * Callbacks a mail detail screen receives: loaded details, draft saved, send results and errors,
 * refresh and load completion, error codes, attachment errors and plain messages. Loading state
 * comes from LoadingView.
 */
package cn.telvobex.feep.email.mvp;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.email.entity.EmailDetailsResponse;
import cn.telvobex.feep.media.common.CommonResponse;

public interface EmailDetailView extends LoadingView {
    void showEmailDetails(EmailDetailsResponse response);

    void showFailure(RequestError error);

    void onDraftSaved();

    void showSendResult(CommonResponse response);

    void showSendError(int type, RequestError error);

    void onRefreshComplete();

    void onLoadFinished();

    void onSendSuccess();

    void showErrorCode(int errorCode, String errorMessage);

    void showAttachmentError(RequestError error);

    void showMessage(String message);
}
