/*
 * Single-method listener for a tap on one attachment row.
 */
package cn.telvobex.feep.media.attachments.listener;

import cn.telvobex.feep.media.attachments.bean.Attachment;

public interface AttachmentClickListener {

    void onAttachmentItemClick(int position, Attachment attachment);
}
