/*
 * A request body carrying the target user id and the wanted state. getNameSpace gives the name
 * that goes into the request envelope.
 */
package cn.telvobex.feep.addressbook.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Follows (attention true) or unfollows a contact for the login user. */
public class AttentionRequest extends RequestContent {

    private final String userId;
    private final boolean attention;

    public AttentionRequest(String userId, boolean attention) {
        this.userId = userId;
        this.attention = attention;
    }

    @Override
    public String getNameSpace() {
        return "AttentionRequest";
    }
}
