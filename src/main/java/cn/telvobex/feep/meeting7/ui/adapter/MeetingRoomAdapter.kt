/*
 * Lists meeting rooms; each row shows the name and address, an open or closed look, and either
 * bookable time slots or a full marker. Data comes through setDescriptions, which replaces the
 * list, or addDescriptions, which appends. Neither calls notify, so the caller must refresh the
 * adapter. Three listeners report a slot or book click, a click on a full room, and a details
 * click, each with the row's description.
 */
package cn.telvobex.feep.meeting7.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.common.util.DensityUtils
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.selection.time.ColorUtils
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDescription
import cn.telvobex.feep.meeting7.ui.bean.Quantum

class MeetingRoomAdapter : RecyclerView.Adapter<MeetingRoomViewHolder>() {

    /**
     * May be the caller's own list, because setDescriptions stores the reference; addDescriptions
     * then appends into that list.
     */
    private var descriptions: MutableList<MeetingRoomDescription>? = null

    private var quantumClickListener: ((description: MeetingRoomDescription, quantum: Quantum?) -> Unit)? =
        null

    private var useUpClickListener: ((description: MeetingRoomDescription) -> Unit)? = null

    private var roomClickListener: ((description: MeetingRoomDescription) -> Unit)? = null

    /**
     * A null or empty list is replaced with a fresh one before appending, so an empty list passed
     * earlier to setDescriptions no longer receives the items.
     */
    fun addDescriptions(dataSource: MutableList<MeetingRoomDescription>) {
        if (CollectionUtils.isEmpty(descriptions)) {
            descriptions = mutableListOf()
        }
        descriptions!!.addAll(dataSource)
    }

    override fun onBindViewHolder(holder: MeetingRoomViewHolder, position: Int) {
        val description = descriptions!![position]
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Only the first row gets a 16dp top margin; other rows are reset to 0 because a recycled
        // first row would keep its margin.
        layoutParams.topMargin = if (position == 0) DensityUtils.dp2px(16f) else 0
        holder.itemView.layoutParams = layoutParams
        holder.nameView.text = description.name
        holder.locationView.text = description.address
        // Only this exact status string counts as closed: the booking area is hidden and the state
        // icon is shown. Both branches set every toggled view so that recycled rows do not carry
        // over their old state.
        if (TextUtils.equals(description.status, "关闭")) {
            holder.bookLayout.visibility = View.GONE
            holder.stateView.visibility = View.VISIBLE
            holder.nameView.setTextColor(ColorUtils.closedColor())
        } else {
            holder.nameView.setTextColor(ColorUtils.openColor())
            holder.bookLayout.visibility = View.VISIBLE
            holder.stateView.visibility = View.GONE
        }
        // A room with no free stretch is full: it shows "full" instead of "book".
        holder.bookView.visibility = if (CollectionUtils.isEmpty(description.usableQuantums)) View.GONE else View.VISIBLE
        // bookView and useUpView are always opposite, so each row shows exactly one of the two.
        holder.useUpView.visibility = if (CollectionUtils.isEmpty(description.usableQuantums)) View.VISIBLE else View.GONE
        if (CollectionUtils.isEmpty(description.usableQuantums)) {
            holder.quantumContainer.visibility = View.GONE
        } else {
            holder.quantumContainer.visibility = View.VISIBLE
            // A slot click forwards the chosen quantum with its room.
            holder.timeQuantumLayout.setOnTimeQuantumClickListener { quantum ->
                quantumClickListener?.invoke(description, quantum)
            }
            holder.timeQuantumLayout.setQuantums(description.usableQuantums)
        }
        // The general book button sends a null quantum, unlike a slot click.
        holder.bookView.setOnClickListener { quantumClickListener?.invoke(description, null) }
        holder.detailView.setOnClickListener { roomClickListener?.invoke(description) }
        holder.useUpView.setOnClickListener { useUpClickListener?.invoke(description) }
    }

    override fun getItemCount(): Int {
        return if (CollectionUtils.isEmpty(descriptions)) {
            0
        } else {
            // Safe because the empty check above covers a null list.
            descriptions!!.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingRoomViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.nms_item_meeting_room, parent, false)
        return MeetingRoomViewHolder(itemView)
    }

    fun setDescriptions(dataSource: MutableList<MeetingRoomDescription>) {
        // Stores the reference without notifying, so the caller must refresh the adapter.
        descriptions = dataSource
    }

    fun setQuantumClickListener(func: (description: MeetingRoomDescription, quantum: Quantum?) -> Unit) {
        quantumClickListener = func
    }

    fun setUseUpClickListener(func: (description: MeetingRoomDescription) -> Unit) {
        useUpClickListener = func
    }

    fun setRoomClickListener(func: (description: MeetingRoomDescription) -> Unit) {
        roomClickListener = func
    }
}
