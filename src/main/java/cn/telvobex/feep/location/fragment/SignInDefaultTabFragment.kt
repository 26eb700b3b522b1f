/*
 * Hosts a two-page pager for sign-in: page 0 holds a nearby-points fragment and page 1 a
 * custom-place fragment, both made in onActivityCreated from the listener and position given to
 * create. Location updates, list refreshes and page changes all rebuild one shared
 * SignInSetAMapStyle and pass it on through applyMapStyle, so the map follows the visible page.
 * The custom fragment's callback switches pages after a short delay.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import cn.telvobex.feep.core.common.util.TabHelper
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.SignInFragmentAdapter
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.bean.SignInSetAMapStyle
import cn.telvobex.feep.location.bean.SignPoiItem
import cn.telvobex.feep.location.contract.SaveItemView
import cn.telvobex.feep.location.helper.LocationUtils
import cn.telvobex.feep.location.helper.SavedLocationUtil

import com.amap.api.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.location_sign_in_default_tab_fragment.*

class SignInDefaultTabFragment : BaseSignInTabFragment() {

    // Last selected pager page; 1 means the custom-place page.
    private var pageIndex = 0
    private var latLng: LatLng? = null
    private var listener: SaveItemView? = null
    private val handler: Handler = Handler()
    private val mMapStyle = SignInSetAMapStyle()
    // When true, postPagerSwitch always picks the custom-place page.
    private var isPreferred = false
    // Kept so the index can be handed to the child fragments once they exist.
    private var mSelectedIndex = 0

    // Throws if called before onActivityCreated has set the place fragment.
    override fun getLocationItem(): LocationSaveItem? = getPlaceFragment()!!.getLocationItem()

    override fun selectNearbyItem(index: Int) {
        getNearbyFragment()?.apply { selectItem(index) }
    }

    companion object {
        fun create(lng: LatLng?, listener: SaveItemView, preferred: Boolean) = SignInDefaultTabFragment().also {
            // The parameter is nullable, but a null position throws here.
            it.latLng = lng!!
            it.listener = listener
            it.isPreferred = preferred
        }
    }

    override fun onLocationChanged(latLng: LatLng) {
        this.latLng = latLng
        applyMapStyle(pageIndex == 1)
        super.onLocationChanged(latLng)
    }

    override fun setSelectedIndex(index: Int) {
        super.setSelectedIndex(index)
        mSelectedIndex = index
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs create to have set listener and latLng first, or these !! calls throw.
        setNearbyFragment(SignInDefaultNearbyFragment.create(listener!!))
        setPlaceFragment(SignInCustomFragment.create(latLng!!, listener!!, {
            postPagerSwitch()
        }))

        // Passes on any index set before the child fragments existed.
        getNearbyFragment()?.setSelectedIndex(mSelectedIndex)
        getPlaceFragment()?.setSelectedIndex(mSelectedIndex)

        mTabLayout?.apply {
            addTab(mTabLayout!!.newTab())
            addTab(mTabLayout!!.newTab())
            // List order fixes the page indexes: nearby is 0 and custom place is 1, matching the
            // tab titles below.
            mViewPager!!.adapter = SignInFragmentAdapter(childFragmentManager, listOf(getNearbyFragment(), getPlaceFragment()))
            setupWithViewPager(mViewPager)
            getTabAt(0)!!.text = getString(R.string.location_sign_in_nearby_addendance)
            getTabAt(1)!!.text = getString(R.string.location_sign_in_custiom_addendance)
        }
        TabHelper.setTabPadding(mTabLayout,36)
        mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                pageIndex = position
                applyMapStyle(position == 1)
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.location_sign_in_default_tab_fragment, container, false)

    override fun refreshListData(items: List<SignPoiItem>?) {
        super.refreshListData(items)
        // Uses the pager's live page instead of pageIndex.
        mViewPager?.apply { applyMapStyle(currentItem == 1) }
    }

    private fun applyMapStyle(isAMapSignStyle: Boolean) {
        listener?.apply {
            // Skips the update if a location or list update arrives before onActivityCreated has
            // made both children.
            if (getNearbyFragment() == null || getPlaceFragment() == null) {
                return@apply
            }
            mMapStyle.apply {
                this@apply.isAMapSignStyle = isAMapSignStyle

                this.latLng = this@SignInDefaultTabFragment.latLng
                // Only the nearby page shows nearby points; the custom page shows the saved place
                // instead.
                this.signPoiItems = if (isAMapSignStyle) null else getNearbyFragment()?.signPoiItems
                // With no nearby fragment the range falls back to 500.
                this.signRange = getNearbyFragment()?.signRange ?: 500

                this.saveLatLng = if (isAMapSignStyle) getPlaceFragment()!!.getLocationItem()?.latLng else null
                // On the custom page a dotted line is drawn only when getDistance from the current
                // position is above 50, e.g. 80 gives true and 30 gives false.
                this.isDottedLine = if (isAMapSignStyle) getPlaceFragment()?.getDistance(this@SignInDefaultTabFragment.latLng!!)!! > 50F else false
                this.isMoveMap = true
            }
            applyMapStyle(mMapStyle)
        }
    }

    // Shows the custom-place tab when inside the saved location's range or preferred, else the nearby tab
    private fun postPagerSwitch() {
        // Waits 500 ms before switching and skips the switch if the pager is gone by then.
        handler.postDelayed({
            mViewPager?.apply {
                setCurrentItem(if (isWithinSignRange() || isPreferred) 1 else 0)
            }
        }, 500)
    }

    private fun isWithinSignRange(): Boolean {
        val locationItem = SavedLocationUtil.getCheckedLocation()?.latLng
        // Compares against the checked saved location, with the range falling back to 500; a
        // helper result of zero or less counts as in range.
        return LocationUtils.distanceBetween(latLng, locationItem, getNearbyFragment()?.signRange ?: 500) <= 0
    }
}
