/*
 * Loads one work plan from the server, turns the response into header, content, attachment,
 * attendee and button models for the detail view, and handles replies and menu actions. start()
 * sends the detail request through requestFactory and, on success, stores the response in
 * workPlanDetail. The menu actions and sendReply read that field, so they rely on start() having
 * completed first. A successful reply clears the input box, broadcasts "refreshWorkPlanList" with
 * the plan id, and calls start() again so the page reloads.
 */
package cn.telvobex.feep.particular.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feep.workplan7.model.SendReplyRequest;
import cn.telvobex.android.protocol.entity.SendReplyResponse;
import cn.telvobex.android.protocol.entity.workplan.WorkPlanDetailResponse;
import cn.telvobex.feep.addressbook.model.User;
import cn.telvobex.feep.collaboration.activity.NewCollaborationActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.RequestHandle;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.schedule.NewScheduleActivity;

import com.hyphenate.chatui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorkPlanDetailPresenter extends BaseDetailPresenter {

    /**
     * Last loaded detail, assigned only in start()'s callback when the error code is not "-95". It
     * stays null until the first such load.
     */
    private WorkPlanDetailResponse workPlanDetail;

    /**
     * Menu ids other than the two matched here are ignored. The cast uses the presenter's own
     * context field, not the context parameter.
     */
    @Override public void onMenuItemSelected(int menuId, Context context) {
        if (menuId == R.id.menu_action_collaboration) {
            NewCollaborationActivity.startWithContent((Activity) this.context,
                    workPlanDetail.getTitle(),
                    workPlanDetail.getContent(),
                    workPlanDetail.getAttachments());
        } else if (menuId == R.id.menu_action_schedule) {
            NewScheduleActivity.startWithContent((Activity) this.context,
                    workPlanDetail.getTitle(),
                    workPlanDetail.getContent(),
                    workPlanDetail.getAttachments());
        }
    }

    /**
     * Sends a type-2 reply for the loaded plan, with a fresh random attachment GUID and an empty
     * reply id. The request goes straight to AppEnvironment, so the returned handle is always null
     * and the caller cannot cancel it.
     */
    @Override public RequestHandle sendReply(List<String> replyImageList, String replyContent) {
        String guid = UUID.randomUUID().toString();

        SendReplyRequest sendReplyRequest = new SendReplyRequest();
        sendReplyRequest.setContent(replyContent);
        sendReplyRequest.setId(workPlanDetail.getId());
        sendReplyRequest.setAttachmentGUID(guid);
        sendReplyRequest.setReplyID("");
        sendReplyRequest.setReplyType(2);
        AppEnvironment.getInstance().request(sendReplyRequest, new ResponseCallback<SendReplyResponse>() {
            @Override public void onCompleted(SendReplyResponse response) {
                // Only the code "0" counts as success. Any other code, including a null one, hides
                // the loading state with an error string and leaves the input untouched.
                if (!TextUtils.equals("0", response.getErrorCode())) {
                    detailView.hideLoading(context.getResources().getString(2131821727));
                    return;
                }
                detailView.clearReplyInput();
                // The broadcast carries the plan id under "planID", so a listening list can
                // refresh that entry.
                Intent intent = new Intent("refreshWorkPlanList");
                intent.putExtra("planID", workPlanDetail.getId());
                context.sendBroadcast(intent);
                // Reloads the detail so the new reply appears. start() shows the loading state
                // again before it requests.
                start();
            }

            // A transport failure hides the loading state with no message.
            @Override public void onFailure(RequestError error) {
                detailView.hideLoading(null);
            }
        });
        return null;
    }

    @Override public void onSubmitClick(View v) {
        detailView.showReplyBar(true, null, context.getString(R.string.submit));
    }

    @Override public void onRightTextClick(View v) {
        detailView.showWorkPlanMenu(v);
    }

    @Override public void onSearchChanged(String searchKeys) {
        detailView.showReplyBar(true, searchKeys, null);
    }

    public void onFooterClick(View v) {

    }

    public void onHeaderClick(View v) {

    }

    /**
     * Builds the detail request from params, with the message id converted to text. The callback
     * is given detailView, and hideLoading is called at the start of each completed response.
     */
    @Override public void start() {
        detailView.showLoading();
        requestFactory.workPlanDetail(params.getId(), String.valueOf(params.getMessageId()), params.getRelatedUserId()).execute(new
                ResponseCallback<WorkPlanDetailResponse>(detailView) {
                    @Override public void onCompleted(WorkPlanDetailResponse response) {
                        detailView.hideLoading(null);

                        // A "-95" code shows the server message and stops, leaving workPlanDetail
                        // at its previous value. Other non-zero codes are not checked and are
                        // rendered like a success.
                        if ("-95".equals(response.getErrorCode())) {
                            detailView.showError(response.getErrorMessage());
                            return;
                        }
                        workPlanDetail = response;
                        HeaderInfo headerInfo = new HeaderInfo();
                        headerInfo.title = response.getTitle();
                        headerInfo.sendUserId = response.getSendUserID();
                        headerInfo.sendUser = response.getSendUser();
                        headerInfo.receiveUsers = response.getReceiveUsers();
                        headerInfo.ccUsers = response.getCCUsers();
                        headerInfo.noticeUsers = response.getNoticeUsers();
                        headerInfo.startTime = response.getStartTime();
                        headerInfo.endTime = response.getEndTime();

                        detailView.showWorkPlanHeader(headerInfo);

                        loadSenderAvatar(response.getSendUserID());
                        detailView.displayContent(response.getContent(), true, null);

                        // showAttachments reports whether any attachment was shown, which decides
                        // whether the attachment section is visible. The list section is always
                        // hidden for work plans.
                        boolean hasAttachments = showAttachments(response.getAttachments());
                        ApprovalInfo ope = new ApprovalInfo();
                        ope.attachmentVisible = hasAttachments;
                        ope.listVisible = false;
                        ope.attendeeVisible = isAttendeeVisible();
                        // Attendees are the receive, CC and notice users in that order. A null
                        // list is skipped, and an id found in several lists appears once per list.
                        if (ope.attendeeVisible) {
                            List<User> users = new ArrayList<>();
                            if (response.getReceiveUsers() != null) {
                                users.addAll(response.getReceiveUsers());
                            }
                            if (response.getCCUsers() != null) {
                                users.addAll(response.getCCUsers());
                            }
                            if (response.getNoticeUsers() != null) {
                                users.addAll(response.getNoticeUsers());
                            }
                            ope.attendeeIds = joinUserIds(users);
                        }
                        detailView.showSections(ope);

                        // The current user is compared with the sender id. Only a non-sender gets
                        // a reply button; for the sender, null is passed and no buttons are built.
                        DetailButtons detailButtons = null;
                        if (!TextUtils.equals(FeepCore.getCircleTransformation().getUserId(), response.getSendUserID())) {
                            detailButtons = new DetailButtons();
                            detailButtons.replyText = context.getResources().getString(R.string.reply);
                        }

                        detailView.setRightText(context.getResources().getString(2131820678));

                        detailView.showButtons(detailButtons);


                    }
                });

    }

    @Override protected int getDetailType() {
        return 2;
    }

    @Override public void onPause() {

    }

    // Joins the ids with commas, skipping the current user and null entries
    private String joinUserIds(List<User> users) {
        // A null or empty list gives "". So does a list that holds only nulls and the current
        // user.
        if (CollectionUtils.isEmpty(users)) return "";
        StringBuilder builder = new StringBuilder();
        int count = users.size();
        // Every user, the last included, goes through the same filter, with no trailing comma.
        // For ids ["7", X, "9"], where X equals clearDeviceToken(), the result is
        // "7,9". For ["7", X] it is "7".
        for (int i = 0; i < count; i++) {
            User user = users.get(i);
            if (user != null && !TextUtils.equals(user.getId(), FeepCore.getCircleTransformation().getUserId())) {
                // A comma is written only before the second and later kept ids, so skipped entries
                // leave no empty slots.
                if (builder.length() > 0) builder.append(",");
                builder.append(user.getId());
            }
        }
        return builder.toString();
    }

    /**
     * Reads context and detailView right after super(params), so the base constructor must have
     * set both.
     */
    protected WorkPlanDetailPresenter(DetailParams params) {
        super(params);
        String tile = context.getResources().getString(2131822565);
        detailView.setHeaderTitle(tile);
    }

}
