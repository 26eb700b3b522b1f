/*
 * Extends the default nearby sign-in fragment with a time-over flag that is fixed when the
 * fragment is built through create. While the flag is false, onActivityCreated resets the
 * adapter's time-over state and updateServiceTime pushes time-over state and computed service time
 * into the adapter; once it is true, both skip all adapter updates. onTimeOver only shows a toast.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.LocationSignTime
import cn.telvobex.feep.location.contract.SaveItemView
import cn.telvobex.feep.location.helper.LocationTimeHelper

class SignInAttendanceNearbyFragment : SignInDefaultNearbyFragment() {

    private var timeOver: Boolean = false

    override fun onTimeOver() {
        ToastUtils2.show(context!!.resources.getString(R.string.location_time_overs))
    }

    fun updateServiceTime(serviceTime: LocationSignTime, timeOver: Boolean) {
        // The guard checks the stored flag, not the timeOver argument; the argument is only
        // forwarded to the adapter.
        if (this.timeOver) return
        if (adapter != null) {
            adapter!!.setTimeOver(timeOver)
        }
        if (adapter != null) {
            // The adapter receives the value computed by the shared LocationTimeHelper instance,
            // not the raw serviceTime.
            adapter!!.setServiceTime(LocationTimeHelper.getInstance().calculate(serviceTime))
        }
    }

    fun setTimeOver(timeOver: Boolean) {
        this.timeOver = timeOver
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (timeOver) return
        if (adapter != null) {
            adapter!!.setTimeOver(false)
        }
    }

    companion object {

        /**
         * Flag and listener are set on the new instance before it is returned, so they are in
         * place before any lifecycle callback runs.
         */
        fun create(timeOver: Boolean, listener: SaveItemView): SignInAttendanceNearbyFragment {
            val attendanceFragment = SignInAttendanceNearbyFragment()
            attendanceFragment.setTimeOver(timeOver)
            attendanceFragment.setListener(listener)
            return attendanceFragment
        }
    }
}
