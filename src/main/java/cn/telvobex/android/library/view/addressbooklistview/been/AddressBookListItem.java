/*
 * Wraps one AddressBookItem as a list row. The item is fixed at construction and returned as
 * given.
 */
package cn.telvobex.android.library.view.addressbooklistview.been;

import cn.telvobex.android.protocol.model.AddressBookItem;

/** One row of an address book list: a person or a department. */
public class AddressBookListItem {

    private final AddressBookItem addressBookItem;

    public AddressBookListItem(AddressBookItem addressBookItem) {
        this.addressBookItem = addressBookItem;
    }

    public AddressBookItem getAddressBookItem() {
        return addressBookItem;
    }
}
