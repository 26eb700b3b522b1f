/*
 * Loads one collaboration, renders it through the DetailView and then offers the answers that fit
 * its state. The loaded response is kept in detail, and the toolbar click, the title and sendReply
 * all read it, so they rely on start having succeeded. An answer takes two steps: the agree or
 * disagree button records dealType and opens the reply bar, then sendReply posts that type with
 * the typed opinion. A transmission goes through a separate screen, and its OK result becomes this
 * page's own result.
 */
package cn.telvobex.feep.particular.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import cn.telvobex.android.protocol.entity.CollaborationDealRequest;
import cn.telvobex.android.protocol.entity.CollaborationDetailsResponse;
import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.activity.TransmitActivity;
import cn.telvobex.feep.collaboration.transmit.TransmitPresenter;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.form.FormCirculateActivity;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.RequestHandle;
import cn.telvobex.feep.core.network.request.ResponseContent;

/**
 * A collaboration: content, attachments and handling trail. While it waits for the user it offers
 * agree (middle button) and disagree (left), each with an opinion, and transmitting it on (the
 * toolbar text, which otherwise circulates it to readers); a decision or a transmission closes the
 * page with the result.
 */
public class CollaborationDetailPresenter extends BaseDetailPresenter {

    /**
     * Tags the transmit screen's launch so onActivityResult can tell its result apart from the
     * ones the base presenter handles.
     */
    private static final int REQUEST_TRANSMIT = 1031;

    /**
     * Null until the request in start succeeds.
     */
    private CollaborationDetailsResponse detail;
    /** "1" agree or "2" disagree: the answer the reply bar was opened for. */
    private String dealType;

    CollaborationDetailPresenter(DetailParams params) {
        super(params);
        // The header is set at construction, before any data arrives, so the page is titled even
        // while loading or on error.
        detailView.setHeaderTitle(context.getString(R.string.collaboration_detail));
    }

    @Override
    public void start() {
        detailView.showLoading();
        // The request type is parsed from its string form to an int, and the message id is sent as
        // a string.
        requestFactory.collaborationDetail(params.getId(), CollectionUtils.parseInt(params.getRequestType()),
                String.valueOf(params.getMessageId())).execute(new ResponseCallback<String>(detailView) {
            @Override
            public void onCompleted(String json) {
                detailView.hideLoading(null);
                CollaborationDetailsResponse response = JsonUtils.getInstance().fromJsonToClass(json, CollaborationDetailsResponse.class);
                // A response that does not parse, or any error code other than "0", puts the page
                // in its error state; with no response there is no message to show.
                if (response == null || !"0".equals(response.getErrorCode())) {
                    detailView.showError(response == null ? null : response.getErrorMessage());
                    return;
                }
                detail = response;
                showSenderInfo(response.getSendUserID(), response.getSendUser(), response.getSendTime(), response.getTitle());
                loadSenderAvatar(response.getSendUserID());
                detailView.displayContent(response.getContent(), true, AppEnvironment.getInstance().getServerAddress());
                ApprovalInfo info = new ApprovalInfo();
                // Each section shows only if it has content: showAttachments reports whether
                // attachments were shown, and the trail list must be non-empty.
                info.attachmentVisible = showAttachments(response.getAttachments());
                info.listVisible = CollectionUtils.isNotEmpty(response.getTrails());
                if (info.listVisible) detailView.showTrails(response.getTrails());
                // The flow view is skipped both when the flow is missing and when it has no nodes.
                if (response.getFlow() != null && CollectionUtils.isNotEmpty(response.getFlow().getNodes())) {
                    detailView.showFlow(response.getFlow());
                }
                detailView.showSections(info);

                // The server's dealable flag is not enough on its own: a read-only opening never
                // gets answer buttons.
                boolean answerable = response.isDealable() && !params.isReadOnly();
                DetailButtons buttons = null;
                if (answerable) {
                    buttons = new DetailButtons();
                    buttons.leftText = context.getString(R.string.collaboration_disagree);
                    buttons.middleText = context.getString(R.string.collaboration_agree);
                }
                detailView.showButtons(buttons);
                // The same test picks the toolbar text, matching the branch onRightTextClick
                // takes.
                detailView.setRightText(context.getString(answerable ? R.string.transmit : R.string.circulate));
            }

            @Override
            public void onFailure(RequestError error) {
                super.onFailure(error);
                detailView.hideLoading(null);
            }
        });
    }

    @Override
    protected int getDetailType() {
        return 4;
    }

    @Override
    protected String getTitle() {
        return detail == null ? null : detail.getTitle();
    }

    @Override
    public void onAgreeClick(View view) {
        openReplyBar("1", R.string.collaboration_agree);
    }

    @Override
    public void onRefuseClick(View view) {
        openReplyBar("2", R.string.collaboration_disagree);
    }

    private void openReplyBar(String dealType, int hint) {
        // Remembered because the reply bar knows nothing of the answer; sendReply reads it when
        // the opinion is sent.
        this.dealType = dealType;
        // Drops any opinion typed for the other answer, so switching from disagree to agree starts
        // empty.
        detailView.clearReplyInput();
        detailView.showReplyBar(true, null, context.getString(hint));
    }

    /** Transmits a collaboration waiting for the user; circulates any other to readers. */
    @Override
    public void onRightTextClick(View view) {
        if (!detail.isDealable() || params.isReadOnly()) {
            context.startActivity(new Intent(context, FormCirculateActivity.class).putExtra("Form_ID", detail.getId()));
            return;
        }
        Intent intent = new Intent(context, TransmitActivity.class);
        intent.putExtra(TransmitPresenter.EXTRA_COLLABORATION_ID, detail.getId());
        intent.putExtra(TransmitPresenter.EXTRA_COLLABORATION_TITLE, detail.getTitle());
        ((Activity) context).startActivityForResult(intent, REQUEST_TRANSMIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed transmission closes the page; a cancelled one, or any other request,
        // falls through to the base handling.
        if (requestCode == REQUEST_TRANSMIT && resultCode == Activity.RESULT_OK) {
            detailView.finishWithResult(new Intent().putExtra("status", "transmit"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Sends the decision with the opinion written in the reply bar. */
    @Override
    public RequestHandle sendReply(List<String> images, String content) {
        detailView.showLoading();
        // Copied into a local so the callback reports the answer that was actually sent, even if
        // dealType changes before the reply arrives.
        String type = dealType;
        return AppEnvironment.getInstance().request(new CollaborationDealRequest(detail.getId(), type, content),
                new ResponseCallback<ResponseContent>(detailView) {
                    @Override
                    public void onCompleted(ResponseContent response) {
                        // On success the page closes with status "1" or "2" as sent; a server
                        // error keeps the page open and shows the server's message.
                        if ("0".equals(response.getErrorCode())) {
                            detailView.hideProgress();
                            detailView.finishWithResult(new Intent().putExtra("status", type));
                        } else {
                            detailView.hideLoading(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        // Transport failures show a fixed message instead of the error's own text.
                        detailView.hideLoading(context.getString(R.string.collaboration_deal_fail));
                    }
                });
    }
}
