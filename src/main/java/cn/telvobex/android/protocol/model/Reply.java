/*
 * Holds one reply as plain read-only values: sender, send time as text, content and attached
 * files, with no parsing or checks added.
 */
package cn.telvobex.android.protocol.model;

import java.util.List;

import cn.telvobex.feep.core.network.entry.AttachmentBean;

/** An answer written under an item (a meeting reply, a comment). */
public class Reply {

    private String sendUser;
    private String sendTime;
    private String content;
    /**
     * Stays null unless filled, so check it before iterating.
     */
    private List<AttachmentBean> attachments;

    public String getSendUser() {
        return sendUser;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getContent() {
        return content;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }
}
