/*
 * Response holding a collaboration's details as read-only fields: the sender's id, name and time
 * as text, the dealable flag, the attachment and trail lists, and the Flow. Every reference stays
 * null until filled.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.android.protocol.model.TrailContent;
import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.core.network.request.ResponseContent;

/**
 * A collaboration: its HTML content, attachments, handling trail and flow. dealable is true while the
 * user has still to decide on it.
 */
public class CollaborationDetailsResponse extends ResponseContent {

    private String id;
    private String title;
    private String content;
    private String sendUserID;
    private String sendUser;
    private String sendTime;
    /**
     * False unless filled, so a missing value reads as nothing left to decide.
     */
    private boolean dealable;
    /**
     * attachments and trails may be null rather than empty, so check before iterating.
     */
    private List<AttachmentBean> attachments;
    private List<TrailContent> trails;
    private Flow flow;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSendTime() {
        return sendTime;
    }

    public boolean isDealable() {
        return dealable;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public List<TrailContent> getTrails() {
        return trails;
    }

    /** The people it goes through: the sender, then those it was sent on to. */
    public Flow getFlow() {
        return flow;
    }
}
