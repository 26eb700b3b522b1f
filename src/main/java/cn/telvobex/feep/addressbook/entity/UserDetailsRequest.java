/*
 * The body holds only the user id; getNameSpace names the request in the envelope.
 */
package cn.telvobex.feep.addressbook.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Asks for a user's current address-book entry. */
public class UserDetailsRequest extends RequestContent {

    private final String userId;

    public UserDetailsRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public String getNameSpace() {
        return "UserDetailsRequest";
    }
}
