/*
 * View contract for the paged FileAndFolder list. Besides PagedListView's calls, it launches
 * Intents, asks for confirmation, toggles the edit, delete, search and check-all controls, shows a
 * selected-of-total count and a tip naming a file, and can finish its screen.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Intent;

import cn.telvobex.feep.core.dialog.ConfirmDialog;
import cn.telvobex.feep.knowledge.model.FileAndFolder;

public interface FileListView extends PagedListView<FileAndFolder> {
    void startIntent(Intent intent);

    void showConfirmDialog(int dialogType, ConfirmDialog.OnConfirmListener confirm);

    void setButtonsState(boolean editVisibility, boolean deleteVisibility);

    /**
     * Seven independent flags are taken together, so every caller must pass each button's state on
     * each call.
     */
    void setActionsEnabled(boolean isEnable, boolean moveEnable, boolean upload, boolean createFolder, boolean rename, boolean cancel, boolean share);

    void setSearchVisible(boolean visibility);

    void updateCount(int selectCount, int totalCount);

    void setEditVisible(boolean visibility);

    void setCheckAllVisible(boolean visibility);

    void finish();

    void showTip(String fileName);

    /** An operation on the list ended well (e.g. a delete): edit mode ends. */
    void finishLoading();
}
