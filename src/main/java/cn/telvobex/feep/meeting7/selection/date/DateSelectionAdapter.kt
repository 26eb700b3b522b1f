/*
 * Feeds a RecyclerView from the inherited items list, which mixes month header items with day
 * items, and picks one of two layouts for each position. Month rows show the month label and hide
 * their divider only at position 0. Day rows hand text, style, state and click wiring to
 * base-class helpers. Weekend days get a separate colour, and the adapter supplies the drawables
 * for the unable states.
 */
package cn.telvobex.feep.meeting7.selection.date

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.selection.AbstractSelectionAdapter
import cn.telvobex.feep.meeting7.selection.bean.MSDateItem
import cn.telvobex.feep.meeting7.selection.bean.MSDayDateItem
import cn.telvobex.feep.meeting7.selection.bean.MSMonthDateItem
import cn.telvobex.feep.meeting7.selection.time.ColorUtils

class DateSelectionAdapter : AbstractSelectionAdapter() {

    override fun getItemViewType(position: Int): Int {
        // A null items list or any non-month item falls through to the day type.
        return if (items?.get(position) is MSMonthDateItem) monthViewType else dayViewType
    }

    override fun getDayTextColor(msItem: MSDateItem): Int {
        // Month items fall back to the normal colour.
        if (msItem !is MSDayDateItem) return ColorUtils.normalDayColor()

        // 1 and 7 are Sunday and Saturday
        val weekDay = msItem.week
        // For example, week 7 gives the weekend colour and week 3 gives the normal one.
        return if (weekDay == 1 || weekDay == 7) ColorUtils.weekendDayColor() else ColorUtils.normalDayColor()
    }

    override fun getUnableStateDrawable(): Int {
        return R.drawable.nms_state_unable
    }

    override fun getUnableEndStateDrawable(): Int {
        return R.drawable.nms_state_unable_end
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        if (holder is MonthViewHolder) {
            // This cast relies on getItemViewType having chosen the holder from the same item, and
            // it throws if the two disagree.
            item as MSMonthDateItem
            holder.monthText.text = item.month_2
            holder.splitLine.visibility = if (position == 0) View.GONE else View.VISIBLE
            return
        }

        holder as DayViewHolder
        item as MSDayDateItem
        showText(holder.dayText, item.day.toString(), item.state)
        applyTextStyle(holder.dayText, item!!)
        applyTextState(holder.dayText, item!!)

        applyItemState(holder.itemView, item!!)
        setupItemClick(holder.itemView, position, item!!)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == monthViewType) {
            // Inflating with a null root drops the layout_ attributes on the XML root view.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.nms_item_meeting_month, null)
            return MonthViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nms_item_meeting_day, null)
        return DayViewHolder(view)
    }

    class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once per holder, so rebinding reuses them.
         */
        val monthText = itemView.findViewById<TextView>(R.id.nmsTvMonth)
        val splitLine: View = itemView.findViewById(R.id.nmsMonthSplitLine)
    }

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayText = itemView.findViewById<TextView>(R.id.nmsTvDay)
    }

}
