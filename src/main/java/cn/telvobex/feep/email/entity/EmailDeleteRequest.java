/*
 * Asks to delete mails from one box, with mailIds holding the chosen mails as one string;
 * getNameSpace gives the request's name.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Moves mails of a box to the deleted box; from the deleted box, deletes them for good. */
public class EmailDeleteRequest extends RequestContent {

    public String boxType;
    public String mailIds;

    public EmailDeleteRequest(String boxType, String mailIds) {
        this.boxType = boxType;
        this.mailIds = mailIds;
    }

    @Override
    public String getNameSpace() {
        return "EmailDeleteRequest";
    }
}
