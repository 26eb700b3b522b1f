/*
 * One node of the folder tree. FolderModel files nodes under their parentId, so a folder's
 * children are the nodes whose parentId equals its folderId.
 */
package cn.telvobex.feep.knowledge.model;

/** A folder of the move picker; parentId is null at the root. */
public class Folder {

    public String parentId;
    public String folderId;
    public String name;
    public boolean hasPermission;
    public int level;

    public Folder(String parentId, String folderId, String name, boolean hasPermission, int level) {
        this.parentId = parentId;
        this.folderId = folderId;
        this.name = name;
        this.hasPermission = hasPermission;
        this.level = level;
    }
}
