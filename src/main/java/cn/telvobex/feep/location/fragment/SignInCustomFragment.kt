/*
 * Holds one custom place as the sign place and redraws it whenever the place changes. One factory
 * sets up a searched place, which stays fixed: its change button is hidden, and selections and
 * events are ignored. The other starts from the checked saved place, or else the first one, and
 * then follows choices from the saved list, events from the choice screen, and, on resume, a place
 * added while none was set.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.bean.SignInFragmentData
import cn.telvobex.feep.location.contract.SaveItemView
import cn.telvobex.feep.location.event.LocationItemWrapper
import cn.telvobex.feep.location.helper.SavedLocationUtil
import cn.telvobex.feep.location.views.LocationSendActivity
import cn.telvobex.feep.location.views.SignInCustomSelectedActivity
import com.amap.api.maps.model.LatLng
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A custom place of the user's to sign at: the one a search led to, or his saved place marked for
 * use (another can be chosen, or one added when he has none).
 */
class SignInCustomFragment : SignInPlaceFragment() {

    private var item: LocationSaveItem? = null
    private var fromSearch = false
    /**
     * Called at the end of every onViewCreated, so the caller can act once the view exists.
     */
    private var onReady: (() -> Unit)? = null

    override fun getLocationItem(): LocationSaveItem? = item

    override fun setSelectedIndex(index: Int) {
        if (fromSearch) return
        SavedLocationUtil.getSavedLocations()?.getOrNull(index)?.let {
            item = it
            bindPlace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered only while the view exists, which matches the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        view.findViewById<TextView>(R.id.tvPlaceChange).apply {
            visibility = if (fromSearch) View.GONE else View.VISIBLE
            setOnClickListener { choosePlace() }
        }
        onReady?.invoke()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun choosePlace() {
        val current = item
        // Without a place, the user adds one first; otherwise he chooses among his saved places,
        // and the current place is passed by poiId.
        if (current == null) LocationSendActivity.start(requireContext(), true, REQUEST_ADD_PLACE)
        else SignInCustomSelectedActivity.start(requireContext(), current.poiId)
    }

    /** The place chosen in the saved places. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaceChosen(wrapper: LocationItemWrapper) {
        if (fromSearch) return
        // An event without an item falls back to the saved place marked checked.
        item = wrapper.item ?: SavedLocationUtil.getCheckedLocation()
        bindPlace()
    }

    override fun onResume() {
        super.onResume()
        // A place may have been added meanwhile.
        if (!fromSearch && item == null) {
            item = SavedLocationUtil.getCheckedLocation() ?: SavedLocationUtil.getSavedLocations()?.firstOrNull()
            bindPlace()
        }
    }

    companion object {
        /** The request a new custom place is picked with. */
        const val REQUEST_ADD_PLACE = 607

        fun create(data: SignInFragmentData): SignInCustomFragment = SignInCustomFragment().apply {
            item = data.saveItem
            fromSearch = true
            latLng = data.latLng
            listener = data.listener
            // Only a positive range from the sign state replaces the inherited default.
            range = data.signState?.signRange?.takeIf { it > 0 } ?: range
        }

        fun create(latLng: LatLng, listener: SaveItemView, onReady: () -> Unit): SignInCustomFragment = SignInCustomFragment().apply {
            // Makes the same choice as onResume: the checked place, else the first saved one, else
            // none.
            item = SavedLocationUtil.getCheckedLocation() ?: SavedLocationUtil.getSavedLocations()?.firstOrNull()
            this.latLng = latLng
            this.listener = listener
            this.onReady = onReady
        }
    }
}
