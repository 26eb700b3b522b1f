/*
 * Runs a keyword search over one server list for an ApprovalSearchView and pages through the
 * results. A new keyword always restarts at page 1, and the list footer asks for the next page.
 * SearchDataLoader answers through onSuccess or onFailure, and both always hide the view's loading
 * indicator. The loader is built once, with this presenter as its callback. Page and hasMore keep
 * what the last successful answer said, so loadMore asks for page + 1 only after a success that
 * reported more rows.
 */
package cn.telvobex.feep.collaboration.search;

import java.util.List;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.search.SearchDataLoader;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.ToastUtils2;

/** Searches the collaboration list the view names (by the list's requestType). */
public class ApprovalSearchPresenter implements SearchCallback, SearchDataLoader.LoadCallback {

    private final ApprovalSearchView view;
    private final SearchDataLoader loader;
    private String keyword;
    /**
     * The page the last successful answer was for; it stays 0 until an answer arrives.
     */
    private int page;
    private boolean hasMore;

    public ApprovalSearchPresenter(ApprovalSearchView view) {
        this.view = view;
        loader = new SearchDataLoader(FeepCore.getContext());
        loader.setLoadCallback(this);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    /** Loads the next page of the current search; the list's footer asks for it. */
    @Override
    public void loadMore() {
        // With no keyword yet, or no further rows, the footer's loading state is cleared and no
        // request is sent.
        if (keyword == null || !hasMore) {
            view.hideLoading();
            return;
        }
        loader.search(view.getRequestType(), page + 1, keyword);
    }

    @Override
    public void refresh() {
        if (keyword == null) {
            view.hideLoading();
            return;
        }
        // Page and hasMore change only when the answer reaches onSuccess, not when the request is
        // sent.
        loader.search(view.getRequestType(), 1, keyword);
    }

    @Override
    public void onSuccess(List<FEListItem> items, int total, int page, boolean hasMore) {
        this.page = page;
        this.hasMore = hasMore;
        view.showResults(items, page, hasMore);
        view.hideLoading();
    }

    @Override
    public void onFailure(Throwable error, String message, boolean isLoadMore) {
        // Page and hasMore stay as they were, so a failed page can be asked for again.
        ToastUtils2.show(message);
        view.hideLoading();
    }
}
