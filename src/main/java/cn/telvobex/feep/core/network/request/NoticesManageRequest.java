/*
 * A request body of notice ids and a user id. It is write-only from Java, having setters and no
 * getters.
 */
package cn.telvobex.feep.core.network.request;

import java.util.List;

/** Marks the given notices read for the user. */
public class NoticesManageRequest extends RequestContent {

    private List<String> msgIds;
    private String userId;

    public void setMsgIds(List<String> msgIds) {
        this.msgIds = msgIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getNameSpace() {
        // Names the service this body goes to; changing the string sends it to a different
        // service.
        return "NoticesManageRequest";
    }
}
