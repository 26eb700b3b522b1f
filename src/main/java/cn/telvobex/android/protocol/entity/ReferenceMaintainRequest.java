/*
 * Describes one change to a reference item in four string fields set one by one. requestType picks
 * the action and referenceType the kind of item. getNameSpace always returns
 * "ReferenceMaintainRequest".
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Adds (requestType "0"), deletes ("1") or changes ("2") one of the user's reference items of a kind. */
public class ReferenceMaintainRequest extends RequestContent {

    /**
     * Nothing here checks that the fields set fit the chosen requestType; unset ones stay null.
     */
    private String value;
    private String id;
    private String requestType;
    private String referenceType;

    public void setValue(String value) {
        this.value = value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    @Override
    public String getNameSpace() {
        return "ReferenceMaintainRequest";
    }
}
