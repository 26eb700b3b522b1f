/*
 * Declares what an attachment editor offers: querying and clearing its contents, setting paths or
 * Attachment beans, reading limits and read-only state, removing an item by id, downloading a
 * file, and uploading.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Context;

import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

public interface AttachmentEditor {
    boolean hasAttachments();

    void clearAttachments();

    boolean isUploading();

    /**
     * Completion is reported only through SuccessCallback, which carries neither a result nor a
     * failure path.
     */
    void uploadAttachments(boolean successToMsg, SuccessCallback callback);

    List<String> getSelectedPaths();

    void setAttachments(List<Attachment> attachmentBeen);

    void setFilePaths(List<String> filePaths);

    String[] getAllowedTypes();

    int getMaxCount();

    void setImagePaths(List<String> imagePaths);

    void downloadFile(Context context, String fileId, String fileName, String size);

    void removeItem(String id);

    List<String> getImagePaths();

    boolean isReadOnly();

    String[] getFileNames();
}
