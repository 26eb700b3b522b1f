/*
 * Screen side of the presenter: shows the list, reports download progress by list index, shows
 * decryption progress or failure, plays audio, and opens files from an intent that may be null.
 */
package cn.telvobex.feep.media.attachments;

import android.content.Intent;

import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

public interface AttachmentView {

    void showAttachments(List<Attachment> attachments);

    void attachmentDownloadProgressChange(int fileIndex);

    void decryptProgressChange(int progress);

    void decryptFileFailed();

    void playAudioAttachment(Attachment attachment, String path);

    void hideLoading();

    void openAttachment(Intent mediaIntent);
}
