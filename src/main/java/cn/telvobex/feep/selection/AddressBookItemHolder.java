/*
 * Mutable holder for one public AddressBookItem reference, null until assigned.
 */
package cn.telvobex.feep.selection;

import cn.telvobex.android.protocol.model.AddressBookItem;

public class AddressBookItemHolder {
    public AddressBookItem addressBookItem;
}
