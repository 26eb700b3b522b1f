/*
 * Drives the list screen through SearchDataLoader: start shows loading and asks for page 1,
 * loadMoreData asks for a given page, and the loader answers through onSuccess or onFailure.
 * Results reach the view only until release is called, so answers that arrive after the screen is
 * gone are dropped. currentPage moves before the answer arrives; after a failed load the caller
 * sets it back with restorePage.
 */
package cn.telvobex.feep.news;

import java.util.List;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.search.SearchDataLoader;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.network.RequestError;

/** Loads the news or notice list of a module page by page (20 a page) for the list screen. */
public class NewsBulletinPresenter implements SearchDataLoader.LoadCallback {

    private final NewsBulletinView view;
    private final int moduleId;
    private final SearchDataLoader loader;
    private int currentPage = 1;
    private boolean hasMore;
    private boolean released;

    public NewsBulletinPresenter(NewsBulletinView view, int moduleId) {
        this.view = view;
        this.moduleId = moduleId;
        loader = new SearchDataLoader(FeepCore.getContext());
        loader.setLoadCallback(this);
    }

    public void start() {
        view.showLoading();
        refreshData();
    }

    public void refreshData() {
        currentPage = 1;
        // An empty search text, so the whole list of the module is requested.
        loader.search(moduleId, currentPage, "");
    }

    public void loadMoreData(int page) {
        // Set before the request, so getCurrentPage reports the page being loaded even if that
        // load then fails.
        currentPage = page;
        loader.search(moduleId, page, "");
    }

    public boolean hasMoreData() {
        return hasMore;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** A page that failed to load is given up: the current page goes back to the one before it. */
    public void restorePage(int page) {
        // Example: a failed page 3 leaves currentPage at 2.
        currentPage = page - 1;
    }

    public void release() {
        released = true;
    }

    @Override
    public void onSuccess(List<FEListItem> items, int total, int page, boolean hasMore) {
        if (released) return;
        this.hasMore = hasMore;
        view.showItems(items, hasMore);
    }

    @Override
    public void onFailure(Throwable error, String message, boolean isLoadMore) {
        if (released) return;
        ToastUtils2.show(message);
        // The view gets the error only when it is a RequestError; any other throwable arrives as
        // null.
        view.onLoadMoreComplete(error instanceof RequestError ? (RequestError) error : null);
    }
}
