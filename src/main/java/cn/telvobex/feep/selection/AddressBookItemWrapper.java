/*
 * Mutable wrapper around one public AddressBookItem reference, null until assigned.
 */
package cn.telvobex.feep.selection;

import cn.telvobex.android.protocol.model.AddressBookItem;

public class AddressBookItemWrapper {
    public AddressBookItem addressBookItem;
}
