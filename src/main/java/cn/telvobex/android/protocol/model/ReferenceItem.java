/*
 * Carries one server-supplied choice as four read-only strings; nothing in this class assigns
 * them, so each getter returns null until the fields are filled from outside.
 */
package cn.telvobex.android.protocol.model;

/**
 * A choice the server offers: a common word (key its id, value its text, flag "0" for one the user
 * may not change) or a person of a form's flow node (key the user id, value the name, description
 * the position).
 */
public class ReferenceItem {

    private String key;
    private String value;
    /**
     * Compared as text, so the "0" marker is a string, not a number.
     */
    private String flag;
    private String description;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getFlag() {
        return flag;
    }

    public String getDescription() {
        return description;
    }
}
