/*
 * Search contract: refreshListData takes the keyword, and openSearchFile opens one SearchFile
 * result using a Context.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Context;

import cn.telvobex.feep.knowledge.model.SearchFile;

public interface SearchView {
    void refreshListData(String kw);

    void onStop();

    void onStart();

    void openSearchFile(Context context, SearchFile element);
}
