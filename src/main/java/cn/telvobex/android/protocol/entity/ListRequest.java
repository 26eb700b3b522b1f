package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** A page of one of the server's lists; requestType names the list (7 = meetings). */
public class ListRequest extends RequestContent {

    private int requestType;
    private String page;
    private String perPageNums;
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
