/*
 * A mutable request body. requestType stays null until it is set, and it is a string, so the value
 * travels as "0" rather than 0.
 */
package cn.telvobex.feep.addressbook.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Asks for the users related to the login user in one way; requestType "0": related through work plans. */
public class RelatedUserRequest extends RequestContent {

    private String requestType;

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    @Override
    public String getNameSpace() {
        return "RelatedUserRequest";
    }
}
