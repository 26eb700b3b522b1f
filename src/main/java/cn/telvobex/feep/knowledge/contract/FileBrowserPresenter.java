/*
 * Presenter contract for browsing FileAndFolder items. A keyword and a refresh drive the listing,
 * and items can be added by an int type, removed, replaced under an item id or cleared. Single
 * items can be opened, and lists downloaded, with a Context.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Context;

import cn.telvobex.feep.knowledge.model.FileAndFolder;

import java.util.List;

public interface FileBrowserPresenter {
    void setKeyword(String kw);

    void refreshListData();

    void addItems(int type, List<FileAndFolder> items);

    void removeItems(List<FileAndFolder> items);

    void clearItems();

    void onCancelled();

    void openItem(Context context, FileAndFolder element);

    void downloadItems(Context context, List<FileAndFolder> element);

    void replaceItems(String itemId, List<FileAndFolder> items);
}
