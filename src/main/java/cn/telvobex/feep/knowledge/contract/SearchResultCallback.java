/*
 * Signals that a search started, then delivers SearchFile results with an int type.
 */
package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.SearchFile;

import java.util.List;

public interface SearchResultCallback {
    void onSearchStart();

    void onResults(List<SearchFile> elements, int type);
}
