/*
 * Lists the nearby places and turns a tap into a sign. Callers may push the place list, the
 * location, the selected index and the tab index at any time. Each push stores the value and calls
 * showItems, which copies them all into the adapter once it exists. A tap selects the row and
 * passes a LocationSaveItem built from the place to the listener.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.SignInNearbyAdapter
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.bean.SignPoiItem
import cn.telvobex.feep.location.contract.SaveItemView
import com.amap.api.maps.model.LatLng

/** The places near the user to sign at; choosing one signs there. */
open class SignInDefaultNearbyFragment : Fragment() {

    private var listener: SaveItemView? = null
    var adapter: SignInNearbyAdapter? = null
    var signPoiItems: List<SignPoiItem>? = null
        private set
    /** The range the nearby places are searched in, in metres. */
    var signRange: Int = 500
    /**
     * -1 means that no row is selected.
     */
    private var selectedIndex = -1
    private var tabIndex = 0
    private var latLng: LatLng? = null

    fun setListener(listener: SaveItemView) {
        this.listener = listener
    }

    /** A tap while signing is closed. */
    open fun onTimeOver() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.location_nearby_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is made only here, so values pushed earlier are kept until showItems below
        // applies them.
        adapter = SignInNearbyAdapter({ position, item -> sign(position, item) }, { onTimeOver() })
        view!!.findViewById<RecyclerView>(R.id.rvNearby).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SignInDefaultNearbyFragment.adapter
        }
        showItems()
    }

    fun refreshListData(items: List<SignPoiItem>?) {
        signPoiItems = items
        showItems()
    }

    fun onLocationChanged(latLng: LatLng) {
        this.latLng = latLng
        showItems()
    }

    fun selectItem(index: Int) {
        setSelectedIndex(index)
        // Scrolls only for a real index; -1 clears the selection without moving the list.
        if (index >= 0) view?.findViewById<RecyclerView>(R.id.rvNearby)?.scrollToPosition(index)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        showItems()
    }

    fun setTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
        showItems()
    }

    private fun showItems() {
        val adapter = adapter ?: return
        adapter.latLng = latLng
        adapter.selectedIndex = selectedIndex
        adapter.tabIndex = tabIndex
        adapter.items = signPoiItems ?: emptyList()
        // The empty hint shows for a null list as well as for an empty one.
        view?.findViewById<View>(R.id.tvNearbyEmpty)?.visibility = if (signPoiItems.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun sign(position: Int, item: SignPoiItem) {
        // The row is marked before the listener is told, so the selection shows whatever the
        // sign's outcome.
        setSelectedIndex(position)
        val poi = item.poiItem
        listener?.onItemSaved(LocationSaveItem().apply {
            poiId = poi.poiId
            title = poi.title
            content = poi.snippet
            Latitude = poi.latLonPoint.latitude
            Longitude = poi.latLonPoint.longitude
        })
    }

    companion object {
        /**
         * The listener is set at creation; without one, a tap only selects the row.
         */
        fun create(listener: SaveItemView): SignInDefaultNearbyFragment = SignInDefaultNearbyFragment().apply { setListener(listener) }
    }
}
