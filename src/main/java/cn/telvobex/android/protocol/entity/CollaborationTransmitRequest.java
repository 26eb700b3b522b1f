/*
 * Immutable transmit request whose six values are fixed at construction. The associations list is
 * stored by reference, so later changes to the caller's list show up in the request.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * Transmits a collaboration waiting for the user on to the people of the flow (comma-separated
 * user ids), with the user's opinion, the files uploaded under attachmentGUID and the associated
 * matters; isChangeIdea "1" lets later handlers change the opinion.
 */
public class CollaborationTransmitRequest extends RequestContent {

    private final String id;
    private final String option;
    private final String isChangeIdea;
    private final String flowUserIds;
    private final String attachmentGUID;
    private final List<Matter> associations;

    /**
     * Five string parameters in a row, so the compiler cannot catch a swapped pair; keep the order
     * id, option, isChangeIdea, flowUserIds, attachmentGUID.
     */
    public CollaborationTransmitRequest(String id, String option, String isChangeIdea, String flowUserIds,
                                        String attachmentGUID, List<Matter> associations) {
        this.id = id;
        this.option = option;
        this.isChangeIdea = isChangeIdea;
        this.flowUserIds = flowUserIds;
        this.attachmentGUID = attachmentGUID;
        this.associations = associations;
    }

    @Override
    public String getNameSpace() {
        return "CollaborationTransmitRequest";
    }
}
