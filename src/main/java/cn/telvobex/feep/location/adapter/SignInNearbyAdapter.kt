/*
 * Lists nearby places with their distance from latLng and a sign button labelled with the action
 * and the server time. tabIndex 0 labels the button "sign" and any other value "sign out";
 * selectedIndex marks one row as selected. setTimeOver and setServiceTime redraw every row.
 * latLng, selectedIndex and tabIndex do not, so after changing them the caller must notify the
 * adapter.
 */
package cn.telvobex.feep.location.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.SignPoiItem
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

/**
 * The places near the user, each with its distance and a sign button that shows the server's
 * time. Past the sign time a tap on a button is reported as such instead of as a sign.
 */
class SignInNearbyAdapter(private val onSign: (Int, SignPoiItem) -> Unit, private val onTimeOver: () -> Unit) :
        RecyclerView.Adapter<SignInNearbyAdapter.ViewHolder>() {

    var items: List<SignPoiItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var latLng: LatLng? = null
    /**
     * -1 means no row is selected.
     */
    var selectedIndex = -1
    var tabIndex = 0
    private var timeOver = false
    private var serviceTime = ""

    fun setTimeOver(timeOver: Boolean) {
        this.timeOver = timeOver
        notifyDataSetChanged()
    }

    fun setServiceTime(time: String) {
        serviceTime = time
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.location_nearby_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val poi = item.poiItem
        holder.title.text = poi.title
        holder.address.text = poi.snippet
        val here = latLng
        // With no location the distance is left blank. Otherwise the straight-line distance in
        // metres is cut to a whole number, so 12.9 shows as 12.
        holder.distance.text = if (here == null) "" else holder.itemView.context.getString(R.string.location_distance,
                AMapUtils.calculateLineDistance(here, LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude)).toInt())
        holder.itemView.isSelected = position == selectedIndex
        val label = holder.itemView.context.getString(if (tabIndex == 0) R.string.location_sign else R.string.location_sign_out)
        // With no server time the button shows only the action; otherwise the time follows after a
        // space.
        holder.sign.text = if (serviceTime.isEmpty()) label else "$label $serviceTime"
        // A disabled view delivers no clicks, so after time-over the button never calls onSign.
        holder.sign.isEnabled = !timeOver
        holder.sign.setOnClickListener { onSign(position, item) }
        // A row tap does something only after time-over, when it calls onTimeOver; before that
        // only the button acts.
        holder.itemView.setOnClickListener { if (timeOver) onTimeOver() }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvNearbyTitle)
        val address: TextView = itemView.findViewById(R.id.tvNearbyAddress)
        val distance: TextView = itemView.findViewById(R.id.tvNearbyDistance)
        val sign: TextView = itemView.findViewById(R.id.tvNearbySign)
    }
}
