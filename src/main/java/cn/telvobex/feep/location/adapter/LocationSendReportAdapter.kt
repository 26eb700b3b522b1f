/*
 * Lists nearby places with their title and snippet. A tap copies the place's id, title, snippet
 * and coordinates into a new LocationSaveItem and hands it to onPick. Assigning items redraws the
 * whole list.
 */
package cn.telvobex.feep.location.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.bean.SignPoiItem

/** Places near the user to pick one from. */
class LocationSendReportAdapter(private val onPick: (LocationSaveItem) -> Unit) : RecyclerView.Adapter<LocationSendReportAdapter.ViewHolder>() {

    /**
     * Every assignment triggers a full refresh, with no diffing of old and new entries.
     */
    var items: List<SignPoiItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.location_place_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val poi = items[position].poiItem
        holder.title.text = poi.title
        holder.address.text = poi.snippet
        // The listener is set again on every bind and captures that row's place, so a recycled
        // view always reports the place it now shows.
        holder.itemView.setOnClickListener {
            onPick(LocationSaveItem().apply {
                poiId = poi.poiId
                title = poi.title
                content = poi.snippet
                // The coordinates come from latLonPoint, which must be present on every place.
                Latitude = poi.latLonPoint.latitude
                Longitude = poi.latLonPoint.longitude
            })
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvPlaceItemTitle)
        val address: TextView = itemView.findViewById(R.id.tvPlaceItemAddress)
    }
}
