/*
 * Immutable request for a page of associable items. Unlike most requests here, page, perPageNums
 * and matterType are ints; the constructor sets them once along with the keyword.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** A page of the items of one kind (matterType) a collaboration can be associated with, searched by keyword. */
public class MatterListRequest extends RequestContent {

    private final String keyword;
    private final int page;
    private final int perPageNums;
    private final int matterType;

    /**
     * keyword comes first and three ints follow; swapping the ints still compiles.
     */
    public MatterListRequest(String keyword, int page, int perPageNums, int matterType) {
        this.keyword = keyword;
        this.page = page;
        this.perPageNums = perPageNums;
        this.matterType = matterType;
    }

    @Override
    public String getNameSpace() {
        return "MatterListRequest";
    }
}
