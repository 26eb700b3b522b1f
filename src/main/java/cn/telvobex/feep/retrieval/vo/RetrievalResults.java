/*
 * A value object filled through Builder. The setters write into the single instance that create
 * returns, so calling a setter after create changes the object already handed out.
 */
package cn.telvobex.feep.retrieval.vo;

import cn.telvobex.feep.retrieval.bean.Retrieval;

import java.util.ArrayList;
import java.util.List;

/** The result rows one search source found for a keyword. */
public class RetrievalResults {

    private int searchType;
    /**
     * Starts empty, so a result built without setRetrievals still returns a list, never null.
     */
    private List<Retrieval> retrievals = new ArrayList<>();

    public int getSearchType() {
        return searchType;
    }

    public List<Retrieval> getRetrievals() {
        return retrievals;
    }

    public static class Builder {
        private final RetrievalResults results = new RetrievalResults();

        public Builder setSearchType(int searchType) {
            results.searchType = searchType;
            return this;
        }

        /** Rows the source could not read (null) are left out. */
        public Builder setRetrievals(List<Retrieval> retrievals) {
            results.retrievals = new ArrayList<>();
            // A null list throws here; callers pass an empty list for no rows, as emptyResult
            // does.
            for (Retrieval retrieval : retrievals) {
                if (retrieval != null) results.retrievals.add(retrieval);
            }
            return this;
        }

        public RetrievalResults create() {
            return results;
        }
    }
}
