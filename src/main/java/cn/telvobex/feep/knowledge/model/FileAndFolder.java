/*
 * A plain row shared by folder listings and search results. Which fields are set tells whether it
 * is a folder or a file.
 */
package cn.telvobex.feep.knowledge.model;

import android.text.TextUtils;

/**
 * One row of a knowledge folder: a sub-folder (folderid, foldername) or a file (fileid, title,
 * its real file name and size). isChoice marks it selected in edit mode.
 */
public class FileAndFolder {

    public String folderid;
    public String foldername;
    public String fileid;
    public String title;
    public String realname;
    public String fileattr;
    public long filesize;
    public String creator;
    public String createtime;
    public boolean isChoice;

    /**
     * A row is a folder exactly when fileid is null or empty, so a search hit built with a fileid
     * always counts as a file.
     */
    public boolean isFolder() {
        return TextUtils.isEmpty(fileid);
    }
}
