/*
 * Runs paged searches for MessageSearchActivity. A refresh resets to page 1 and a load-more asks
 * the SearchDataLoader for the next page. The loader's callback then sends each result to the
 * activity as a replacement or an append. pageIndex, totalCount and keyword are shared between
 * these calls. The callback reads them when the result arrives, not when the request was made.
 */
package cn.telvobex.feep.commonality;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.search.SearchDataLoader;
import cn.telvobex.feep.core.base.component.ListPresenter;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;

import java.util.List;

class SearchListController implements ListPresenter {

    private SearchDataLoader loader;

    private int pageIndex;
    private int totalCount = 0;
    private int pageSize = 20;
    private int searchType;

    private String keyword;
    private String lastId;

    private MessageSearchActivity activity;

    SearchListController(MessageSearchActivity activity, Context context, int searchType) {
        this.activity = activity;
        this.loader = new SearchDataLoader(context);
        this.loader.setPageSize(pageSize);
        this.searchType = searchType;
        this.loader.setLoadCallback(loadCallback);
    }

    @Override
    public boolean hasMoreData() {
        // Usually compares against all pages so far, e.g. pageSize 20, pageIndex 2, total 45: 45 >
        // 40 is true. When feature switch 31 is on and searchType is 0, only the first page is
        // compared.
        if (!FeatureSwitch.isFeatureEnabled(31) || searchType != 0) {
            return totalCount > pageIndex * pageSize;
        }

        return totalCount > pageSize;
    }

    @Override
    public void loadMoreData() {
        // The pre-increment sends the new page number; onFailure rolls it back if that page fails.
        loader.search(searchType, ++pageIndex, keyword);
    }

    @Override
    public void refreshListData(String keyword) {
        this.keyword = keyword;
        refreshListData();
    }

    @Override
    public void refreshListData() {
        pageIndex = 1;
        loader.search(searchType, pageIndex, keyword);
    }

    private SearchDataLoader.LoadCallback loadCallback = new SearchDataLoader.LoadCallback() {
        @Override
        public void onSuccess(List<FEListItem> items, int total, int page, boolean hasMoreData) {
            // 记录最后一条数据的 ID
            if (!CollectionUtils.isEmpty(items) && items.get(items.size() - 1) != null) {
                // This runs before the keyword check, so even results that are dropped update the
                // activity's last message id.
                activity.lastMessageId = items.get(items.size() - 1).getId();
            }

            // The current keyword field is checked, so results are ignored if the keyword has been
            // cleared since the request was made.
            if (TextUtils.isEmpty(keyword)) {
                return;
            }

            totalCount = total;
            // The current pageIndex decides between replacing and appending, and the refresh sets
            // it to 1.
            if (pageIndex == 1) {
                activity.refreshListData(items);
                lastId = keyword;
            } else {
                activity.loadMoreListData(items);
            }
        }

        @Override
        public void onFailure(Throwable error, String msg, boolean hasMoreData) {
            if (pageIndex == 1) {
                activity.refreshListFail();
                // hasMoreData() here uses the totalCount from the last successful load, since a
                // failure leaves it unchanged.
                activity.setCanPullUp(hasMoreData());
            } else {
                activity.loadMoreListFail();
                // The rollback makes a retry ask for the same page: if page 3 fails, pageIndex
                // returns to 2 and the next load-more requests 3 again.
                pageIndex--;
            }
        }
    };
}
