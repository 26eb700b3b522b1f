package cn.telvobex.feep.collaboration.search;

import cn.telvobex.feep.commonality.bean.FEListItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ApprovalSearchView {

    void hideLoading();

    boolean hasMore();

    int getPageIndex();

    /**
     * items must not be null; isLoadMore marks a follow-up page rather than the first.
     */
    void showResults(@NotNull List<FEListItem> items, int total, boolean isLoadMore);
}
