/*
 * Plain record saved in the download records and looked up by taskId and storageName together.
 */
package cn.telvobex.feep.media.attachments.bean;

/**
 * Ties a downloaded file on disk (the task's directory name and the storage-safe file name) to
 * the attachment's real name.
 */
public class AttachmentControlGroup {

    public String taskId;
    public String storageName;
    public String realName;
}
