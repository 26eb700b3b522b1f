/*
 * A plain holder with public fields and no behaviour of its own.
 */
package cn.telvobex.feep.knowledge.model;

/** Where the move picker starts: the root folder of a folder type and the user's right to write there. */
public class FolderManager {

    public Folder rootFolder;
    public boolean hasPermission;
    public int folderType;
}
