package cn.telvobex.feep.knowledge.contract;

/**
 * Paging is split into loadFirstPage and loadNextPage, and clearCache is separate from refreshing.
 */
public interface FolderPresenter {
    void renameFolder(String folderId, String folderName);

    void start();

    void refreshListData();

    void loadFirstPage();

    void loadNextPage();

    void clearCache();
}
