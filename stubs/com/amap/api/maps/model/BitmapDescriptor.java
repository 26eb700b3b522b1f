// Stand-in for the AMap map SDK (not served on Maven Central): a marker icon. The stand-in map
// draws nothing, so it keeps no picture.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
