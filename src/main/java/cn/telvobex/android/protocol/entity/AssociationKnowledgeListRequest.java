/*
 * Immutable request body for a page of a knowledge folder's files. Every value is set once by the
 * constructor and passed as a string.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** A page of the files of a knowledge folder, for association. */
public class AssociationKnowledgeListRequest extends RequestContent {

    private final String dirId;
    private final String attr;
    private final String keyword;
    private final String page;
    private final String perPageNums;

    /**
     * All five parameters are strings, so swapping page and perPageNums still compiles; keep the
     * order dirId, attr, keyword, page, perPageNums.
     */
    public AssociationKnowledgeListRequest(String dirId, String attr, String keyword, String page, String perPageNums) {
        this.dirId = dirId;
        this.attr = attr;
        this.keyword = keyword;
        this.page = page;
        this.perPageNums = perPageNums;
    }

    @Override
    public String getNameSpace() {
        return "AssociationKnowledgeListRequest";
    }
}
