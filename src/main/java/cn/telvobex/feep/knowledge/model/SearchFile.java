/*
 * A search hit. FileListPresenter copies it field by field into a FileAndFolder row.
 */
package cn.telvobex.feep.knowledge.model;

/** A file found by a knowledge search, with the folder it lies in. */
public class SearchFile {

    public String fileid;
    public String title;
    public String realname;
    public String fileattr;
    public long filesize;
    public String foldername;
    public String creator;
    public String createtime;
}
