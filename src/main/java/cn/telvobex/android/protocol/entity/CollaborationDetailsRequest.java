/*
 * Request for one collaboration's details, filled through setters; msgId stays null unless set.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** A collaboration as the list it was opened from (requestType) shows it. */
public class CollaborationDetailsRequest extends RequestContent {

    private String id;
    private int requestType;
    private String msgId;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * An int here, while several other requests pass numbers as strings.
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String getNameSpace() {
        return "CollaborationDetailsRequest";
    }
}
