/*
 * Mutable record of a selection flag plus title and subtitle strings.
 */
package cn.telvobex.feep.location.event;

public class LocationInfo {
    public boolean selected;

    public String title;
    public String subtitle;
}
