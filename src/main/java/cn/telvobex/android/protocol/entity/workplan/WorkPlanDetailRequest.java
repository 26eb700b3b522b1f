/*
 * Asks for one plan under the shared "WorkPlanRequest" name, with method fixed to "detail". Unlike
 * most requests here, each of the three string fields has both a getter and a setter. Any field
 * left unset stays null.
 */
package cn.telvobex.android.protocol.entity.workplan;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * One plan with its replies: id names the plan; msgId the notice it was opened from and
 * relatedUserID whose plan it is, when known.
 */
public class WorkPlanDetailRequest extends RequestContent {

    /**
     * A final field holding a constant, so every instance sends "detail".
     */
    private final String method = "detail";
    private String msgId;
    private String id;
    private String relatedUserID;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelatedUserID() {
        return relatedUserID;
    }

    public void setRelatedUserID(String relatedUserID) {
        this.relatedUserID = relatedUserID;
    }

    @Override
    public String getNameSpace() {
        return "WorkPlanRequest";
    }
}
