/*
 * Runs the main sign screen. start sends the rules request and the location request side by side;
 * each stores its answer and calls showTab, which does nothing until both are known and then shows
 * the sign tab, passes it the position and searches for places within the rules' range. The rules
 * also start the server clock, whose ticks come back through onSignTimeLoaded and drive
 * serviceState. sign decides whether the chosen place is the attendance place, a nearby result or
 * a custom place, sends the sign, and after success reloads the rules so the tab moves to the next
 * sign. onDestroy stops the clock and the location client.
 */
package cn.telvobex.feep.location.locus

import cn.telvobex.android.protocol.entity.location.LocationRequest
import cn.telvobex.android.protocol.entity.location.LocationResponse
import cn.telvobex.feep.core.common.util.PreferenceUtils
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.location.SignInMainTabActivity
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.bean.LocationSignTime
import cn.telvobex.feep.location.bean.SignInAttendanceData
import cn.telvobex.feep.location.bean.SignPoiItem
import cn.telvobex.feep.location.bean.SignRecord
import cn.telvobex.feep.location.bean.SignRuleData
import cn.telvobex.feep.location.bean.WorkingSignState
import cn.telvobex.feep.location.contract.SignTimeSource
import cn.telvobex.feep.location.fragment.SignInAttendanceFragment
import cn.telvobex.feep.location.fragment.SignInMainFragment
import cn.telvobex.feep.location.helper.LocationService2
import cn.telvobex.feep.location.helper.LocationUtils
import cn.telvobex.feep.location.helper.SignTimePresenter
import cn.telvobex.feep.location.helper.SignTimeWindow
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearch

/**
 * Drives the sign-in screen: the user's rules and today's state from the server, his position, the
 * places near him and the server's clock; it sends his signs and reports how they went.
 */
class SignInMainPresenter(private val view: SignInMainFragment) : SignTimeSource.SignTimeListener {

    private val location = LocationService2(view.requireContext())
    /**
     * The clock reports each server time back through onSignTimeLoaded.
     */
    private val clock = SignTimePresenter(this)
    private var rules: SignRuleData? = null
    private var latLng: LatLng? = null
    private var signTime: LocationSignTime? = null
    /**
     * The latest nearby results; sign compares poiIds against them to decide the place kind.
     */
    private var nearby: List<SignPoiItem> = emptyList()

    fun start() {
        loadRules()
        locate()
    }

    fun locate() {
        // Each call replaces the previous listener, so only the newest locate hears its fix.
        location.requestLocation(object : LocationService2.LocationCallback {
            override fun success(location: AMapLocation) {
                val here = LatLng(location.latitude, location.longitude)
                latLng = here
                // Nothing shows until the rules have arrived as well.
                showTab()
            }

            override fun error() {
                view.onLocateFailed()
            }
        })
    }

    private fun loadRules() {
        AppEnvironment.getInstance().request(LocationRequest.rules(), object : ResponseCallback<LocationResponse<SignRuleData>>(view) {
            override fun onCompleted(response: LocationResponse<SignRuleData>?) {
                // A null response or null data keeps the previous rules and shows no error.
                val data = response?.data ?: return
                rules = data
                // Kept in the preferences as well as passed to the tab activity.
                PreferenceUtils.put("hasSubSubordinates", data.hasSubSubordinates)
                (view.activity as? SignInMainTabActivity)?.setLeader(data.hasSubSubordinates)
                clock.startClock(data.serverTime)
                // Search is turned off only for style 101.
                view.onSearchStateChanged(data.style != 101)
                // After each reload with a known fix, the tab is shown again and the nearby search
                // reruns.
                showTab()
                // State "2" gives index 1, so after a sign-in succeeds the reload switches the
                // button to sign out.
                view.tabFragment?.setTabIndex(tabIndex())
                view.applySignAddress(data.times)
            }
        })
    }

    /** Once both the rules and the fix are known: the sign tab, and the places within the rules' range. */
    private fun showTab() {
        // Whichever of the rules and the fix arrives second does the work.
        val style = rules?.style ?: return
        val here = latLng ?: return
        view.showSignTab(style, here, false)
        // Only a fragment that is attached gets the position.
        view.tabFragment?.takeIf { it.isAdded }?.onLocationChanged(here)
        searchNearby(here)
    }

    private fun searchNearby(here: LatLng) {
        val search = PoiSearch(view.requireContext(), PoiSearch.Query("", "", ""))
        // The radius comes from the rules; a missing or non-numeric range searches with radius 0.
        search.setBound(PoiSearch.SearchBound(LatLonPoint(here.latitude, here.longitude), signState().signRange))
        search.setOnPoiSearchListener { result, code ->
            if (code != AMapException.CODE_AMAP_SUCCESS || result?.pois == null) return@setOnPoiSearchListener
            nearby = LocationUtils.toSignPoiItems(result.pois)
            view.tabFragment?.refreshListData(nearby)
        }
        search.searchPOIAsyn()
    }

    /** The place a sign tab shows: the given place, or else the attendance place. */
    fun signInData(item: LocationSaveItem?): SignInAttendanceData {
        // A local copy, so both branches read the same rules even if a reload replaces the field.
        val rules = rules
        val builder = SignInAttendanceData.Builder().setRange(rules?.range).setTimes(rules?.times)
        return if (item != null) {
            builder.setPname(item.title).setPaddress(item.content).setLatLng(item.latLng).builder()
        } else {
            // Without a given place, the attendance place from the rules is used.
            builder.setPname(rules?.pname).setPaddress(rules?.paddress).setLatitude(rules?.latitude).setLongitude(rules?.longitude).builder()
        }
    }

    fun signState(): WorkingSignState = WorkingSignState().apply {
        state = rules?.state
        // A range of "500" gives 500; null or "abc" gives 0.
        signRange = rules?.range?.toIntOrNull() ?: 0
    }

    /** The next sign: 0 sign in, 1 sign out. */
    fun tabIndex(): Int = if (rules?.state == "2") 1 else 0

    /** Whether signing is closed at the server's time. */
    fun serviceState(): Boolean {
        // Before the first clock tick signing counts as open.
        val time = signTime ?: return false
        // For example, state "1", times "09:00-18:00" and a server time of 18:01 close signing, so
        // the tab cannot sign in after the working day.
        return SignTimeWindow.isClosed(rules?.state, rules?.times, time.hour, time.minute)
    }

    /** Signs at the place from where the user is. */
    fun sign(item: LocationSaveItem) {
        // Without a fix nothing is sent, and the view is told that locating failed.
        val here = latLng ?: return view.onLocateFailed()
        val place = when {
            // The checks run in order: the attendance id first, then a poiId among the current
            // nearby results, else custom; a history place no longer nearby counts as custom.
            item.poiId == SignInAttendanceFragment.ATTENDANCE_POI_ID -> LocationRequest.PLACE_ATTENDANCE
            nearby.any { it.poiItem.poiId == item.poiId } -> LocationRequest.PLACE_NEARBY
            else -> LocationRequest.PLACE_CUSTOM
        }
        val request = LocationRequest.sign(place, here.latitude, here.longitude, item.title, item.content, item.poiId)
        // Only non-attendance signs also send the chosen place's own coordinates.
        if (place != LocationRequest.PLACE_ATTENDANCE) request.setPlace(item.Latitude, item.Longitude)
        view.showLoading()
        AppEnvironment.getInstance().request(request, object : ResponseCallback<LocationResponse<SignRecord>>(view) {
            override fun onCompleted(response: LocationResponse<SignRecord>?) {
                view.hideLoading()
                val record = response?.data
                // Code "0" with no record is treated as an error too.
                if (response?.errorCode != "0" || record == null) {
                    // A non-numeric error code reaches the view as null.
                    view.showSignError(response?.errorCode?.toIntOrNull(), response?.errorMessage ?: "")
                    return
                }
                view.onSaveSuccess()
                view.onTimeAddressUpdated(record.time, record.address ?: "")
                // Reloading the rules brings the new state, the tab index and the sign times.
                loadRules()
            }

            override fun onFailure(error: RequestError?) {
                view.hideLoading()
                // NETWORK_ERROR lets the view tell a request that never reached the server from a
                // server error code.
                view.showSignError(NETWORK_ERROR, error?.errorMessage() ?: "")
            }
        })
    }

    override fun onSignTimeLoaded(signTime: LocationSignTime) {
        this.signTime = signTime
        // Stored so serviceState can test the window against the server's clock.
        view.applySignTime(signTime)
    }

    fun onDestroy() {
        clock.onDestroy()
        location.stopLocation()
    }

    companion object {
        /** The result code of a sign that did not reach the server. */
        const val NETWORK_ERROR = 2016
    }
}
