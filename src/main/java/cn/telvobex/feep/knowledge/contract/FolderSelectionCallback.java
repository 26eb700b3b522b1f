/*
 * Reports either a cancelled pick or the chosen FileAndFolder items, with a type and a
 * create-folder flag.
 */
package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.FileAndFolder;

import java.util.List;

public interface FolderSelectionCallback {

    void onCancel();

    void onSelected(List<FileAndFolder> files, int type, boolean createFolder);
}
