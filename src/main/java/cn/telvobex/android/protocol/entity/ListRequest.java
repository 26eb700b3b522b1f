/*
 * Mutable request for one page of a list, filled through setters before it is sent. Only
 * requestType is an int, and any string left unset stays null.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * One page of a server list. requestType names the list (a module id or the requestType of a
 * module's sub-list, e.g. 7 = meetings); page is 1-based.
 */
public class ListRequest extends RequestContent {

    private int requestType;
    /**
     * page and perPageNums are strings even though they count, so the first page is "1".
     */
    private String page;
    private String perPageNums;
    /**
     * searchKey, orderBy and orderType are optional here; when unset they stay null.
     */
    private String searchKey;
    private String orderBy;
    private String orderType;

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPerPageNums(String perPageNums) {
        this.perPageNums = perPageNums;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public String getNameSpace() {
        return "ListRequest";
    }
}
