/*
 * Adds reach fields to UserInfo2; the detail screen joins phone, phone1 and phone2 into one line
 * and dials only phone.
 */
package cn.telvobex.feep.addressbook.model;

import cn.telvobex.feep.core.data.model.UserInfo2;

/** A contact with the ways to reach them, as the contact's detail screen shows it. */
public class ContactInfo extends UserInfo2 {

    public String tel;
    public String address;
    public String email;
    public String phone;
    public String phone1;
    public String phone2;
}
