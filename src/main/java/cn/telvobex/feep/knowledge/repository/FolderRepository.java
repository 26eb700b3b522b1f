/*
 * Sends create and rename requests for folders and files through KnowledgeCall, and turns each
 * reply into exactly one SearchPresenter call. Every public method builds its callback with
 * answer(), whose create flag picks the create or the rename variant of the success and failure
 * calls. The reply's checks run in a fixed order. Error code "0" means success and "2" means the
 * name is taken. Otherwise a non-empty server message is passed on, and failing that a plain
 * failure is reported.
 */
package cn.telvobex.feep.knowledge.repository;

import android.text.TextUtils;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.contract.SearchPresenter;

/**
 * Creates and renames folders and files. The outcome goes to the result as FolderEditor reads it:
 * created (onCreated), renamed (onRenamed), a folder of that name exists (onNameExists), the
 * server's own refusal (onServerMessage), or failed to create (onCreateFailed) / rename
 * (onRenameFailed).
 */
public class FolderRepository {

    /**
     * With create true the outcomes are onCreated and onCreateFailed; with false they are
     * onRenamed and onRenameFailed. onNameExists and onServerMessage are shared by both.
     */
    private static ResponseCallback<ResponseContent> answer(SearchPresenter result, boolean create) {
        return new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent response) {
                // Codes are compared as strings with the literal first, so a null error code
                // matches neither branch and falls through to the message and failure checks.
                if ("0".equals(response.getErrorCode())) {
                    if (create) result.onCreated();
                    else result.onRenamed();
                } else if ("2".equals(response.getErrorCode())) {
                    result.onNameExists();
                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    result.onServerMessage(response.getErrorMessage());
                } else if (create) {
                    result.onCreateFailed();
                } else {
                    result.onRenameFailed();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                // A transport failure carries no server text, and the RequestError itself is not
                // handed to the presenter.
                if (create) result.onCreateFailed();
                else result.onRenameFailed();
            }
        };
    }

    /** A folder in a shared (person) tree, which takes its parent's permissions. */
    public void createShareFolder(String folderId, String name, String userId, int level, int folderType, SearchPresenter result) {
        // Same request as createFolder with sharable fixed to true. A null name or id is dropped
        // from the body by KnowledgeCall rather than sent as null.
        KnowledgeCall.send("createFolder", answer(result, true), "parentId", folderId, "name", name,
                "userId", userId, "level", level, "folderType", folderType, "sharable", true);
    }

    /** sharable: the new folder takes its parent's permissions. */
    public void createFolder(String folderId, String name, String userId, int level, boolean sharable, int folderType, SearchPresenter result) {
        // level and folderType are boxed ints, so they are never null and are always sent.
        KnowledgeCall.send("createFolder", answer(result, true), "parentId", folderId, "name", name,
                "userId", userId, "level", level, "folderType", folderType, "sharable", sharable);
    }

    public void renameFile(String fileId, String name, SearchPresenter result) {
        KnowledgeCall.send("renameFile", answer(result, false), "fileId", fileId, "name", name);
    }

    public void renameFolder(String userId, String folderId, String name, SearchPresenter result) {
        // This overload sends userId but neither level nor path.
        KnowledgeCall.send("renameFolder", answer(result, false), "userId", userId, "folderId", folderId, "name", name);
    }

    public void renameFolderWithLevel(String folderId, String name, String level, String path, int folderType, SearchPresenter result) {
        // Sends the same "renameFolder" method as renameFolder, but with level as a string, path
        // and folderType, and without userId.
        KnowledgeCall.send("renameFolder", answer(result, false), "folderId", folderId, "name", name,
                "level", level, "path", path, "folderType", folderType);
    }
}
