// Stand-in for the AMap location SDK (not served on Maven Central): one location fix. An error
// code other than 0 means no fix was had.
package com.amap.api.location;

public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final int errorCode;

    AMapLocation(double latitude, double longitude, int errorCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
