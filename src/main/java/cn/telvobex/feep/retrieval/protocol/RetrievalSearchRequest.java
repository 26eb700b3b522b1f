/*
 * Request body for a keyword search. The constructor is private, so searchAll is the only way to
 * build one, and searchType is therefore always "all".
 */
package cn.telvobex.feep.retrieval.protocol;

import cn.telvobex.feep.core.network.request.RequestContent;

/** A search for a keyword: searchType "all" covers every kind at once. */
public class RetrievalSearchRequest extends RequestContent {

    /**
     * Stored as given, because searchAll neither trims nor checks it for null.
     */
    private final String keyword;
    private final String searchType;

    private RetrievalSearchRequest(String keyword, String searchType) {
        this.keyword = keyword;
        this.searchType = searchType;
    }

    public static RetrievalSearchRequest searchAll(String keyword) {
        return new RetrievalSearchRequest(keyword, "all");
    }

    @Override
    public String getNameSpace() {
        return "RetrievalSearchRequest";
    }
}
