/*
 * Drives a folder picker that walks a tree of folders to choose where selected files or folders
 * are moved. It keeps the current folder, a backslash-separated path for the title, and a map of
 * every visited folder so goUp can return to the parent. Children load asynchronously through
 * refreshListData or directly through refreshData. At the root, folders listed in excludeFolderIds
 * are filtered out. moveHere may first check the destination's permission and a pictures-only rule
 * before calling moveToFolder. start must run before openFolder or goUp, because it creates the
 * path builder they edit.
 */
package cn.telvobex.feep.knowledge.attachment;

import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.DialogView;
import cn.telvobex.feep.knowledge.contract.FolderPresenter;
import cn.telvobex.feep.knowledge.contract.FolderSelectView;
import cn.telvobex.feep.knowledge.contract.PermissionCallback;
import cn.telvobex.feep.knowledge.model.Folder;
import cn.telvobex.feep.knowledge.model.FolderManager;
import cn.telvobex.feep.knowledge.repository.FolderModel;
import cn.telvobex.feep.knowledge.util.FileTypeChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FolderListPresenter implements FolderPresenter {

    /**
     * True for folderType 2. It enables the create and move buttons in every folder, whatever that
     * folder's hasPermission says.
     */
    private boolean writable;
    /**
     * Each segment is a folder name followed by a backslash. For example, root "Docs" then child
     * "A" gives "Docs\A\".
     */
    private StringBuilder pathBuilder;
    private FolderSelectView view;
    private FolderModel folderModel;
    private FolderManager folderManager;
    private Folder currentFolder;
    /**
     * Keyed by folderId. It holds the root and every folder opened so far, which is how goUp
     * resolves parentId.
     */
    private Map<String, Folder> folderMap;
    private String rootFolderId;
    /**
     * Comma-separated ids. They are hidden from the root listing and also serve as the folder ids
     * to move in moveToFolder.
     */
    private String excludeFolderIds;
    private String fileIds;
    private ArrayList<String> selectedFiles;
    private FolderEditor folderEditor;
    private FolderModel.FolderListCallback folderListCallback = new FolderModel.FolderListCallback() {
        @Override
        public void onRefreshSuccess(List<Folder> folders) {
            view.showRefreshLoading(false);
            // Filtering only applies while the current folder is the root.
            if (currentFolder.folderId.equals(rootFolderId) && !TextUtils.isEmpty(excludeFolderIds)) {
                removeExcludedFolders(folders);
            }
            view.refreshListData(folders);
        }

        @Override
        public void onRefreshFail() {
            view.showRefreshLoading(false);
            view.setEmptyView();
        }
    };
    private FolderModel.MoveCallback moveCallback = new FolderModel.MoveCallback() {
        @Override
        public void error() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_move_error);
        }

        @Override
        public void onSuccess() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_move_success);
            view.finishLoading();
        }

        @Override
        public void folderExist() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_folder_exist);
        }
    };
    /**
     * Result of the server-side pictures-only check. Only onPicturesOnly continues to the actual
     * move.
     */
    private FolderModel.MoveFailCallback picturesOnlyCallback = new FolderModel.MoveFailCallback() {
        @Override
        public void onNotPicturesOnly() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_has_notpic);
        }

        @Override
        public void error() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_move_error);
        }

        @Override
        public void onPicturesOnly() {
            moveToFolder();
        }
    };

    public FolderListPresenter(FolderSelectView view, DialogView dialogView, FolderManager manager,
                               String rootFolderId, String excludeFolderIds, String fileIds,
                               ArrayList<String> selectedFiles) {
        this.view = view;
        this.folderManager = manager;
        this.rootFolderId = rootFolderId;
        this.excludeFolderIds = excludeFolderIds;
        this.fileIds = fileIds;
        // The manager's root Folder object itself becomes the current folder, and its
        // hasPermission is overwritten here.
        this.currentFolder = manager.rootFolder;
        this.currentFolder.hasPermission = manager.hasPermission;
        folderMap = new HashMap<>();
        folderMap.put(this.currentFolder.folderId, currentFolder);
        folderModel = new FolderModel();
        folderEditor = new FolderEditor(dialogView, manager.folderType);
        this.selectedFiles = selectedFiles;
        writable = folderManager.folderType == 2;
    }


    /**
     * 选择的文件是否都是图片
     */
    private boolean isAllPicture() {
        // A null or empty selection counts as all pictures, so it never blocks the move.
        if (CollectionUtils.isEmpty(selectedFiles)) return true;
        for (String s : selectedFiles) {
            if (!FileTypeChecker.isPicture(s)) {
                return false;
            }
        }
        return true;
    }

    private void refreshData() {
        // Reads children straight from the model without toggling the refresh indicator, unlike
        // refreshListData.
        List<Folder> folders = folderModel.getFolders(currentFolder.folderId);
        if (currentFolder.folderId.equals(rootFolderId) && !TextUtils.isEmpty(excludeFolderIds)) {
            removeExcludedFolders(folders);
        }
        view.refreshListData(folders);
    }

    /**
     * Removes at most one folder per excluded id. The break leaves the for-each right after
     * removal, avoiding a ConcurrentModificationException. For example, "a,b" splits into "a" and
     * "b".
     */
    private void removeExcludedFolders(List<Folder> folders) {
        String[] excludes = excludeFolderIds.split(",");
        for (String id : excludes) {
            for (Folder folder : folders) {
                if (folder.folderId.equals(id)) {
                    folders.remove(folder);
                    break;
                }
            }
        }
    }

    private void moveToFolder() {
        // A null fileIds becomes "" before it is sent.
        if (TextUtils.isEmpty(fileIds)) fileIds = "";
        // With no folders to move, only files move. Otherwise the folders are moved along with
        // fileIds.
        if (TextUtils.isEmpty(excludeFolderIds)) {
            folderModel.moveFiles(currentFolder.folderId, excludeFolderIds, fileIds, moveCallback);
        } else {
            folderModel.moveFolders(currentFolder.folderId, excludeFolderIds, fileIds, null, moveCallback);
        }
    }

    @Override
    public void goUp() {
        // The root has no parentId, so going up from it closes the picker.
        if (this.currentFolder.parentId == null) {
            view.finish();
        } else {
            // Cuts the last segment: its name plus one backslash. "Docs\A\" (7 chars) with name
            // "A" becomes length 5, giving "Docs\".
            pathBuilder.setLength(pathBuilder.length() - currentFolder.name.length() - 1);
            this.currentFolder = folderMap.get(this.currentFolder.parentId);
            view.setTitle(pathBuilder.toString());
            refreshData();
            // The first flag is false only at the root. The second allows actions for shared
            // folders or when the folder has permission.
            view.setButtonsVisible(!currentFolder.folderId.equals(rootFolderId), writable || currentFolder.hasPermission);
        }
    }

    @Override
    public void createFolder() {
        // The new folder's level is one below the current folder.
        folderEditor.createFolder(FeepCore.getCircleTransformation().getUserId(), currentFolder.folderId, currentFolder.level + 1);
    }

    @Override
    public void moveHere() {
        // Files cannot be moved into the top folder, whose parentId is null.
        if (!TextUtils.isEmpty(fileIds) && this.currentFolder.parentId == null) {
            view.showMessage(R.string.know_can_not_move);
            return;
        }
        view.setProgressVisible(true);
        // The permission lookup only happens for shared folders below the root. Every other case
        // moves immediately.
        if (folderManager.folderType == 2 && this.currentFolder.parentId != null) {
            folderModel.checkPermission(currentFolder.folderId, new PermissionCallback() {
                @Override
                public void onPermission(boolean picturesOnly, boolean canAdd) {
                    // For a pictures-only destination, any non-picture in selectedFiles fails
                    // locally. Otherwise the server checks the folders being moved.
                    if (picturesOnly) {
                        if (isAllPicture()) {
                            folderModel.checkPicturesOnly(excludeFolderIds, picturesOnlyCallback);
                        } else {
                            picturesOnlyCallback.onNotPicturesOnly();
                        }
                    } else {
                        moveToFolder();
                    }
                }
            });
        } else {
            moveToFolder();
        }
    }

    @Override
    public void openFolder(String id, String name) {
        // Enters the child folder. It extends the path and stores the folder in folderMap under
        // its folderId so goUp can return through it.
        pathBuilder.append(name).append('\\');
        // The child inherits the current folder's hasPermission and takes its level plus one. Its
        // parentId is the folder being left.
        this.currentFolder = new Folder(currentFolder.folderId, id, name,
                this.currentFolder.hasPermission, this.currentFolder.level + 1);
        this.folderMap.put(this.currentFolder.folderId, this.currentFolder);
        view.setTitle(pathBuilder.toString());
        view.setButtonsVisible(!id.equals(rootFolderId), writable || currentFolder.hasPermission);
        refreshData();
    }

    @Override
    public void refreshListData() {
        view.showRefreshLoading(true);
        folderModel.requestFolders(currentFolder.folderId, folderManager.folderType, folderListCallback);
    }

    @Override
    public void start() {
        // Seeds the path with the root name and a trailing backslash before any navigation.
        this.pathBuilder = new StringBuilder(currentFolder.name + "\\");
        refreshListData();
        view.setTitle(pathBuilder.toString());
        view.setButtonsVisible(!currentFolder.folderId.equals(rootFolderId), writable || currentFolder.hasPermission);
    }
}
