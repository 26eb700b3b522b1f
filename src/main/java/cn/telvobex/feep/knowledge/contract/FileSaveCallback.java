/*
 * Called once a file is saved, with its id, folder, name and URL.
 */
package cn.telvobex.feep.knowledge.contract;

public interface FileSaveCallback {

    void onFileSaved(String fileId, String folderId, String fileName, String url);
}
