/*
 * Names the mail to start from by its box and GUID. The constructor sets only these two fields, so
 * bTransmit and mailname stay null until the caller sets them.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * The mail to start a new one from: bTransmit "3" to reply (to its sender), "1" to forward (with its
 * attachments), otherwise to send again or go on with a draft.
 */
public class EmailReplyRequest extends RequestContent {

    public String boxType;
    public String mailGuid;
    public String bTransmit;
    public String mailname;

    public EmailReplyRequest(String boxType, String mailGuid) {
        this.boxType = boxType;
        this.mailGuid = mailGuid;
    }

    @Override
    public String getNameSpace() {
        return "EmailReplyRequest";
    }
}
