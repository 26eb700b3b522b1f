/*
 * A read-only description of one form kind. All four strings have getters only, and the icon path
 * and page address are passed on as given.
 */
package cn.telvobex.android.protocol.model;

/** A kind of form the user may fill in: its name, icon path and the address of its web page. */
public class FormTypeItem {

    private String formName;
    private String formType;
    private String formIconUrl;
    private String formUrl;

    public String getFormName() {
        return formName;
    }

    /** "0" marks a form without an icon. */
    public String getFormType() {
        return formType;
    }

    public String getFormIconUrl() {
        return formIconUrl;
    }

    public String getFormUrl() {
        return formUrl;
    }
}
