/*
 * Asks for one meeting invitation by the values given to its three setters. Unset fields stay
 * null, nothing validates them, and getNameSpace always returns "MeetingRequest".
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** A meeting invitation's detail (requestType "9"). */
public class MeetingRequest extends RequestContent {

    private String msgId;
    private String meetingId;
    private String requestType;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    @Override
    public String getNameSpace() {
        return "MeetingRequest";
    }
}
