/*
 * Presenter contract for a paged listing of FileAndFolder items. refreshListData and loadMoreData
 * fetch pages, while selectItem, toggleEditMode, clearSelection and cancelSelection manage
 * selection. The list-taking methods act on the chosen items, and renameFile and createFolder take
 * the folder id they work in. The popup methods take an Activity and an anchor View, because
 * BasePopupWindow needs both to dim the window and to show itself.
 */
package cn.telvobex.feep.knowledge.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.view.BasePopupWindow;

import java.util.List;

public interface FileListPresenter {
    void refreshListData();

    void loadMoreData();

    void uploadFiles(Context context, List<FileAndFolder> elements);

    void clearSelection();

    void createFolder(String folderId, List<FileAndFolder> list);

    void openFolder(String folderId);

    void toggleEditMode();

    void cancelSelection();

    void shareFiles(Context context, List<FileAndFolder> list);

    void downloadFiles(Context context, List<FileAndFolder> list);

    void deleteFiles(List<FileAndFolder> files);

    void renameFile(String folderId, String fileID, String newName);

    void moveItems(int dialogType, List<FileAndFolder> files, List<FileAndFolder> folders);

    void selectItem(FileAndFolder element);

    void openFile(Context context, FileAndFolder element);

    void showUploadPopup(Activity activity, View anchor, BasePopupWindow.OnViewClickListener listener);

    /**
     * showDownload and keepScreenOn are passed in as plain flags. The listener receives the tapped
     * view, as BasePopupWindow.OnViewClickListener defines.
     */
    void showFileActionPopup(Activity activity, View anchor, boolean showDownload, boolean keepScreenOn, BasePopupWindow.OnViewClickListener listener);

    void launchIntent(Context context, Intent intent, int requestCode);

    void onStart();
}
