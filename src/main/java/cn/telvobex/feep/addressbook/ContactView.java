/*
 * Display callbacks that replace or append the contact list and show the loading or empty state.
 */
package cn.telvobex.feep.addressbook;

import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.List;

public interface ContactView {

    void showLoading();

    void showEmpty();

    void showContacts(List<UserInfo2> contacts);

    void appendContacts(List<UserInfo2> contacts);

}
