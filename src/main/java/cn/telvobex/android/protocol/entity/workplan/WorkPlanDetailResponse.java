/*
 * Holds one plan as read from an answer and exposes every field through getters only. Receivers
 * and copies come twice, as User lists and as comma-separated id and name strings, and nothing
 * here keeps the two forms in step. attachments and replies start as empty ArrayLists when the
 * object is constructed, while the three User lists start null.
 */
package cn.telvobex.android.protocol.entity.workplan;

import cn.telvobex.android.protocol.model.PlanReply;
import cn.telvobex.feep.addressbook.model.User;
import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.ArrayList;
import java.util.List;

/**
 * A plan: its text and period, who sent it when, its receivers
 * and copies (as users, and as comma separated ids and names), attachments and replies.
 */
public class WorkPlanDetailResponse extends ResponseContent {

    private String id;
    private String title;
    private String content;
    private String sendUser;
    private String sendUserID;
    private String sendTime;
    private String startTime;
    private String endTime;
    private String receiveUserIds;
    private String receiveUserNames;
    private String ccUserIds;
    private String ccUserNames;
    private List<User> receiveUsers;
    /**
     * Its getter is getCCUsers, matching this capitalized name, while the id and name strings use
     * ccUser.
     */
    private List<User> CCUsers;
    /**
     * noticeUsers has no string form beside it, unlike receivers and copies.
     */
    private List<User> noticeUsers;
    /**
     * The getter returns this list itself, so a caller that adds to it changes this response's
     * list.
     */
    private List<AttachmentBean> attachments = new ArrayList<>();
    private List<PlanReply> replies = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReceiveUserIds() {
        return receiveUserIds;
    }

    public String getReceiveUserNames() {
        return receiveUserNames;
    }

    public String getCcUserIds() {
        return ccUserIds;
    }

    public String getCcUserNames() {
        return ccUserNames;
    }

    public List<User> getReceiveUsers() {
        return receiveUsers;
    }

    public List<User> getCCUsers() {
        return CCUsers;
    }

    public List<User> getNoticeUsers() {
        return noticeUsers;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public List<PlanReply> getReplies() {
        return replies;
    }
}
