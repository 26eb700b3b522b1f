/*
 * The body holds only the target user id; getNameSpace names the request in the envelope.
 */
package cn.telvobex.feep.addressbook.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Asks for a contact's phone numbers, e-mail and address. */
public class ContactDetailRequest extends RequestContent {

    private final String userId;

    public ContactDetailRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public String getNameSpace() {
        return "ContactDetailRequest";
    }
}
