/*
 * Mutable state a list view keeps for one folder. KnowledgePresenter creates one empty instance
 * per folder id and passes the same object back on every visit.
 */
package cn.telvobex.feep.collaboration.matter.model;

import java.util.List;

/** The pages of one matter list loaded so far: the current page, whether more follow, and page 1. */
public class MatterPageInfo {

    public int currentPage;
    public boolean hasMore;
    public List<Matter> dataList;
}
