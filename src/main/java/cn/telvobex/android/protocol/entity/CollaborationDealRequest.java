/*
 * Immutable decision request. id, dealType and opinion are set once by the constructor, all as
 * strings.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The user's decision on a collaboration waiting for them: dealType "1" agree, "2" disagree, with an opinion. */
public class CollaborationDealRequest extends RequestContent {

    private final String id;
    private final String dealType;
    private final String opinion;

    public CollaborationDealRequest(String id, String dealType, String opinion) {
        this.id = id;
        this.dealType = dealType;
        this.opinion = opinion;
    }

    @Override
    public String getNameSpace() {
        return "CollaborationDealRequest";
    }
}
