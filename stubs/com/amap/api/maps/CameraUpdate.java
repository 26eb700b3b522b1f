// Stand-in for the AMap map SDK (not served on Maven Central): a camera move. The stand-in map
// draws nothing, so a move has nothing to change.
package com.amap.api.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
