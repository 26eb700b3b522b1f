/*
 * Connects the sign-in screen to SignInMainPresenter. The base fragment's load and refresh hooks
 * start the presenter and ask it to locate again. The presenter calls back here to show the tab,
 * the server time, the map drawing, results and errors. A place chosen in a tab reaches
 * onItemSaved, which passes it to the presenter to sign. Only one tab fragment lives at a time:
 * switchTab removes a tab of the other kind before showSignTab adds the new one.
 */
package cn.telvobex.feep.location.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.squirtlez.frouter.FRouter
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.component.LoadingDialog
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.bean.LocationSignTime
import cn.telvobex.feep.location.bean.SignInAttendanceData
import cn.telvobex.feep.location.bean.SignInFragmentData
import cn.telvobex.feep.location.bean.SignInSetAMapStyle
import cn.telvobex.feep.location.contract.SaveItemView
import cn.telvobex.feep.location.dialog.SignInResultDialog
import cn.telvobex.feep.location.locus.SignInMainPresenter
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions

/**
 * The sign tab of the sign-in screen: the map (the activity's), a search bar and, below, the sign
 * tab for the user's rules (attendance styles 101..103 get the attendance tab, any other the
 * nearby and custom place tab). Signs go through the presenter; their results show in a dialog.
 */
open class SignInMainFragment : BaseLocationFragment(), SaveItemView {

    var mPresenter: SignInMainPresenter? = null
    /**
     * The single sign tab; null before showSignTab runs or after switchTab removes it.
     */
    var tabFragment: BaseSignInTabFragment? = null
    /**
     * The kind of the current tab, 101 or 102; it is 0 before the first switchTab.
     */
    private var tabType = 0
    private var searchEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.location_sign_in_main_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Set before super.onActivityCreated, so any hook the base class calls during it, such as
        // loadLocationData, finds a presenter.
        mPresenter = SignInMainPresenter(this)
        super.onActivityCreated(savedInstanceState)
        refreshSearchView()
    }

    override fun bindListener() {
        view!!.findViewById<View>(R.id.the_contact_relative_search).setOnClickListener { FRouter.build(activity, "/location/search").go() }
    }

    override fun onDestroy() {
        mPresenter?.onDestroy()
        super.onDestroy()
    }

    override fun loadLocationData() {
        mPresenter!!.start()
    }

    override fun refreshLocationData() {
        mPresenter!!.locate()
    }

    open fun signData(): SignInAttendanceData = mPresenter!!.signInData(null)

    open fun refreshSearchView() {
        view?.findViewById<View>(R.id.the_contact_relative_search)?.visibility = if (searchEnabled) View.VISIBLE else View.GONE
    }

    /** Whether the user may sign at a place he searches for. */
    open fun onSearchStateChanged(flag: Boolean) {
        searchEnabled = flag
        refreshSearchView()
    }

    /** A sign was made: its time and address. */
    open fun onTimeAddressUpdated(time: String, address: String) {
        SignInResultDialog().setContext(context).setTime(time).setSuccessText(address).show(childFragmentManager, "signResult")
    }

    /** Shows the sign tab for the style, once; flag prefers the custom place page. */
    open fun showSignTab(style: Int, latLng: LatLng?, flag: Boolean) {
        // Style 102, for example, gives the attendance tab (type 102), while style 0, a custom
        // place, gives the nearby and custom place tab (type 101).
        val attendance = style == 101 || style == 102 || style == 103
        switchTab(if (attendance) 102 else 101)
        // An existing tab of the same kind is kept, so later calls only move the map.
        if (tabFragment == null) {
            val tab = if (attendance) {
                SignInAttendanceTabFragment.create(SignInFragmentData().apply {
                    this.style = style
                    this.latLng = latLng
                    signData = signData()
                    signState = mPresenter!!.signState()
                    listener = this@SignInMainFragment
                })
            } else {
                SignInDefaultTabFragment.create(latLng, this, flag)
            }
            tabFragment = tab
            tab.setTabIndex(mPresenter!!.tabIndex())
            // commitNow attaches the tab at once, so calls that follow, such as applySignTime,
            // find it. AllowingStateLoss lets the change run even after the state has been saved.
            childFragmentManager.beginTransaction().add(R.id.mLayoutFragment, tab).commitNowAllowingStateLoss()
        }
        // A location is required here, even though the tab creation above accepts null.
        moveToLocation(latLng!!, flag)
    }

    open fun applySignTime(time: LocationSignTime?) {
        val tab = tabFragment as? SignInAttendanceTabFragment ?: return
        // Only the attendance tab shows a clock; with any other tab the time is ignored.
        tab.updateServiceTime(time!!, mPresenter!!.serviceState())
    }

    /** The working day ("09:00-18:00") to show with the attendance place. */
    open fun applySignAddress(address: String?) {
        (tabFragment as? SignInAttendanceTabFragment)?.onAttenceTimeChange(address ?: "")
    }

    /** 101 the custom place tab, 102 the attendance tab; a tab of the other kind goes. */
    fun switchTab(type: Int) {
        val tab = tabFragment
        if (type != tabType && tab != null) {
            // The removal commit runs later, but tabFragment is cleared now, so the next
            // showSignTab creates the new tab.
            childFragmentManager.beginTransaction().remove(tab).commitAllowingStateLoss()
            tabFragment = null
        }
        tabType = type
    }

    fun moveToLocation(latLng: LatLng, animate: Boolean) {
        val update = CameraUpdateFactory.changeLatLng(latLng)
        // changeLatLng only pans, so the zoom stays as it is; with no map, nothing moves.
        if (animate) map?.animateCamera(update) else map?.moveCamera(update)
    }

    fun onLocateFailed() {
        ToastUtils2.showToast(getString(R.string.location_null))
    }

    fun showSignError(code: Int?, message: String) {
        SignInResultDialog().setContext(context).setStatusCode(code).setText2(message)
                .setResultCallback { restart -> if (restart) mPresenter?.locate() }
                .show(childFragmentManager, "signResult")
    }

    override fun showLoading() {
        LoadingDialog.show(context)
    }

    override fun hideLoading() {
        // Checked first, so that hiding when no dialog is shown does nothing.
        if (LoadingDialog.isLoading()) LoadingDialog.dismiss()
    }

    override fun onItemSaved(item: LocationSaveItem) {
        // Every place chosen in a tab is sent to sign at once; nothing here asks for confirmation.
        mPresenter!!.sign(item)
    }

    override fun onSaveFailed() {
        ToastUtils2.showToast(getString(R.string.location_sign_in_error_title))
    }

    override fun onSaveSuccess() {
        ToastUtils2.showToast(getString(R.string.location_sign_in_success_title))
    }

    /** Draws the user, the sign range's places or the sign place with a line to it. */
    override fun applyMapStyle(result: SignInSetAMapStyle) {
        val map = map ?: return
        val here = result.latLng ?: return
        // Each style replaces the whole drawing, so markers and lines from the previous one never
        // remain.
        map.clear()
        // The user is shown by the azure marker, the sign place by the green one, and nearby
        // places by default markers carrying their titles.
        map.addMarker(MarkerOptions().position(here).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)))
        result.signPoiItems?.forEach { item ->
            val point = item.poiItem.latLonPoint
            map.addMarker(MarkerOptions().position(LatLng(point.latitude, point.longitude)).title(item.poiItem.title))
        }
        result.saveLatLng?.let { place ->
            map.addMarker(MarkerOptions().position(place).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)))
            map.addPolyline(PolylineOptions().addAll(listOf(here, place)).width(6f).color(Color.parseColor("#28B9FF")).setDottedLine(result.isDottedLine))
        }
        // Animated, so the camera glides to the user; otherwise the camera stays wherever the user
        // left it.
        if (result.isMoveMap) moveToLocation(here, true)
    }
}
