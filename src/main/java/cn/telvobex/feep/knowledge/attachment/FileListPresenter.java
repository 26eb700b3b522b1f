/*
 * Drives a folder browser for one folder type. path is the stack of entered folders, and every
 * refresh loads page 1 of the top folder, or of the search results while a keyword is set. load
 * picks the request, while show and failed turn replies into view calls, and page and totalPage
 * carry paging between a refresh and a load-more. On page 1 the write right from the reply is
 * stored and decides which actions, edit and search the view offers. Create, rename, delete and
 * upload act on the current folder through FolderEditor or FileRepository.
 */
package cn.telvobex.feep.knowledge.attachment;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.DialogView;
import cn.telvobex.feep.knowledge.contract.FileListView;
import cn.telvobex.feep.knowledge.contract.LoadCallback;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.model.PageResponse;
import cn.telvobex.feep.knowledge.model.SearchFile;
import cn.telvobex.feep.knowledge.repository.FileRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Browses the folders of one folder type (1 group, 2 person, 3 unit) a page at a time, and searches
 * it by keyword. The user's rights on the folder shown decide which actions the view offers.
 */
public class FileListPresenter {

    final FileListView view;
    private final FileRepository repository = new FileRepository();
    private final FolderEditor editor;
    private final int folderType;
    /** The folders entered, the type's root first. */
    private final List<FileAndFolder> path = new ArrayList<>();
    /**
     * Null while browsing. setKeyword turns an empty keyword into null, so load only has to test
     * for null.
     */
    private String keyword;
    /**
     * The last page shown. Load-more asks for page + 1.
     */
    private int page;
    private int totalPage;
    private boolean canWrite;

    public FileListPresenter(FileListView view, DialogView dialogView, int folderType) {
        this.view = view;
        this.folderType = folderType;
        this.editor = new FolderEditor(dialogView, folderType);
        // The root is a made-up entry whose id is "root" plus the type, for example "root2" for
        // type 2. It has no name, and currentPath skips it.
        FileAndFolder root = new FileAndFolder();
        root.folderid = "root" + folderType;
        path.add(root);
    }

    public FileAndFolder currentFolder() {
        return path.get(path.size() - 1);
    }

    /** The folder names below the root, "a/b"; empty at the root. */
    public String currentPath() {
        List<String> names = new ArrayList<>();
        // subList(1, size) leaves out the root: with entered folders a then b this joins to a/b,
        // and at the root the list is empty.
        for (FileAndFolder folder : path.subList(1, path.size())) names.add(folder.foldername);
        return TextUtils.join("/", names);
    }

    public boolean canWrite() {
        return canWrite;
    }

    /**
     * Pushes the folder and reloads page 1. The list request then uses this folder's folderid.
     */
    public void openFolder(FileAndFolder folder) {
        path.add(folder);
        refreshListData();
    }

    /** Back to the folder above; false at the root. */
    public boolean goUp() {
        // The root is never popped, so path always holds at least one entry for currentFolder to
        // return.
        if (path.size() <= 1) return false;
        path.remove(path.size() - 1);
        refreshListData();
        return true;
    }

    /** Searches the folder type for files whose title holds the keyword; null or "" browses again. */
    public void setKeyword(String keyword) {
        this.keyword = TextUtils.isEmpty(keyword) ? null : keyword;
        refreshListData();
    }

    public void refreshListData() {
        view.showRefreshLoading(true);
        load(1);
    }

    public void loadMoreData() {
        load(page + 1);
    }

    /**
     * target is the page asked for. page changes only in show, so after a failed load-more the
     * next attempt asks for the same page.
     */
    private void load(int target) {
        if (keyword != null) {
            repository.search(keyword, folderType, target, new ResponseCallback<PageResponse<SearchFile>>(view) {
                @Override
                public void onCompleted(PageResponse<SearchFile> response) {
                    List<FileAndFolder> rows = new ArrayList<>();
                    // A null data list counts as no rows, so an empty result still reaches show
                    // and the empty view.
                    for (SearchFile file : response.data == null ? new ArrayList<SearchFile>() : response.data) {
                        // Each hit becomes a row with fileid set, so isFolder is false and the
                        // adapter shows its foldername as the place it was found.
                        FileAndFolder row = new FileAndFolder();
                        row.fileid = file.fileid;
                        row.title = file.title;
                        row.realname = file.realname;
                        row.fileattr = file.fileattr;
                        row.filesize = file.filesize;
                        row.creator = file.creator;
                        row.foldername = file.foldername;
                        row.createtime = file.createtime;
                        rows.add(row);
                    }
                    show(target, rows, response.totalPage, false);
                }

                @Override
                public void onFailure(RequestError error) {
                    failed(target);
                }
            });
        } else {
            // The folder is captured before the request so the reply can be matched to it.
            FileAndFolder folder = currentFolder();
            repository.list(folder.folderid, folderType, target, new ResponseCallback<PageResponse<FileAndFolder>>(view) {
                @Override
                public void onCompleted(PageResponse<FileAndFolder> response) {
                    // Compared by identity: a reply for a folder the user has since left or
                    // changed is dropped without touching the view.
                    if (folder != currentFolder()) return;
                    // An errorCode other than "0" is handled like a failed request.
                    if (!"0".equals(response.getErrorCode())) {
                        failed(target);
                        return;
                    }
                    show(target, response.data == null ? new ArrayList<>() : response.data, response.totalPage, response.canWrite);
                }

                @Override
                public void onFailure(RequestError error) {
                    failed(target);
                }
            });
        }
    }

    /**
     * page and totalPage are set first, so setCanPullUp at the end compares the new values. Page 2
     * of 3 keeps pull-up on, and page 3 of 3 turns it off.
     */
    private void show(int target, List<FileAndFolder> rows, int pages, boolean writable) {
        page = target;
        totalPage = pages;
        view.hideLoading();
        if (target == 1) {
            canWrite = writable;
            boolean browsing = keyword == null;
            // While searching, every action but the sixth is off. While browsing, the second to
            // fifth also need the write right. The flags are passed by position, so their order
            // must match the view's method.
            view.setActionsEnabled(browsing, browsing && writable, browsing && writable, browsing && writable,
                    browsing && writable, true, browsing);
            // Edit is offered only when there is something to pick.
            view.setEditVisible(browsing && writable && !rows.isEmpty());
            // Search is offered only at the root, when path holds nothing but the root entry.
            view.setSearchVisible(path.size() == 1);
            if (rows.isEmpty()) {
                view.setEmptyView();
            } else {
                view.refreshListData(rows);
            }
        } else {
            view.loadMoreListData(rows);
        }
        view.setCanPullUp(page < totalPage);
    }

    /**
     * A failed first page shows a message. A failed load-more lets the list end its load-more
     * state instead.
     */
    private void failed(int target) {
        view.hideLoading();
        if (target == 1) {
            view.showMessage(R.string.know_load_error);
        } else {
            view.loadMoreListFail();
        }
    }

    public void createFolder() {
        // path.size() is the current depth, 1 at the root and 2 one folder down.
        editor.createFolder(FeepCore.getCircleTransformation().getUserId(), currentFolder().folderid, path.size());
    }

    public void rename(FileAndFolder item) {
        if (item.isFolder()) {
            editor.renameFolder(FeepCore.getCircleTransformation().getUserId(), item);
        } else {
            editor.renameFile(item);
        }
    }

    /** After the user confirms, deletes the files and folders; the list is loaded again. */
    public void deleteFiles(List<FileAndFolder> items) {
        // Rows are split by isFolder: folders contribute their folderid and files their fileid.
        // Each list is then joined with commas, so files f1 and f2 give "f1,f2".
        List<String> files = new ArrayList<>();
        List<String> folders = new ArrayList<>();
        for (FileAndFolder item : items) {
            if (item.isFolder()) folders.add(item.folderid);
            else files.add(item.fileid);
        }
        // Nothing is sent until the user confirms. DeleteCallback then receives the result.
        view.showConfirmDialog(R.string.know_delete_file_or_folder, dialog -> {
            view.setProgressVisible(true);
            repository.delete(TextUtils.join(",", files), TextUtils.join(",", folders), new DeleteCallback(this));
        });
    }

    public void uploadFiles(Context context, List<String> paths) {
        // With nothing to send, no progress is shown and no request is made.
        if (paths == null || paths.isEmpty()) return;
        // The tip names only the first file, even when several go up together.
        view.showTip(new File(paths.get(0)).getName());
        view.setProgressVisible(true);
        repository.upload(context, currentFolder().folderid, paths, new LoadCallback() {
            @Override
            public void onSuccess() {
                view.setProgressVisible(false);
                view.showMessage(R.string.know_upload_success);
                // Reloads page 1 so the new files appear. A failure leaves the list as it is.
                refreshListData();
            }

            @Override
            public void onFailure() {
                view.setProgressVisible(false);
                view.showMessage(R.string.know_upload_error);
            }
        });
    }
}
