/*
 * Keeps one folder type's whole tree in memory. requestFolders fetches it in one call and files
 * every folder under its parentId, and getFolders then answers from that map without asking again.
 * Moving, the permission check and the pictures-only check are single calls whose errorCode is
 * turned into callback methods. The map is rebuilt on every good fetch, and getFolders hands out
 * copies, so a list taken earlier is not updated.
 */
package cn.telvobex.feep.knowledge.repository;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.contract.PermissionCallback;
import cn.telvobex.feep.knowledge.model.Folder;
import cn.telvobex.feep.knowledge.model.PageResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The folder tree of a folder type, fetched whole and kept by parent, and moving files and folders
 * into a folder.
 */
public class FolderModel {

    public interface FolderListCallback {
        void onRefreshSuccess(List<Folder> folders);

        void onRefreshFail();
    }

    public interface MoveCallback {
        void error();

        void onSuccess();

        /** The target already holds a folder of that name. */
        void folderExist();
    }

    /** The answer to whether moved folders hold pictures only. */
    public interface MoveFailCallback {
        /** They hold something else. */
        void onNotPicturesOnly();

        void error();

        /** Pictures only: the move may go on. */
        void onPicturesOnly();
    }

    /** A result whose errorCode tells: "0" yes / done, "2" a folder of that name exists, "3" no. */
    static class Answer extends ResponseContent {
        boolean picturesOnly;
        boolean canAdd;
    }

    /**
     * Maps a parentId to the folders under it. Root folders sit under a null key, which HashMap
     * allows.
     */
    private final Map<String, List<Folder>> children = new HashMap<>();

    /** The sub-folders of a folder, as last fetched (a copy). */
    public List<Folder> getFolders(String parentId) {
        List<Folder> folders = children.get(parentId);
        // A copy is returned so callers can change it without touching the map. An unknown parent
        // gives an empty list.
        return folders == null ? new ArrayList<>() : new ArrayList<>(folders);
    }

    public void requestFolders(String folderId, int folderType, FolderListCallback callback) {
        KnowledgeCall.send("folderTree", new ResponseCallback<PageResponse<Folder>>() {
            @Override
            public void onCompleted(PageResponse<Folder> response) {
                // A failed reply leaves the map as it was, so getFolders keeps answering from the
                // last good fetch.
                if (!"0".equals(response.getErrorCode()) || response.data == null) {
                    callback.onRefreshFail();
                    return;
                }
                // Cleared only once a good reply is in hand, so nothing from an earlier tree
                // remains after the rebuild.
                children.clear();
                for (Folder folder : response.data) {
                    List<Folder> list = children.get(folder.parentId);
                    // The first child of a parent creates that parent's list. Folders A with
                    // parent null and B and C with parent A give null → [A] and A → [B, C].
                    if (list == null) children.put(folder.parentId, list = new ArrayList<>());
                    list.add(folder);
                }
                // The callback gets the children of the folder asked for, not the whole tree.
                callback.onRefreshSuccess(getFolders(folderId));
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onRefreshFail();
            }
        }, "folderId", folderId, "folderType", folderType);
    }

    /**
     * Both public moves share move, and moveFiles sends a null path.
     */
    public void moveFiles(String target, String folderIds, String fileIds, MoveCallback callback) {
        move(target, folderIds, fileIds, null, callback);
    }

    public void moveFolders(String target, String folderIds, String fileIds, String targetPath, MoveCallback callback) {
        move(target, folderIds, fileIds, targetPath, callback);
    }

    private void move(String target, String folderIds, String fileIds, String targetPath, MoveCallback callback) {
        KnowledgeCall.send("move", new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent response) {
                // Maps the reply onto MoveCallback. Any code other than the two handled here, "3"
                // included, ends in error().
                if ("0".equals(response.getErrorCode())) callback.onSuccess();
                else if ("2".equals(response.getErrorCode())) callback.folderExist();
                else callback.error();
            }

            @Override
            public void onFailure(RequestError error) {
                callback.error();
            }
        }, "target", target, "folderIds", folderIds, "fileIds", fileIds, "path", targetPath);
    }

    /** Whether the folder takes pictures only, and whether the user may add to it. */
    public void checkPermission(String folderId, PermissionCallback callback) {
        KnowledgeCall.send("permission", new ResponseCallback<Answer>() {
            @Override
            public void onCompleted(Answer response) {
                // The two flags are passed as the reply carries them, and the errorCode is not
                // checked here.
                callback.onPermission(response.picturesOnly, response.canAdd);
            }
        }, "folderId", folderId);
    }

    public void checkPicturesOnly(String folderIds, MoveFailCallback callback) {
        KnowledgeCall.send("picturesOnly", new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent response) {
                // Any code other than "0" and "3", "2" included, ends in error().
                if ("0".equals(response.getErrorCode())) callback.onPicturesOnly();
                else if ("3".equals(response.getErrorCode())) callback.onNotPicturesOnly();
                else callback.error();
            }

            @Override
            public void onFailure(RequestError error) {
                callback.error();
            }
        }, "folderIds", folderIds);
    }
}
