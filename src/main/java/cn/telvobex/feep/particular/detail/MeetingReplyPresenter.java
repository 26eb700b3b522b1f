/*
 * Drives the meeting-invitation detail screen. start fetches the meeting, fills the shared detail
 * view, and offers reply buttons while the meeting status is "0". Clicking agree, refuse or
 * consider records a reply status and opens the reply bar, and submitReply then uploads the typed
 * text and any images together with that status. The fetched response is kept in meetingInfo,
 * which submitReply and onRightTextClick read, so both depend on start having completed without a
 * "-95" error code. replyStatus stays null until one of the three reply clicks.
 */
package cn.telvobex.feep.particular.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.android.protocol.entity.MeetingInfoResponse;
import cn.telvobex.android.protocol.entity.MeetingReplyRequest;
import cn.telvobex.android.protocol.model.MeetingAttendUser;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.http.upload.FileUploadTask;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;
import java.util.UUID;

public class MeetingReplyPresenter extends BaseDetailPresenter {

    /**
     * Reply status sent with the next submission: "2" after agree, "1" after refuse and "3" after
     * consider.
     */
    private String replyStatus;
    /**
     * Last successful detail response; it stays null until start's request completes without a
     * "-95" code.
     */
    private MeetingInfoResponse meetingInfo;

    protected MeetingReplyPresenter(DetailParams detailParams) {
        super(detailParams);
        String title = params.isReadOnly() ?
                context.getResources().getString(2131820760) :
                context.getResources().getString(2131821702);
        detailView.setHeaderTitle(title);
    }

    @Override
    protected int getDetailType() {
        return 1;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onSecondaryClick(View view) {

    }

    @Override
    public void onInit(int secPos, Context context) {
    }

    @Override
    public void onTertiaryClick(View view) {

    }

    @Override
    public void onAgreeClick(View view) {
        replyStatus = "2";
        detailView.clearReplyInput();
        detailView.showReplyBar(true, null, context.getResources().getString(2131821707));
    }

    @Override
    public void onRefuseClick(View view) {
        replyStatus = "1";
        detailView.clearReplyInput();
        detailView.showReplyBar(true, null, context.getResources().getString(2131821678));
    }

    @Override
    public FileUploadTask submitReply(List<String> images, String content) {
        // A fresh GUID is sent as the meeting annex on every submission, even with no images, but
        // the file part carrying that GUID is added only when images is non-empty.
        String atchGuid = UUID.randomUUID().toString();
        FileRequest request = new FileRequest();
        if (images != null && images.size() > 0) {
            FileRequestContent fileRequestContent = new FileRequestContent();
            fileRequestContent.setAttachmentGUID(atchGuid);
            fileRequestContent.setFiles(images);
            request.setFileContent(fileRequestContent);
        }

        MeetingReplyRequest requestContent = new MeetingReplyRequest();

        // Needs meetingInfo from a completed start; both the record id and the meeting join id go
        // into the request.
        requestContent.setId(meetingInfo.getId());
        requestContent.setMeetingId(meetingInfo.getMeeting_join_id());
        requestContent.setMeetingStatus(replyStatus);
        requestContent.setMeetingContent(content);
        requestContent.setMeetingAnnex(atchGuid);
        requestContent.setRequestType("10");
        request.setRequestContent(requestContent);

        FileUploadTask task = new FileUploadTask(context);
        task.setRequest(request);
        task.setProgressCallback(new cn.telvobex.feep.core.http.listener.UploadProgressListener() {

            @Override
            public void onFailExecute(Throwable throwable) {
                // An upload failure shows an error message, while a request failure in onFailure
                // below only hides the loading state.
                detailView.hideLoading(context.getResources().getString(2131821727));
            }

            @Override
            public void onPreExecute() {
                detailView.showLoading();
            }

            @Override
            public void onProgressUpdate(long count, long countSum, boolean done) {
                // count * 100 is divided by countSum in long arithmetic before the float multiply,
                // so the percentage truncates: 1 of 3 bytes gives 100 / 3 = 33.
                int progress = (int) (count * 100L / countSum * 1.0F);
                detailView.updateProgress(progress);
            }
        });

        task.setResponseCallback(new ResponseCallback<ResponseContent>() {

            @Override
            public void onFailure(RequestError error) {
                detailView.hideLoading(null);
            }

            @Override
            public void onCompleted(ResponseContent response) {
                // Only error code "0" counts as success and closes the screen with the chosen
                // status as its result; any other code leaves the screen open and shows an error
                // message.
                if (!TextUtils.equals("0", response.getErrorCode())) {
                    detailView.hideLoading(context.getResources().getString(2131821727));
                } else {
                    detailView.hideProgress();
                    Intent intent = new Intent();
                    intent.putExtra("status", replyStatus);
                    detailView.finishWithResult(intent);
                }

            }
        });
        task.start();
        return task;
    }

    @Override
    public void onConsiderClick(View view) {
        replyStatus = "3";
        detailView.clearReplyInput();
        detailView.showReplyBar(true, null, context.getResources().getString(2131821718));
    }

    @Override
    public void onRightTextClick(View view) {
        // Copies the attendance counters and attendee list from the fetched meeting into a popup
        // anchored at the clicked view; like submitReply, this needs meetingInfo set by start.
        DetailInfo detailInfo = new DetailInfo();
        detailInfo.master = meetingInfo.getMaster();
        detailInfo.attendNumber = meetingInfo.getMeetingAttendNumber();
        detailInfo.notAttendNumber = meetingInfo.getMeetingNotAttendNumber();
        detailInfo.considerNumber = meetingInfo.getMeetingConsiderNumber();
        detailInfo.notDealNumber = meetingInfo.getMeetingNotDealNumber();
        detailInfo.attendUsers = meetingInfo.getMeetingAttendUsers();
        detailInfo.signNumber = meetingInfo.getMeetingSignNumber();
        detailView.showAttendeeWindow(view, detailInfo);
    }

    @Override
    public void start() {
        detailView.showLoading();
        requestFactory.meetingDetail(params.getId(), params.getRequestType()).execute(new ResponseCallback<MeetingInfoResponse>(detailView) {

            @Override
            public void onCompleted(cn.telvobex.android.protocol.entity.MeetingInfoResponse response) {
                detailView.hideLoading(null);
                if ("-95".equals(response.getErrorCode())) {
                    detailView.showError(response.getErrorMessage());
                } else {
                    detailView.setRightText(context.getResources().getString(2131821703));
                    meetingInfo = response;
                    showSenderInfo(response.getSendUserID(), response.getSendUser(), response.getSendTime(), response.getTitle());
                    loadSenderAvatar(response.getSendUserID());
                    // The response content is appended to the configured server address to form
                    // the address that loadContent receives.
                    String content = AppEnvironment.getInstance().getServerAddress() + response.getContent();
                    loadContent(content);
                    boolean showCc = showAttachments(response.getAttachments());

                    // showAttachments and showReplies each return whether they had something to
                    // show, and those flags set which sections showSections reveals.
                    boolean showApprovalView = showReplies(response.getReplies(), !params.isReadOnly());
                    ApprovalInfo info = new ApprovalInfo();
                    info.listVisible = showApprovalView;
                    info.attachmentVisible = showCc;

                    // The assignment both stores the visibility flag and tests it, so attendee ids
                    // are built only when the attendee section will appear.
                    if ((info.attendeeVisible = MeetingReplyPresenter.this.isAttendeeVisible())) {
                        info.attendeeIds = buildAttendeeIds(response.getMeetingAttendUsers());
                    }

                    detailView.showSections(info);

                    // Reply buttons are only offered while the meeting is still unanswered
                    DetailButtons button = null;
                    if (TextUtils.equals(response.getMeetingStatus(), "0")) {
                        button = new DetailButtons();
                        // The left, middle and right labels reuse the reply bar hints of refuse,
                        // agree and consider.
                        button.leftText = context.getResources().getString(2131821678);
                        button.middleText = context.getResources().getString(2131821707);
                        button.rightText = context.getResources().getString(2131821718);
                    }
                    // When the status is not "0", button is still null here, so showButtons
                    // receives either all three labels or none.
                    detailView.showButtons(button);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                detailView.hideLoading(null);
            }
        });
    }

    // Comma-separated attendee ids; the current user is skipped except in the last position
    private String buildAttendeeIds(List<MeetingAttendUser> attendeeIds) {
        // Null or empty input gives an empty string, never null.
        if (CollectionUtils.isEmpty(attendeeIds))
            return "";

        StringBuilder builder = new StringBuilder();
        // Every attendee, the last included, goes through the same filter, with no trailing
        // comma. [A, me, B] gives "A,B" and [A, me] gives "A".
        for (int i = 0, size = attendeeIds.size(); i < size; i++) {
            MeetingAttendUser user = attendeeIds.get(i);
            // Null entries are skipped, and the comma goes before each id after the first.
            if (user != null && !TextUtils.equals(FeepCore.getCircleTransformation().getUserId(), user.getMeetingAttendUserID())) {
                if (builder.length() > 0) builder.append(",");
                builder.append(user.getMeetingAttendUserID());
            }
        }

        return builder.toString();
    }
}
