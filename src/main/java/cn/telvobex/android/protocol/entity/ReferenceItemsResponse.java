/*
 * Holds the list of reference items returned for a ReferenceItemsRequest. items has only a getter
 * and is null when the answer leaves it out.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.core.network.request.ResponseContent;

/** errorCode "-98": the server keeps no words for the user, the app's own list applies. */
public class ReferenceItemsResponse extends ResponseContent {

    private List<ReferenceItem> items;

    public List<ReferenceItem> getItems() {
        return items;
    }
}
