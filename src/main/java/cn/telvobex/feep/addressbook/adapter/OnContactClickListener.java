/*
 * Callback for a contact tap, given the contact and its adapter position.
 */
package cn.telvobex.feep.addressbook.adapter;

import cn.telvobex.feep.core.data.model.UserInfo2;

public interface OnContactClickListener {

    void onContactClick(UserInfo2 contact, int pos);
}
