/*
 * Response holding the folder list. Each Folder has a public id and name, and the list stays null
 * until filled.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class FavoriteFolderListResponse extends ResponseContent {

    private List<Folder> folders;

    public List<Folder> getFolders() {
        return folders;
    }

    public static class Folder {
        public String id;
        public String name;
    }
}
