package cn.telvobex.feep.knowledge.contract;

/**
 * The folder picker: openFolder enters a child, goUp returns to the parent (or closes at the
 * root), createFolder adds a subfolder and moveHere moves into the current folder.
 */
public interface FolderPresenter {
    void openFolder(String folderId, String folderName);

    void start();

    void refreshListData();

    void goUp();

    void createFolder();

    void moveHere();
}
