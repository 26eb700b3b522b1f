/*
 * Signals that loading began, then delivers the loaded FileAndFolder items with an int type.
 */
package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.FileAndFolder;

import java.util.List;

public interface FileSelectionCallback {

    void onLoadStart();

    void onItemsLoaded(List<FileAndFolder> items, int type);
}
