/*
 * The contract the list screens call: a refresh loads the first page, loadMoreData loads the next,
 * and hasMoreData tells whether to ask.
 */
package cn.telvobex.feep.core.base.component;

/** Loads the pages of a list for a ListDataView. */
public interface ListPresenter {

    boolean hasMoreData();

    void loadMoreData();

    void refreshListData();

    /** Reloads the first page for a search keyword, which later pages keep using. */
    void refreshListData(String keyword);
}
