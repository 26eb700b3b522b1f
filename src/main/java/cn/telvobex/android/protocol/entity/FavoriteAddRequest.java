/*
 * Immutable request to add a favorite. All six values are fixed by the constructor, and detailType
 * is the only numeric one.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Keeps an item (a news item, a notice) in a favorites folder; the answer gives the favorite's id. */
public class FavoriteAddRequest extends RequestContent {

    private final String folderId;
    private final String businessId;
    private final String title;
    private final String sendUserId;
    private final String sendTime;
    private final int detailType;

    /**
     * Five adjacent strings can be swapped without a compile error; the order is folderId,
     * businessId, title, sendUserId, sendTime.
     */
    public FavoriteAddRequest(String folderId, String businessId, String title, String sendUserId, String sendTime, int detailType) {
        this.folderId = folderId;
        this.businessId = businessId;
        this.title = title;
        this.sendUserId = sendUserId;
        this.sendTime = sendTime;
        this.detailType = detailType;
    }

    @Override
    public String getNameSpace() {
        return "FavoriteAddRequest";
    }
}
