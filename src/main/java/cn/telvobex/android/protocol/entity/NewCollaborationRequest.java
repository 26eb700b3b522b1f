/*
 * Packs a new collaboration into four final fields fixed by the constructor. The two public
 * fields, waiting and waitingId, may be set afterwards for the waiting-to-send list. getNameSpace
 * always returns "NewCollaborationRequest".
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Starts a collaboration: it waits for each receiver (comma-separated user ids) to decide on it. */
public class NewCollaborationRequest extends RequestContent {

    private final String title;
    private final String content;
    /**
     * One comma-separated string, e.g. "12,15" for two receivers; the constructor neither splits
     * nor checks it.
     */
    private final String receiverIds;
    /** Comma-separated ids of attachments already on the server that go along. */
    private final String attachmentIds;
    /** "1" keeps it in the sender's waiting-to-send list instead of sending it. */
    public String waiting;
    /** The waiting item this one is (saved again or sent, which takes it off that list). */
    public String waitingId;

    public NewCollaborationRequest(String title, String content, String receiverIds, String attachmentIds) {
        this.title = title;
        this.content = content;
        this.receiverIds = receiverIds;
        this.attachmentIds = attachmentIds;
    }

    @Override
    public String getNameSpace() {
        return "NewCollaborationRequest";
    }
}
