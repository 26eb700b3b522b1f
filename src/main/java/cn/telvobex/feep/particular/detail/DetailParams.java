/*
 * Immutable carrier of the values a detail page is opened with, all fixed in the constructor and
 * read by the page's presenter.
 */
package cn.telvobex.feep.particular.detail;

import cn.telvobex.feep.particular.ParticularActivity;

/** What a detail page shows: the item, the list it was opened from and the page that shows it. */
public class DetailParams {

    /**
     * Package-private so presenters in this package can reach the hosting activity directly.
     */
    final ParticularActivity host;
    private final int category;
    private final String id;
    /**
     * Kept as a string; the collaboration presenter parses it to an int for its request.
     */
    private final String requestType;
    /**
     * An int here, sent as a string by the collaboration presenter.
     */
    private final int messageId;
    private final String relatedUserId;
    private final boolean readOnly;

    public DetailParams(ParticularActivity host, int category, String id, String requestType, int messageId,
                        String relatedUserId, boolean readOnly) {
        this.host = host;
        this.category = category;
        this.id = id;
        this.requestType = requestType;
        this.messageId = messageId;
        this.relatedUserId = relatedUserId;
        this.readOnly = readOnly;
    }

    /** The kind of page: 1 news, 2 notice, 3 meeting, 4 collaboration, 5 work plan. */
    public int getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getRequestType() {
        return requestType;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getRelatedUserId() {
        return relatedUserId;
    }

    /** Opened to be looked at only (e.g. as an associated matter): no answers are offered. */
    public boolean isReadOnly() {
        return readOnly;
    }
}
