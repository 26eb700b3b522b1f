/*
 * Holds one knowledge file's details behind getters only. FileDetailLoader passes one to its
 * callback, or null when the reply's errorCode is not "0". The times are strings as received, and
 * filesize is a long.
 */
package cn.telvobex.feep.knowledge.model;

/** A knowledge file as its detail page shows it. */
public class FileDetail {

    private String fileid;
    private String title;
    private String realname;
    private long filesize;
    private String creator;
    private String createtime;
    private String foldername;

    public String getFileid() {
        return fileid;
    }

    public String getTitle() {
        return title;
    }

    public String getRealname() {
        return realname;
    }

    public long getFilesize() {
        return filesize;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFoldername() {
        return foldername;
    }
}
