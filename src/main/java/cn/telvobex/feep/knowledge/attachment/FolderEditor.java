/*
 * Collects a name through DialogView input dialogs and sends create or rename requests to a
 * FolderRepository it builds itself. Each dialog's confirm handler shows progress and passes a new
 * FolderOperationResult as the repository callback. That result hides progress, shows a message
 * and, on a successful rename, writes the new name into the FileAndFolder the caller passed in. A
 * folderType of 2 marks shared folders. It changes which create call is used, and the value is
 * also forwarded to the create and level-aware rename requests.
 */
package cn.telvobex.feep.knowledge.attachment;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.DialogView;
import cn.telvobex.feep.knowledge.contract.SearchPresenter;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.repository.FolderRepository;

class FolderEditor {
    private DialogView view;
    /**
     * Fixed at construction. The value 2 sends createFolder down the shared-folder branch.
     */
    private int folderType;
    private FolderRepository folderService;

    FolderEditor(DialogView view, int folderType) {
        this.view = view;
        this.folderType = folderType;
        folderService = new FolderRepository();
    }

    /**
     * folderId is the parent to create in. folder_dup_level is forwarded as given;
     * FolderListPresenter passes its current level plus one.
     */
    public void createFolder(String mUserId, String folderId, int folder_dup_level) {
        boolean isShareFolder = folderType == 2;
        // The permission option label is only supplied for non-shared folders. The sharable flag
        // the dialog returns is forwarded only by createFolder, so it has no effect on shared
        // folders.
        view.showInputDialog(R.string.know_create_folder, R.string.know_input_folder_name,
                isShareFolder ? null : FeepCore.getContext().getString(R.string.knowledge_extends_permission),
                (dialog, content, sharable) -> {
                    view.setProgressVisible(true);
                    if (isShareFolder) {
                        folderService.createShareFolder(folderId, content, mUserId, folder_dup_level,
                                folderType, new FolderOperationResult());
                    } else {
                        folderService.createFolder(folderId, content, mUserId, folder_dup_level,
                                sharable, folderType, new FolderOperationResult());
                    }
                });
    }

    /**
     * Files are renamed by fileid, and the dialog's third value is ignored.
     */
    public void renameFile(FileAndFolder folder) {
        view.showInputDialog(R.string.know_rename, R.string.know_input_file_name, null,
                (dialog, content, unused) -> {
                    view.setProgressVisible(true);
                    // Passing the target and the entered name lets onRenamed update the item in
                    // place.
                    folderService.renameFile(folder.fileid, content, new FolderOperationResult(folder, content));
                });
    }

    public void renameFolder(String userId, FileAndFolder folder) {
        view.showInputDialog(R.string.know_rename, R.string.know_input_folder_name, null,
                (dialog, content, unused) -> {
                    view.setProgressVisible(true);
                    // Folders are renamed by folderid on behalf of the given user.
                    folderService.renameFolder(userId, folder.folderid, content, new FolderOperationResult(folder, content));
                });
    }

    public void renameFolderWithPath(FileAndFolder folder, int level, String path) {
        view.showInputDialog(R.string.know_rename, R.string.know_input_folder_name, null,
                (dialog, content, unused) -> {
                    view.setProgressVisible(true);
                    // The level goes to the repository as a string, for example 3 becomes "3",
                    // together with the path and this editor's folderType.
                    folderService.renameFolderWithLevel(folder.folderid, content, String.valueOf(level), path, folderType, new FolderOperationResult(folder, content));
                });
    }

    /**
     * Turns repository callbacks into messages. Create requests use the no-argument constructor.
     * onRenamed dereferences target, so only rename requests built with a target may reach
     * it.
     */
    private class FolderOperationResult implements SearchPresenter {
        private FileAndFolder target;
        private String newName;

        FolderOperationResult() {
        }

        /**
         * Used only by rename requests. newName is the raw dialog text, applied only after the
         * server reports success.
         */
        FolderOperationResult(FileAndFolder target, String newName) {
            this.target = target;
            this.newName = newName;
        }

        // 创建文件夹失败
        @Override
        public void onCreateFailed() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_create_folder_error);
        }

        // 重命名失败
        @Override
        public void onRenameFailed() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_rename_error);
        }

        // 文件夹已存在
        @Override
        public void onNameExists() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_folder_exist);
        }

        // 显示返回的消息
        @Override
        public void onServerMessage(String res) {
            view.setProgressVisible(false);
            // Shows the server's text verbatim instead of a string resource.
            view.showEmptyMessage(res);
        }

        // 文件夹创建成功
        @Override
        public void onCreated() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_create_folder_success);
            // Only the create path hides the keyboard and keeps the dialog open; rename success
            // dismisses it instead.
            view.hideKeyboard();
        }

        // 重命名成功，更新名称
        @Override
        public void onRenamed() {
            view.setProgressVisible(false);
            view.showMessage(R.string.know_rename_success);
            // Folders keep their name in foldername and files in title. The caller's object is
            // mutated directly, so any list holding it sees the new name.
            if (target.isFolder()) {
                target.foldername = newName;
            } else {
                target.title = newName;
            }
            // Failure callbacks never dismiss the dialog, so only a successful rename closes it.
            view.dismissDialog();
            view.finishLoading();
        }
    }
}
