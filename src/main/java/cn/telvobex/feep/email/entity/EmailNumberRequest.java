/*
 * Request body carrying a mail name and a type id, sent under the EmailNumberRequest namespace.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EmailNumberRequest extends RequestContent {
    public static final String NAMESPACE = "EmailNumberRequest";
    public String typeid;
    public String mailname;

    public EmailNumberRequest() {
    }

    public EmailNumberRequest(String mailname) {
        // The type id defaults to the empty string when only a mail name is given.
        this("", mailname);
    }

    public EmailNumberRequest(String typeid, String mailname) {
        this.typeid = typeid;
        this.mailname = mailname;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
