/*
 * Extends the tap, long-press and selection events with pause and resume of one row's download.
 */
package cn.telvobex.feep.media.attachments.listener;

import cn.telvobex.feep.media.attachments.bean.Attachment;

/**
 * Row actions of a list of attachments that download: besides clicks and selection, pausing and
 * resuming a download.
 */
public interface AttachmentListListener extends AttachmentActionListener {

    void onAttachmentDownloadStopped(Attachment attachment);

    void onAttachmentDownloadResume(Attachment attachment);
}
