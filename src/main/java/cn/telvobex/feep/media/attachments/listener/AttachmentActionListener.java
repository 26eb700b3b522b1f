/*
 * Row actions an attachment list reports: tap with position, long press, selection change.
 */
package cn.telvobex.feep.media.attachments.listener;

import cn.telvobex.feep.media.attachments.bean.Attachment;

public interface AttachmentActionListener {

    void onAttachmentItemClick(int position, Attachment attachment);

    void onAttachmentLongClick(Attachment attachment);

    void onSelectionChanged();
}
