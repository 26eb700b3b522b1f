/*
 * A mutable pair: the page's contacts and the total page count, as given to the constructor.
 */
package cn.telvobex.feep.addressbook.model;

import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.List;

/** One page of a contact query and the number of pages the whole result has. */
public class ContactQueryVO {

    public int totalPage;
    public List<UserInfo2> contacts;

    public ContactQueryVO(int totalPage, List<UserInfo2> contacts) {
        this.totalPage = totalPage;
        this.contacts = contacts;
    }
}
