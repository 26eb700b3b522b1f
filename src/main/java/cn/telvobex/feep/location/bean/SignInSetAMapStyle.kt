/*
 * A mutable description read by SignInMainFragment.applyMapStyle. That method draws nothing
 * without latLng, adds signPoiItems and saveLatLng when present, and moves the camera only when
 * isMoveMap is set.
 */
package cn.telvobex.feep.location.bean

import com.amap.api.maps.model.LatLng

/**
 * How the sign map is drawn: the user's position, the sign range around it, the nearby places as
 * markers (nearby style) or the sign place with a line to it (isAMapSignStyle; dotted when far).
 */
class SignInSetAMapStyle {
    var isAMapSignStyle: Boolean = false
    var latLng: LatLng? = null
    var signPoiItems: List<SignPoiItem>? = null
    var signRange: Int = 0
    var saveLatLng: LatLng? = null
    var isDottedLine: Boolean = false
    var isMoveMap: Boolean = false
}
