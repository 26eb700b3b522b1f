package cn.telvobex.feep.location.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.LocationSendReportAdapter
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.helper.LocationService2
import cn.telvobex.feep.location.helper.LocationUtils
import cn.telvobex.feep.location.helper.SavedLocationUtil
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearch

/**
 * Picks a place near the user on the map: the places around him are listed, the chosen one is
 * kept as a custom sign place (used by default) when saveAsSignPlace.
 */
class LocationSendActivity : BaseLocationActivity() {

    private val adapter = LocationSendReportAdapter { item -> onPicked(item) }
    private var service: LocationService2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_send_layout)
    }

    override fun toolBar(toolbar: FEToolbar) {
        super.toolBar(toolbar)
        toolbar.setTitle(R.string.location_custom_title)
    }

    override fun bindView() {
        super.bindView()
        findViewById<RecyclerView>(R.id.rvPlaces).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LocationSendActivity.adapter
        }
    }

    override fun onLocationReady() = locate()

    override fun onGpsEnabled() = locate()

    private fun locate() {
        val service = service ?: LocationService2(this).also { service = it }
        service.requestLocation(object : LocationService2.LocationCallback {
            override fun success(location: AMapLocation) {
                val here = LatLng(location.latitude, location.longitude)
                map?.moveCamera(CameraUpdateFactory.changeLatLng(here))
                val search = PoiSearch(this@LocationSendActivity, PoiSearch.Query("", "", ""))
                search.setBound(PoiSearch.SearchBound(LatLonPoint(here.latitude, here.longitude), NEAR_METRES))
                search.setOnPoiSearchListener { result, rCode ->
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.pois == null) {
                        findViewById<TextView>(R.id.tvPlacesEmpty).visibility = android.view.View.VISIBLE
                        return@setOnPoiSearchListener
                    }
                    adapter.items = LocationUtils.toSignPoiItems(result.pois)
                    findViewById<TextView>(R.id.tvPlacesEmpty).visibility = if (result.pois.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                }
                search.searchPOIAsyn()
            }

            override fun error() {
                ToastUtils2.showToast(getString(R.string.location_null))
            }
        })
    }

    private fun onPicked(item: LocationSaveItem) {
        if (intent.getBooleanExtra(EXTRA_SAVE, false)) {
            val places = SavedLocationUtil.getSavedLocations()?.filter { it.poiId != item.poiId }?.toMutableList() ?: mutableListOf()
            places.forEach { it.isCheck = false }
            item.isCheck = true
            places.add(0, item)
            SavedLocationUtil.saveLocations(places)
            ToastUtils2.showToast(getString(R.string.location_custom_success))
        }
        setResult(RESULT_OK, Intent().putExtra("title", item.title).putExtra("address", item.content)
                .putExtra("latitude", item.Latitude).putExtra("longitude", item.Longitude))
        finish()
    }

    override fun onDestroy() {
        service?.stopLocation()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_SAVE = "saveAsSignPlace"
        private const val NEAR_METRES = 1000

        /** From an activity the pick comes back to requestCode (RESULT_OK, extras "title", "address", "latitude", "longitude"). */
        fun start(context: Context, saveAsSignPlace: Boolean, requestCode: Int) {
            val intent = Intent(context, LocationSendActivity::class.java).putExtra(EXTRA_SAVE, saveAsSignPlace)
            if (context is android.app.Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
