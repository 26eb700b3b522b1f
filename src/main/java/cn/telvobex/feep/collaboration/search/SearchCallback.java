/*
 * Callbacks from the search UI: keyword changes, paging and refresh requests.
 */
package cn.telvobex.feep.collaboration.search;

import org.jetbrains.annotations.Nullable;

public interface SearchCallback {

    void onKeywordChanged(@Nullable String keyword);

    void loadMore();

    void refresh();
}
