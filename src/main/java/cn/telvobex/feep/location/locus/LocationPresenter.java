/*
 * Runs paged place searches by keyword for the search screen. refreshListData resets to page 1 and
 * loadMoreData moves to the next page; both go through search, which sends an asynchronous POI
 * query and delivers the answer to the view as a fresh list or as an appended page. Each search
 * takes a new generation number, and an answer whose number is no longer current is ignored.
 * onPause invalidates any search in flight and remembers it, and onResume reruns it with the same
 * keyword and page. onDestroy detaches the view so late answers are dropped.
 */
package cn.telvobex.feep.location.locus;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

import cn.telvobex.feep.core.base.component.ListPresenter;
import cn.telvobex.feep.location.SignInMainTabActivity;
import cn.telvobex.feep.location.bean.LocationSaveItem;
import cn.telvobex.feep.location.bean.SignPoiItem;
import cn.telvobex.feep.location.helper.LocationUtils;
import cn.telvobex.feep.location.views.SignInSearchActivity;

/**
 * Searches places by name for the sign-in search screen, a page of PAGE_SIZE at a time; a chosen
 * place is remembered in the search history and opens the sign screen for it. A search cut short
 * by leaving the screen runs again on return.
 */
public class LocationPresenter implements ListPresenter {

    static final int PAGE_SIZE = 20;

    private SignInSearchActivity view;
    /**
     * The keyword of the latest search, reused by the no-argument refresh and by onResume.
     */
    private String keyword = "";
    private int page = 1;
    private boolean hasMore;
    private boolean searching;
    /**
     * Set by onPause when a search was still running, and read and cleared by onResume.
     */
    private boolean interrupted;
    // Answers of an earlier search are dropped once a newer one has started.
    private int generation;

    public void attachView(SignInSearchActivity view) {
        this.view = view;
    }

    @Override
    public boolean hasMoreData() {
        return hasMore;
    }

    @Override
    public void refreshListData() {
        refreshListData(keyword);
    }

    @Override
    public void refreshListData(String keyword) {
        // A null keyword is searched as the empty string.
        this.keyword = keyword == null ? "" : keyword;
        page = 1;
        search(true);
    }

    @Override
    public void loadMoreData() {
        // The page is raised before the search; a failed load gives it back further down.
        page++;
        search(false);
    }

    private void search(boolean refresh) {
        if (view == null) return;
        // The number captured by this search's callback, compared when the answer arrives.
        int mine = ++generation;
        searching = true;
        view.setAdapterKeyword(keyword);
        view.setLoadingState(true);
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(page);
        PoiSearch search = new PoiSearch(view, query);
        search.setOnPoiSearchListener((result, code) -> {
            // An answer after detach, or after a newer search or a pause, changes nothing; the
            // newer search or the resume takes over the loading state.
            if (view == null || mine != generation) return;
            searching = false;
            view.setLoadingState(false);
            if (code != AMapException.CODE_AMAP_SUCCESS || result == null) {
                // A failed load-more steps the page back, so the next attempt asks for the same
                // page.
                if (!refresh) page--;
                return;
            }
            List<SignPoiItem> items = LocationUtils.toSignPoiItems(result.getPois());
            // Only a full page suggests more: 20 items set hasMore, 13 clear it. A last page of
            // exactly 20 leads to one more, empty request.
            hasMore = items.size() == PAGE_SIZE;
            if (refresh) view.refreshListData(items);
            else view.loadMoreListData(items);
        });
        search.searchPOIAsyn();
    }

    /** Signs at the chosen place. */
    public void onItemClick(LocationSaveItem item) {
        if (view == null || item == null) return;
        // Opens the sign screen on the view's activity for the chosen place.
        SignInMainTabActivity.startWithSearchItem(view, item);
    }

    public void onPause() {
        interrupted = searching;
        // Raising the generation makes the in-flight answer stale.
        generation++;
        searching = false;
    }

    public void onResume() {
        // Page 1 reruns as a refresh and any later page as a load-more of that same page; an empty
        // keyword is not rerun.
        if (interrupted && !keyword.isEmpty()) search(page == 1);
        interrupted = false;
    }

    public void onDestroy() {
        // A stale generation plus a null view make every pending callback return at once.
        generation++;
        view = null;
    }
}
