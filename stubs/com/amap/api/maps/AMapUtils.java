// Stand-in for the AMap map SDK (not served on Maven Central): the distance between two points on
// the earth's surface, in metres (great-circle distance on a sphere of the earth's mean radius).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {

    private static final double EARTH_RADIUS_METRES = 6371008.8;

    private AMapUtils() {
    }

    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
