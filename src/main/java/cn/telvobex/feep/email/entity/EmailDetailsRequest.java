/*
 * Asks for a single mail, picked by its box and its GUID; getNameSpace gives the name this request
 * goes under.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** One mail of a box; reading it marks it read. */
public class EmailDetailsRequest extends RequestContent {

    public String boxType;
    public String mailGuid;

    public EmailDetailsRequest(String boxType, String mailGuid) {
        this.boxType = boxType;
        this.mailGuid = mailGuid;
    }

    @Override
    public String getNameSpace() {
        return "EmailDetailsRequest";
    }
}
