/*
 * The contact arrives in result as a ContactInfo, ready for showContact.
 */
package cn.telvobex.feep.addressbook.model;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** A contact's phone numbers, e-mail and address. */
public class ContactDetailResponse extends ResponseContent {

    public ContactInfo result;
}
