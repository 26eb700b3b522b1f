/*
 * Asks for reference items of one kind, chosen by the single requestType string set before
 * sending. getNameSpace always returns "ReferenceItemsRequest".
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The user's reference items of a kind (requestType "1": common words). */
public class ReferenceItemsRequest extends RequestContent {

    private String requestType;

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    @Override
    public String getNameSpace() {
        return "ReferenceItemsRequest";
    }
}
