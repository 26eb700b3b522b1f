/*
 * Holds a news item as read from an answer. Every field except favoriteId has only a getter, so
 * the class offers no way to change it. favoriteId is public and writable by callers.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.news.bean.RelatedNews;

/** A news item: its HTML content, attachments and related news; favoriteId is set while it is a favorite. */
public class NewsDetailsResponse extends ResponseContent {

    public String favoriteId;
    private String id;
    private String title;
    private String content;
    private String sendUserID;
    private String sendUser;
    private String sendTime;
    /**
     * Either list may be null when the answer carries none, so callers check before iterating.
     */
    private List<AttachmentBean> attachments;
    private List<RelatedNews> relatedNews;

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

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public List<RelatedNews> getRelatedNews() {
        return relatedNews;
    }
}
