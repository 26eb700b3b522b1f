/*
 * Generic paged list view: refreshListData and loadMoreListData deliver pages of T,
 * loadMoreListFail reports a failed further page, and setCanPullUp toggles pulling for more.
 */
package cn.telvobex.feep.knowledge.contract;

import java.util.List;

public interface PagedListView<T> extends BaseView {

    void setCanPullUp(boolean isNeed);

    void showRefreshLoading(boolean show);

    void setEmptyView();

    void refreshListData(List<T> elements);

    void hideLoading();

    void loadMoreListData(List<T> items);

    void loadMoreListFail();

}
