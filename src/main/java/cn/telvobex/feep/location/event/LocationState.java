/*
 * Mutable pair of a visibility flag, false by default, and a LocationInfo detail.
 */
package cn.telvobex.feep.location.event;

public class LocationState {
    public boolean visible = false;
    public LocationInfo detail;
}
