/*
 * Runs the sign-in map screen in search mode, built around a location item handed in through
 * setSearchItem. That item is passed to the presenter to build sign data and is saved again
 * whenever time and address update. While an item is set, the search bar is hidden. showSignTab
 * creates the search tab fragment only once and packs the item into its data, so setSearchItem
 * should come first. Time and address updates are then forwarded to that tab.
 */
package cn.telvobex.feep.location.fragment

import android.view.View
import android.widget.FrameLayout
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.bean.LocationSignTime
import cn.telvobex.feep.location.bean.SignInAttendanceData
import cn.telvobex.feep.location.bean.SignInFragmentData
import cn.telvobex.feep.location.helper.LocationSaveHelper
import com.amap.api.maps.model.LatLng

class SignInMainSearchFragment : SignInMainFragment() {

    /**
     * Set only by setSearchItem and never cleared here.
     */
    private var hasSearchItem = false
    private var searchTempData: LocationSaveItem? = null

    override fun signData(): SignInAttendanceData {
        return mPresenter!!.signInData(searchTempData)
    }

    fun setSearchItem(item: LocationSaveItem) {
        hasSearchItem = true
        searchTempData = item
    }

    override fun refreshSearchView() {
        super.refreshSearchView()
        view!!.findViewById<View>(R.id.the_contact_relative_search).visibility = if (hasSearchItem) View.GONE else View.VISIBLE
    }

    /**
     * Left empty, so search-state changes from the base class have no effect here.
     */
    override fun onSearchStateChanged(flag: Boolean) {}

    override fun onTimeAddressUpdated(time: String, address: String) {
        super.onTimeAddressUpdated(time, address)
        LocationSaveHelper.saveLocation(searchTempData)
    }

    override fun showSignTab(style: Int, latLng: LatLng?, flag: Boolean) {
        // Service styles (101..103) use tab type 102, everything else 101
        val tabType = when (style) {
            101, 102, 103 -> 102
            else -> 101
        }
        switchTab(tabType)
        val tran = activity!!.supportFragmentManager.beginTransaction()
        // Built on the first call only: later calls just switch the tab and move the map, so the
        // style, sign data and item stay as they were at creation.
        if (tabFragment == null) {
            val data = SignInFragmentData().apply {
                this.style = style
                this.latLng = latLng
                signData = signData()
                signState = mPresenter!!.signState()
                listener = this@SignInMainSearchFragment
                isSearch = true
                saveItem = searchTempData
            }
            val newTabFragment = SignInSearchTabFragment.create(data)
            tabFragment = newTabFragment
            tabFragment!!.setTabIndex(mPresenter!!.tabIndex())
            tran.add(view?.findViewById<FrameLayout>(R.id.mLayoutFragment)!!.id, tabFragment!!)
            // Allows the commit even after the activity's state has been saved.
            tran.commitAllowingStateLoss()
        }
        moveToLocation(latLng!!, flag)
    }

    override fun applySignTime(time: LocationSignTime?) {
        if (tabFragment == null) return
        // Updates are dropped unless the tab is a SignInSearchTabFragment.
        if (tabFragment is SignInSearchTabFragment) {
            (tabFragment as SignInSearchTabFragment).updateServiceTime(time!!, mPresenter!!.serviceState())
        }
    }

    override fun applySignAddress(address: String?) {
        if (tabFragment == null) return
        if (tabFragment is SignInSearchTabFragment) {
            (tabFragment as SignInSearchTabFragment).updateAttendanceTime(address!!)
        }
    }
}
