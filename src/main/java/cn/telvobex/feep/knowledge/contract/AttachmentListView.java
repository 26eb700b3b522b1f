/*
 * Adds to BaseView a maximum attachment count and calls that clear or show Attachment items.
 */
package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

public interface AttachmentListView extends BaseView {
    void setMaxAttachmentCount(int maxCount);

    void clearAttachments();

    void showAttachments(List<Attachment> attachments);
}
