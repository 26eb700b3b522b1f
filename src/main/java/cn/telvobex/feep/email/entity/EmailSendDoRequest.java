/*
 * Carries one compose action, chosen by operator. It has no constructor, so every field starts
 * null and the caller sets only those that operator needs.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * Sends a mail (operator "send") or keeps it as a draft ("save"); operator "getGUID" asks for the
 * GUID a new mail and its uploaded files go under (sa01). Colleagues as comma separated ids,
 * addresses written in as emails; attachPKs the earlier attachments it keeps; mailGuid the mail it
 * answers or forwards (bTransmit), or the draft it replaces.
 */
public class EmailSendDoRequest extends RequestContent {

    public String operator;
    /**
     * For a new mail this is the GUID an earlier getGUID call returned, so that call has to finish
     * before files upload or the mail is sent or saved.
     */
    public String sa01;
    public String title;
    public String content;
    public String receiverIds;
    public String ccIds;
    public String emails;
    public String attachPKs;
    public String mailGuid;
    public String bTransmit;

    @Override
    public String getNameSpace() {
        return "EmailSendDoRequest";
    }
}
