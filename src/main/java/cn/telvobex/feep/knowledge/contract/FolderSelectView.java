/*
 * Folder picker view: it shows a path as the title, a Folder list or an empty state, refresh
 * loading and two button flags, and can close itself.
 */
package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.Folder;

import java.util.List;

public interface FolderSelectView extends BaseView {
    void setTitle(String path);

    void setEmptyView();

    void showRefreshLoading(boolean show);

    void setButtonsVisible(boolean isCreate, boolean state);

    void hideLoading();

    void finish();

    void refreshListData(List<Folder> elements);

    /** The move is done: the picker closes. */
    void finishLoading();
}
