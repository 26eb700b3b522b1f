/*
 * Holds the three lookup values for a news item, all fixed by the constructor and never changed.
 * getNameSpace always returns "NewsDetailsRequest".
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** A news item or notice; infoMessage is the message it was opened from (0 for none), msgId the list's requestType. */
public class NewsDetailsRequest extends RequestContent {

    private final String newsId;
    /**
     * A primitive int, so unlike the two string fields it can never be null.
     */
    private final int infoMessage;
    private final String msgId;

    public NewsDetailsRequest(String newsId, int infoMessage, String msgId) {
        this.newsId = newsId;
        this.infoMessage = infoMessage;
        this.msgId = msgId;
    }

    @Override
    public String getNameSpace() {
        return "NewsDetailsRequest";
    }
}
