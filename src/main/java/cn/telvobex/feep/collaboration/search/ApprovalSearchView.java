package cn.telvobex.feep.collaboration.search;

import cn.telvobex.feep.commonality.bean.FEListItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ApprovalSearchView {

    void hideLoading();

    boolean hasMore();

    int getRequestType();

    /**
     * items must not be null; page 1 is the first page, and hasMore says whether more pages follow.
     */
    void showResults(@NotNull List<FEListItem> items, int page, boolean hasMore);
}
