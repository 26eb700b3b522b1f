/*
 * Binds time cells for a RecyclerView selection grid built on AbstractSelectionAdapter, where each
 * cell spans one column. onCreateViewHolder inflates the time layout. onBindViewHolder passes the
 * holder's TextView and item to the base class's text, style, state and click helpers.
 */
package cn.telvobex.feep.meeting7.selection.time

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.selection.AbstractSelectionAdapter
import cn.telvobex.feep.meeting7.selection.bean.MSDateItem
import cn.telvobex.feep.meeting7.selection.bean.MSTimeItem

class TimeSelectionAdapter : AbstractSelectionAdapter() {

    override fun getItemSpan(msItem: MSDateItem): Int {
        // The span ignores msItem: every time cell takes one column.
        return 1
    }

    override fun getNormalStateDrawable(): Int {
        return R.drawable.nms_state_normal
    }

    /**
     * Default and normal cells share one drawable, so they look the same.
     */
    override fun getDefaultStateDrawable(): Int {
        return R.drawable.nms_state_normal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When items is null or the item is not an MSTimeItem, the type check fails and
        // nothing is bound.
        val item = items?.get(position)
        if (holder is ViewHolder && item is MSTimeItem) {
            // Passes the item's state along with its time text.
            showText(holder.getTimeView(), item.time, item.state)
            applyTextState(holder.getTimeView(), item)
            applyTextStyle(holder.getTimeView(), item)
            applyItemState(holder.itemView, item)
            // The click handler gets the position captured at bind time together with the item.
            setupItemClick(holder.itemView, position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nms_item_meeting_time, null))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up the TextView once per holder and reuses it on every bind.
         */
        private val timeView: TextView = itemView.findViewById(R.id.nmsTvTime)
        fun getTimeView(): TextView = timeView
    }


}
