// Stand-in for the AMap map SDK (not served on Maven Central): makes camera moves for the
// stand-in map, which draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Zoom and target are dropped here; AMap's update carries them to the camera.
     */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate();
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate();
    }
}
