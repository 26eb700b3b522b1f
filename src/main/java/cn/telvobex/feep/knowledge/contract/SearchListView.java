/*
 * A paged SearchFile list view that also launches Intents and shows a selected-of-total count.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Intent;

import cn.telvobex.feep.knowledge.model.SearchFile;

public interface SearchListView extends PagedListView<SearchFile> {
    void startIntent(Intent intent);

    void updateCount(int selectCount, int totalCount);
}
