/*
 * Exposes its two fields through getters only; nothing in the class sets them.
 */
package cn.telvobex.feep.location.bean;

/** A day the track viewer offers: its label and its date ("yyyy-MM-dd"). */
public class LocusDates {
    private String name;
    private String date;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
