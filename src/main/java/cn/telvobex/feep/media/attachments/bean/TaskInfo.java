/*
 * Mutable download record, saved as JSON by the repository and updated in place by the running
 * task; fileSize 0 means the size is unknown.
 */
package cn.telvobex.feep.media.attachments.bean;

/**
 * One download: the attachment id (taskID), its real file name, the URL it comes from, the file
 * it goes to, and how far it got (bytes).
 */
public class TaskInfo {

    public String taskID;
    public String fileName;
    public String url;
    public String filePath;
    public long fileSize;
    public long downloadSize;
}
