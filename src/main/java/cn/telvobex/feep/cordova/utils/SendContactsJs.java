/*
 * A holder filled by setters with a control type, a contact's name and its numbers; the list is
 * stored as passed in.
 */
package cn.telvobex.feep.cordova.utils;

import java.util.List;

/** A phone contact handed to a web page: its name and numbers. */
public class SendContactsJs {

    private String uiControlType;
    private String name;
    private List<String> phones;

    public void setUiControlType(String uiControlType) {
        this.uiControlType = uiControlType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
