/*
 * Receives the outcome of each page load: first-page results replace the list, later pages append,
 * and each kind has its own failure call.
 */
package cn.telvobex.feep.core.base.component;

import java.util.List;

/** A screen showing a paged list; a ListPresenter reports each page's result to it. */
public interface ListDataView<T> {

    void refreshListData(List<T> list);

    void loadMoreListData(List<T> list);

    void refreshListFail();

    void loadMoreListFail();
}
