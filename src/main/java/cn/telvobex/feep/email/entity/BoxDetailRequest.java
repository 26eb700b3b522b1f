/*
 * Asks for one page of a mail box: boxType names the box, currentPage and pageSize pick the page,
 * and getNameSpace gives the name this request goes under.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** One page of a mail box (InBox, Draft, Sent, Deleted), newest first. */
public class BoxDetailRequest extends RequestContent {

    public String boxType;
    public int currentPage;
    public int pageSize;

    public BoxDetailRequest(String boxType, int currentPage, int pageSize) {
        this.boxType = boxType;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    public String getNameSpace() {
        return "BoxDetailRequest";
    }
}
