/*
 * Request body for the address book call, filled through setters. getNameSpace gives the fixed
 * name of the request kind.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** A page of address book entries under a parent of a kind, or the entry of one user (searchUserID). */
public class AddressBookRequest extends RequestContent {

    private int parentItemType;
    private int dataSourceType;
    /**
     * page and perPageNums are strings even though they hold numbers; searchUserID stays null
     * unless set.
     */
    private String perPageNums;
    private String page;
    private String searchUserID;

    public void setParentItemType(int parentItemType) {
        this.parentItemType = parentItemType;
    }

    public void setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public void setPerPageNums(String perPageNums) {
        this.perPageNums = perPageNums;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSearchUserID(String searchUserID) {
        this.searchUserID = searchUserID;
    }

    /**
     * A string literal equal to the class name; renaming the class does not change it.
     */
    @Override
    public String getNameSpace() {
        return "AddressBookRequest";
    }
}
