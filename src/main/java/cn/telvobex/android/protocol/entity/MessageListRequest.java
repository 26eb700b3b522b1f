/*
 * Builds the query for one message page from five string fields set one at a time. Unset fields
 * stay null. Paging, category and the unread filter are all plain strings with no checks here.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * One page of the user's messages, newest first. An empty category lists every category; a task
 * list (category "1") may be narrowed to one requestType, and any list to the unread messages
 * (readed "false").
 */
public class MessageListRequest extends RequestContent {

    private String category;
    private String perPageNums;
    /**
     * page and perPageNums are strings, so callers turn their numbers into text, e.g.
     * String.valueOf(20), before setting them.
     */
    private String page;
    private String requestType;
    private String readed;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPerPageNums(String perPageNums) {
        this.perPageNums = perPageNums;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    @Override
    public String getNameSpace() {
        return "MessageListRequest";
    }
}
