package cn.telvobex.feep.workplan7.contract;

import org.jetbrains.annotations.NotNull;

public interface PlanSearchView {

    /**
     * Query must be non-null; pass an empty string instead of null.
     */
    void onQueryChanged(@NotNull String query);

    void startSearch();

    void stopSearch();
}
