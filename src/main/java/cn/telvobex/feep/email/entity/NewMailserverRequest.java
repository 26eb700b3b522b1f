/*
 * Request body naming a mail account, with its action fixed at construction; the namespace is
 * returned as a literal rather than a constant.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class NewMailserverRequest extends RequestContent {

    public String mailname;
    public String action;

    public NewMailserverRequest(String mailParam) {
        this.mailname = mailParam;
        this.action = "receivee";
    }

    @Override
    public String getNameSpace() {
        return "NewMailserverRequest";
    }
}
