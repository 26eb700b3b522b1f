/*
 * The body of an address-book request. AddressBookHelper puts getNameSpace into the envelope's
 * namespace field and serializes userIds with Gson as the body.
 */
package cn.telvobex.feep.addressbook.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

import java.util.List;

/** Asks for the address book (departments and contacts) the given users see. */
public class AddressBookRequest extends RequestContent {

    private final List<String> userIds;

    public AddressBookRequest(List<String> userIds) {
        this.userIds = userIds;
    }

    @Override
    public String getNameSpace() {
        return "AddressBookRequest";
    }
}
