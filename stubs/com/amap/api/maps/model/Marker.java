// Stand-in for the AMap map SDK (not served on Maven Central): a marker on the stand-in map, which
// draws nothing. It keeps its position and whether its info window is open.
package com.amap.api.maps.model;

public final class Marker {

    private boolean infoWindowShown;
    private LatLng position;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * The angle is dropped here; AMap's Marker keeps it for getRotateAngle.
     */
    public void setRotateAngle(float rotateAngle) {
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
