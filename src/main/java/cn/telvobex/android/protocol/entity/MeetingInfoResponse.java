/*
 * Read-only response describing a meeting invitation. Every value is kept as the text or list it
 * arrives as and stays null until filled.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.android.protocol.model.MeetingAttendUser;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.core.network.request.ResponseContent;

/**
 * A meeting invitation: the meeting, the counts of each answer, every invitee's answer, the
 * user's own answer (meetingStatus, "0" while unanswered) and the replies written so far. content is
 * the server path of the meeting's text.
 */
public class MeetingInfoResponse extends ResponseContent {

    private String id;
    private String meeting_join_id;
    private String master;
    /**
     * The five counts are strings, so parse them before doing arithmetic: "3" attending plus "2"
     * not attending must give 5, not the concatenation "32".
     */
    private String meetingAttendNumber;
    private String meetingNotAttendNumber;
    private String meetingConsiderNumber;
    private String meetingNotDealNumber;
    private String meetingSignNumber;
    /**
     * Compare with "0" using equals to find an unanswered invitation; a null value means the field
     * was never filled.
     */
    private String meetingStatus;
    private String sendUserID;
    private String sendUser;
    private String sendTime;
    private String title;
    /**
     * Holds a path, so the meeting text has to be loaded with a further request before it can be
     * shown.
     */
    private String content;
    /**
     * The three lists may be null rather than empty, so check them before iterating or counting.
     */
    private List<MeetingAttendUser> meetingAttendUsers;
    private List<AttachmentBean> attachments;
    private List<Reply> replies;

    public String getId() {
        return id;
    }

    public String getMeeting_join_id() {
        return meeting_join_id;
    }

    public String getMaster() {
        return master;
    }

    public String getMeetingAttendNumber() {
        return meetingAttendNumber;
    }

    public String getMeetingNotAttendNumber() {
        return meetingNotAttendNumber;
    }

    public String getMeetingConsiderNumber() {
        return meetingConsiderNumber;
    }

    public String getMeetingNotDealNumber() {
        return meetingNotDealNumber;
    }

    public String getMeetingSignNumber() {
        return meetingSignNumber;
    }

    public String getMeetingStatus() {
        return meetingStatus;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<MeetingAttendUser> getMeetingAttendUsers() {
        return meetingAttendUsers;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public List<Reply> getReplies() {
        return replies;
    }
}
