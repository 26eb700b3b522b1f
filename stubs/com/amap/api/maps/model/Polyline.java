// Stand-in for the AMap map SDK (not served on Maven Central): a line on the map. The stand-in map
// draws nothing.
package com.amap.api.maps.model;

public final class Polyline {
}
