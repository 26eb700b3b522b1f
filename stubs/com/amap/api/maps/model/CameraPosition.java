// Stand-in for the AMap map SDK (not served on Maven Central): where the map camera points. The
// stand-in map never moves its camera, so none is ever reported.
package com.amap.api.maps.model;

public final class CameraPosition {
}
