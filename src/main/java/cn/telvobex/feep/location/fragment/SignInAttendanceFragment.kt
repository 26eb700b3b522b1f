/*
 * A place fragment for the attendance place. create copies the sign data, location, listener and
 * range from SignInFragmentData, and getLocationItem builds the sign place from that data.
 * updateServiceTime stores the clock text and the time-over flag, then redraws.
 */
package cn.telvobex.feep.location.fragment

import android.view.View
import android.widget.TextView
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.bean.LocationSignTime
import cn.telvobex.feep.location.bean.SignInAttendanceData
import cn.telvobex.feep.location.bean.SignInFragmentData
import cn.telvobex.feep.location.helper.LocationTimeHelper

/** The attendance place with the server's clock; past the sign time the button is off. */
class SignInAttendanceFragment : SignInPlaceFragment() {

    private var signData: SignInAttendanceData? = null
    private var clock: String = ""

    override fun getLocationItem(): LocationSaveItem? {
        // Returns null without sign data or without its coordinates, so no sign place exists then.
        val data = signData ?: return null
        val point = data.latLng ?: return null
        return LocationSaveItem().apply {
            poiId = ATTENDANCE_POI_ID
            title = data.pname
            content = data.paddress
            Latitude = point.latitude
            Longitude = point.longitude
        }
    }

    fun updateServiceTime(serviceTime: LocationSignTime, timeOver: Boolean) {
        this.timeOver = timeOver
        clock = LocationTimeHelper.getInstance().calculate(serviceTime)
        // Redraws through bindPlace, which runs the base drawing first and then adds the clock and
        // the working times.
        bindPlace()
    }

    override fun bindPlace() {
        super.bindPlace()
        val view = view ?: return
        view.findViewById<TextView>(R.id.tvSignClock).apply {
            visibility = View.VISIBLE
            text = clock
        }
        view.findViewById<TextView>(R.id.tvPlaceTimes).text = signData?.times
    }

    companion object {
        /** The poiId a sign at the attendance place carries. */
        const val ATTENDANCE_POI_ID = "attendance"

        fun create(data: SignInFragmentData): SignInAttendanceFragment = SignInAttendanceFragment().apply {
            signData = data.signData
            latLng = data.latLng
            listener = data.listener
            // Only a positive parsed range replaces the inherited default: "300" gives 300, while
            // "0" keeps the default.
            range = CollectionUtils.parseInt(data.signData?.range).takeIf { it > 0 } ?: range
        }
    }
}
