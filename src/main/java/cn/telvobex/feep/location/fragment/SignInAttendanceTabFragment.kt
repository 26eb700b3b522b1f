/*
 * Shows one of two child panels in a single container: a nearby-places list or the saved
 * attendance-place panel. Which one depends on the style code, the saved place and the current
 * location. Factory.create copies a SignInFragmentData into fields before the fragment is
 * attached. onActivityCreated commits the first child. Each location change or list refresh then
 * recomputes the mode, swaps children by hide/show, updates the title and pushes the shared
 * SignInSetAMapStyle to the SaveItemView listener.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.LocationSignTime
import cn.telvobex.feep.location.bean.SignInAttendanceData
import cn.telvobex.feep.location.bean.SignInFragmentData
import cn.telvobex.feep.location.bean.SignInSetAMapStyle
import cn.telvobex.feep.location.bean.SignPoiItem
import cn.telvobex.feep.location.bean.WorkingSignState
import cn.telvobex.feep.location.contract.SaveItemView
import cn.telvobex.feep.location.helper.LocationUtils
import com.amap.api.maps.model.LatLng

class SignInAttendanceTabFragment : BaseSignInTabFragment() {

    companion object Factory {
        /**
         * Data is copied straight into fields on the new instance, not into an arguments Bundle.
         */
        fun create(data: SignInFragmentData): SignInAttendanceTabFragment {
            return SignInAttendanceTabFragment().apply {
                applyData(data)
            }
        }
    }

    private var tabIndex: Int = 0
    private var style: Int = 0
    private var signData: SignInAttendanceData? = null
    private var listener: SaveItemView? = null
    /**
     * One instance is reused, and updateMapStyle overwrites each of its fields on every push.
     */
    private val mapStyle = SignInSetAMapStyle()
    private var latLng: LatLng? = null
    private var fragmentData: SignInFragmentData? = null
    private var signState: WorkingSignState? = null

    /**
     * 是否显示附近地点列表（否则显示考勤地点）：
     * 样式 103 总是显示；样式 102 在地点信息不全或超出范围时显示
     */
    private fun isWorkTimeMode(): Boolean {
        if (style == 103) {
            return true
        }

        // Without sign data, style 102 falls to the nearby list and every other style falls to the
        // place panel.
        val data = signData ?: return style == 102
        if (style == 102) {
            if (TextUtils.isEmpty(data.pname) || TextUtils.isEmpty(data.paddress)) {
                return true
            }
        }

        if (style == 102) {
            // A positive result from distanceWithOffset is read as being outside the saved range.
            val workOffset = LocationUtils.distanceWithOffset(latLng, data.latLng, data.range)
            return workOffset > 0
        }

        return false
    }

    private fun updateMapStyle(isAMapSignStyle: Boolean) {
        if (listener == null) return
        mapStyle.isAMapSignStyle = isAMapSignStyle
        mapStyle.latLng = latLng
        mapStyle.signPoiItems = if (isAMapSignStyle && getNearbyFragment() == null) {
            null
        } else {
            getNearbyFragment()!!.signPoiItems
        }

        // Falls back to 500 when there is no state or its range is not positive; for example,
        // signRange 0 gives 500.
        val signRange = if (signState != null && signState!!.signRange > 0) signState!!.signRange else 500
        mapStyle.signRange = signRange

        mapStyle.saveLatLng = if (isAMapSignStyle) signData?.latLng else null
        // A dotted line is drawn only in place mode with an existing place panel, and only beyond
        // 50: a distance of 120 gives true, 30 gives false.
        mapStyle.isDottedLine = if (isAMapSignStyle && getPlaceFragment() != null) {
            getPlaceFragment()!!.getDistance(latLng!!) > 50f
        } else {
            false
        }
        mapStyle.isMoveMap = true
        listener!!.applyMapStyle(mapStyle)
    }

    private fun commitFragment() {
        // The panel for the other mode is hidden first, so only one child is visible in the
        // container. An existing child is shown again rather than added a second time.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (isWorkTimeMode()) {
            getPlaceFragment()?.let { fragmentTransaction.hide(it) }
            if (getNearbyFragment() == null) {
                setNearbyFragment(SignInAttendanceNearbyFragment.create(style == 103, listener!!))
                fragmentTransaction.add(R.id.fragment_layout_attendance, getNearbyFragment()!!)
                getNearbyFragment()?.setTabIndex(tabIndex)
            } else if (getNearbyFragment()!!.isHidden) {
                fragmentTransaction.show(getNearbyFragment()!!)
            }
        } else {
            getNearbyFragment()?.let { fragmentTransaction.hide(it) }
            if (getPlaceFragment() == null) {
                setPlaceFragment(SignInAttendanceFragment.create(fragmentData!!))
                getPlaceFragment()?.setTabIndex(tabIndex)
                fragmentTransaction.add(R.id.fragment_layout_attendance, getPlaceFragment()!!)
            } else if (getPlaceFragment()!!.isHidden) {
                fragmentTransaction.show(getPlaceFragment()!!)
            }
        }
        // commitAllowingStateLoss lets location callbacks swap panels even after the host state is
        // saved, though such a transaction may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun applyData(data: SignInFragmentData) {
        fragmentData = data
        // A missing style becomes 0, which matches neither 102 nor 103, so the place panel is
        // chosen.
        style = data.style ?: 0
        signState = data.signState
        latLng = data.latLng
        signData = data.signData
        listener = data.listener
    }

    override fun selectNearbyItem(position: Int) {
        getNearbyFragment()?.selectItem(position)
    }

    override fun onLocationChanged(latLng: LatLng) {
        super.onLocationChanged(latLng)
        // The new position is stored before commitFragment because the mode in style 102 depends
        // on distance from it.
        this.latLng = latLng
        commitFragment()
        view?.findViewById<TextView>(R.id.mTvTitle)!!.text = context!!.resources.getString(
                if (isWorkTimeMode()) R.string.location_worktime_title else R.string.location_sign_in_addendance)
        // Place mode is passed as the map sign style; nearby mode is passed as false.
        updateMapStyle(!isWorkTimeMode())
    }

    override fun setTabIndex(position: Int) {
        super.setTabIndex(position)
        tabIndex = position
    }

    fun onAttenceTimeChange(time: String) {
        // Style 103 keeps the nearby list and never shows the attendance time.
        if (style == 103) return
        view?.findViewById<TextView>(R.id.mTvAttendanceTime)?.text = time
    }

    fun updateServiceTime(serviceTime: LocationSignTime, timeOver: Boolean) {
        getPlaceFragment()?.let {
            // Each child gets the service time only when it is of the concrete type that accepts
            // it.
            if (it is SignInAttendanceFragment) {
                it.updateServiceTime(serviceTime, timeOver)
            }
        }
        getNearbyFragment()?.let {
            if (it is SignInAttendanceNearbyFragment) {
                it.updateServiceTime(serviceTime, timeOver)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first child is committed here, once the child fragment manager and the container
        // view exist.
        commitFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.location_sign_in_attendance_tab_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Repeats the title and map refresh done on location change, using the last stored
        // position.
        view?.findViewById<TextView>(R.id.mTvTitle)!!.text = context!!.resources.getString(
                if (isWorkTimeMode()) R.string.location_worktime_title else R.string.location_sign_in_addendance)
        updateMapStyle(!isWorkTimeMode())
    }

    override fun refreshListData(list: MutableList<out SignPoiItem>?) {
        super.refreshListData(list)
        // The map is pushed again so its POI items match the refreshed nearby list.
        updateMapStyle(!isWorkTimeMode())
    }
}
