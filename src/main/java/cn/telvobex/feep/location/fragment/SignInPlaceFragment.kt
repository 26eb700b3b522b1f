/*
 * A fragment that shows one sign place, the user's distance from it and a button for the next
 * sign, with subclasses supplying the place through getLocationItem. setTabIndex and
 * onLocationChanged only store their value and call bindPlace, which does nothing until the view
 * exists; onViewCreated then binds once with whatever was stored, so these setters may run before
 * or after the view is created. A tap on the button reads the place at that moment and hands it to
 * listener.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.contract.SaveItemView
import cn.telvobex.feep.location.helper.LocationUtils
import com.amap.api.maps.model.LatLng

/**
 * The place a sign is made at, with how far the user is from it and the sign button. tabIndex is
 * the next sign: 0 sign in, 1 sign out. A sign is handed to the listener (the sign-in screen).
 */
abstract class SignInPlaceFragment : Fragment() {

    /**
     * Receives the place when the button is tapped; while it is null, taps do nothing.
     */
    protected var listener: SaveItemView? = null
    private var nextSign = 0
    protected var latLng: LatLng? = null
    /**
     * When true, bindPlace disables the button even if a place is set.
     */
    protected var timeOver = false
    /** The range around the place within which a sign counts, in metres. */
    protected var range = 500

    /**
     * A null place shows the custom-null title, no address, an empty distance and a disabled
     * button.
     */
    abstract fun getLocationItem(): LocationSaveItem?

    open fun setTabIndex(tabIndex: Int) {
        nextSign = tabIndex
        bindPlace()
    }

    open fun setSelectedIndex(index: Int) {}

    open fun onLocationChanged(latLng: LatLng) {
        this.latLng = latLng
        bindPlace()
    }

    /** Metres from the point to the place; 0 without a place. */
    fun getDistance(latLng: LatLng): Float {
        // Without a place the result is 0, so callers cannot tell "no place" from "standing on
        // it".
        val item = getLocationItem() ?: return 0f
        return LocationUtils.distanceToItem(latLng, item, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.location_sign_in_place_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tvSignButton).setOnClickListener { getLocationItem()?.let { listener?.onItemSaved(it) } }
        bindPlace()
    }

    /** Shows the place, the distance and the button for the next sign. */
    protected open fun bindPlace() {
        // Null before onCreateView and after the view is destroyed; the stored values are bound
        // later by onViewCreated.
        val view = view ?: return
        val item = getLocationItem()
        view.findViewById<TextView>(R.id.tvPlaceTitle).text = item?.title ?: getString(R.string.location_sign_in_custom_null)
        view.findViewById<TextView>(R.id.tvPlaceAddress).text = item?.content
        val here = latLng
        view.findViewById<TextView>(R.id.tvPlaceDistance).text = when {
            // The distance stays blank until both a place and a fix are known.
            item == null || here == null -> ""
            // Example with range 500: 620.7 m shows the exceed string with 620, and 480.2 m shows
            // the distance string with 480, because toInt truncates.
            getDistance(here) > range -> getString(R.string.location_exceed_range, getDistance(here).toInt())
            else -> getString(R.string.location_distance, getDistance(here).toInt())
        }
        val button = view.findViewById<TextView>(R.id.tvSignButton)
        // Any nextSign other than 0 shows the sign-out text.
        button.setText(if (nextSign == 0) R.string.location_sign else R.string.location_sign_out)
        button.isEnabled = item != null && !timeOver
    }
}
