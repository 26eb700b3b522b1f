/*
 * Holds one handling step as four read-only strings; times and decisions stay as text, so any
 * sorting or matching happens in the caller.
 */
package cn.telvobex.android.protocol.model;

/** A step of a collaboration's handling: who handled it, when, the decision and the opinion. */
public class TrailContent {

    private String dealUser;
    private String dealTime;
    private String dealType;
    private String content;

    public String getDealUser() {
        return dealUser;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDealType() {
        return dealType;
    }

    public String getContent() {
        return content;
    }
}
