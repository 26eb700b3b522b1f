/*
 * A mutable place holder with public fields, which the sign fragments fill directly.
 */
package cn.telvobex.feep.location.bean;

import com.amap.api.maps.model.LatLng;

/**
 * A place the user signs at or keeps: a saved custom sign place (isCheck marks the one used by
 * default), a searched place, or a place from a sign record. poiId identifies it.
 */
public class LocationSaveItem {
    public String title;
    public String content;
    public String poiId;
    public boolean isCheck;
    public double Latitude;
    public double Longitude;

    public LatLng getLatLng() {
        // Builds a new LatLng on each call from the capitalised fields, so later changes to them
        // show in the next call.
        return new LatLng(Latitude, Longitude);
    }
}
