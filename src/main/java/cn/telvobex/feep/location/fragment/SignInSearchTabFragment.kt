/*
 * A sign-in tab that hosts a child place fragment in the attendance layout slot and keeps the map
 * in step with it. The factory binds the data, and so the style and whether the attendance or
 * custom child is used, before the fragment is attached. When the activity is created, on each
 * start and on each location change, it shows or creates that child and sends a map style built
 * from the current position, sign state and child to the listener.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.LocationSignTime
import cn.telvobex.feep.location.bean.SignInFragmentData
import cn.telvobex.feep.location.bean.SignInSetAMapStyle
import cn.telvobex.feep.location.bean.SignPoiItem
import cn.telvobex.feep.location.bean.WorkingSignState
import cn.telvobex.feep.location.contract.SaveItemView
import com.amap.api.maps.model.LatLng

class SignInSearchTabFragment : BaseSignInTabFragment(){

    private var style = 0
    private var latLng: LatLng? = null
    private var fragmentData: SignInFragmentData? = null
    private var isAttendance = false
    private var tabIndex = 0
    private var listener: SaveItemView? = null
    private var signState: WorkingSignState? = null
    private val aMapStyle = SignInSetAMapStyle()

    companion object Factory {

        // Build instances only through this, since showPlaceFragment dereferences fragmentData
        // with !!.
        fun create(data: SignInFragmentData): SignInSearchTabFragment {
            return SignInSearchTabFragment().apply {
                bindData(data)
            }
        }
    }

    private fun bindData(data: SignInFragmentData) {
        this.fragmentData = data
        // A missing style becomes 0, which selects the custom child.
        this.style = data.style ?: 0
        signState = data.signState
        latLng = data.latLng
        data.signData
        listener = data.listener
        // Styles 101..103 use the attendance place fragment
        isAttendance = style == 101
                || style == 102
                || style == 103
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showPlaceFragment()
    }

    private fun updateMapStyle(isAMapSignStyle: Boolean) {
        // Without a listener nothing is computed, so the style object keeps its old values.
        if (listener == null) return
        aMapStyle.isAMapSignStyle = isAMapSignStyle
        aMapStyle.latLng = latLng
        aMapStyle.signPoiItems = null
        // A missing sign state or a non-positive range falls back to 500, e.g. signRange 0 gives
        // 500 and 200 stays 200.
        aMapStyle.signRange = signState?.run {
            if (signRange > 0) signRange else 500
        } ?: 500
        aMapStyle.saveLatLng = getPlaceFragment()?.getLocationItem()?.latLng
        // Once a child exists, latLng must be non-null here. The line is dotted when the child's
        // distance to the current position is more than 50.
        aMapStyle.isDottedLine = if (getPlaceFragment() != null) getPlaceFragment()!!.getDistance(latLng!!) > 50 else false
        aMapStyle.isMoveMap = true
        listener?.applyMapStyle(aMapStyle)
    }

    private fun showPlaceFragment() {
        // The context must be an AppCompatActivity, because the child goes into the activity's
        // fragment manager, not a child manager.
        val f = context as AppCompatActivity
        val fm = f.supportFragmentManager
        val transaction = fm.beginTransaction()
        // The first call creates and adds the child. Later calls only re-show it if hidden, so
        // repeated location updates never add a second one.
        if (getPlaceFragment() == null) {
            if (isAttendance) {
                setPlaceFragment(SignInAttendanceFragment.create(fragmentData!!))
            } else {
                setPlaceFragment(SignInCustomFragment.create(fragmentData!!))
            }
            // The child takes the tab index stored at this moment, so setTabIndex must come before
            // the first showPlaceFragment to reach it.
            getPlaceFragment()!!.setTabIndex(tabIndex)
            transaction.add(R.id.fragment_layout_attendance, getPlaceFragment()!!)
        } else {
            if (getPlaceFragment()?.isHidden!!) {
                transaction.show(getPlaceFragment()!!)
            }
        }
        // The commit is allowed even after the activity's state was saved.
        transaction.commitAllowingStateLoss()
    }

    override fun setTabIndex(tabIndex: Int) {
        super.setTabIndex(tabIndex)
        this.tabIndex = tabIndex
    }

    fun updateAttendanceTime(time: String) {
        // Style 103 leaves the attendance time text unchanged.
        if (style == 103) return
        val textTime = view?.findViewById<TextView>(R.id.mTvAttendanceTime)
        textTime?.text = time
    }

    override fun refreshListData(items: List<SignPoiItem>?) {
        super.refreshListData(items)
        updateMapStyle(true)
    }

    override fun onLocationChanged(latLng: LatLng) {
        super.onLocationChanged(latLng)
        // The new position is stored before the child and map style are refreshed, so both use it.
        this.latLng = latLng
        showPlaceFragment()
        val mTvTitle = view?.findViewById<TextView>(R.id.mTvTitle)!!
        mTvTitle.text = context!!.resources.getString(R.string.location_sign_in_addendance)
        updateMapStyle(true)
    }

    fun updateServiceTime(serviceTime: LocationSignTime, initiative: Boolean) {
        val fragment = getPlaceFragment()
        // Only the attendance child takes service times; a custom child ignores them.
        if (fragment is SignInAttendanceFragment) {
            fragment.updateServiceTime(serviceTime, initiative)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.location_sign_in_attendance_tab_fragment, container, false)
    }

    /**
     * Each start resets the title and re-sends the map style.
     */
    override fun onStart() {
        super.onStart()
        val mTvTitle = view?.findViewById<TextView>(R.id.mTvTitle)!!
        mTvTitle.text = context!!.resources.getString(R.string.location_sign_in_addendance)
        updateMapStyle(true)
    }

}
