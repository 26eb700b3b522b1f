/*
 * Collects a meeting reply in six string fields that callers fill one setter at a time. Nothing in
 * the class reads them back or checks them, so any field left unset stays null. getNameSpace
 * always returns the same literal, "MeetingReplyRequest".
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * The user's answer to a meeting invitation (requestType "10"): meetingStatus "1" attend, "2" not
 * attend, "3" undecided, with a note and the GUID of the images sent along.
 */
public class MeetingReplyRequest extends RequestContent {

    private String id;
    private String meetingId;
    /**
     * Kept as a string with no check, so callers must pass one of the codes listed above.
     */
    private String meetingStatus;
    private String meetingContent;
    private String meetingAnnex;
    private String requestType;

    public void setId(String id) {
        this.id = id;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingStatus(String meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }

    public void setMeetingAnnex(String meetingAnnex) {
        this.meetingAnnex = meetingAnnex;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    @Override
    public String getNameSpace() {
        return "MeetingReplyRequest";
    }
}
