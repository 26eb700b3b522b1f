package cn.telvobex.feep.knowledge.contract;

import java.util.List;

/**
 * Receives one page of items with the total number of pages, or a failure.
 */
public interface ItemSelectionCallback<T> {
    void onPage(List<T> items, int totalPages);

    void onFailure();
}
