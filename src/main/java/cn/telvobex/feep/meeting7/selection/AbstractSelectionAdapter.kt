/*
 * Gives the day and time lists of a schedule selection their shared cell behaviour. Subclasses
 * bind the views and call the protected helpers. These pick text colour, background, alpha and
 * click handling from the cell's state. Drawables come from overridable hooks, where 0 means no
 * background. Setting items redraws the whole list.
 */
package cn.telvobex.feep.meeting7.selection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.meeting7.selection.bean.MSDateItem
import cn.telvobex.feep.meeting7.selection.time.ColorUtils

/**
 * Base of the day and time cell lists of a schedule selection. A cell's state says how it is drawn:
 * STATE_PAST and STATE_TAKEN cannot be chosen, STATE_FREE can, STATE_SELECTED is part of the
 * chosen range.
 */
abstract class AbstractSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<MSDateItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val monthViewType = 0
    val dayViewType = 1

    /** Hears a tap on a cell that can be chosen. */
    var itemClickListener: ((position: Int, item: MSDateItem) -> Unit)? = null

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Used only for free cells; selected and unchoosable cells take fixed colours.
     */
    open fun getDayTextColor(msItem: MSDateItem): Int = ColorUtils.normalDayColor()

    open fun getUnableStateDrawable(): Int = 0

    open fun getUnableEndStateDrawable(): Int = 0

    /** The columns a cell takes in a grid. */
    open fun getItemSpan(msItem: MSDateItem): Int = 1

    open fun getNormalStateDrawable(): Int = 0

    open fun getDefaultStateDrawable(): Int = 0

    /**
     * A month header has state 0, which is none of these states. So it is never choosable and is
     * drawn with the inactive text colour.
     */
    private fun isChoosable(state: Int) = state == STATE_FREE || state == STATE_SELECTED

    protected fun showText(textView: TextView, text: String, state: Int) {
        textView.text = text
        textView.isEnabled = isChoosable(state)
    }

    protected fun applyTextStyle(textView: TextView, item: MSDateItem) {
        textView.setTextColor(when (item.state) {
            STATE_SELECTED -> ColorUtils.activeTextColor()
            STATE_FREE -> getDayTextColor(item)
            else -> ColorUtils.inactiveTextColor()
        })
    }

    protected fun applyTextState(textView: TextView, item: MSDateItem) {
        val drawable = when (item.state) {
            STATE_PAST -> getUnableStateDrawable()
            STATE_TAKEN -> getUnableEndStateDrawable()
            STATE_SELECTED -> getNormalStateDrawable()
            else -> getDefaultStateDrawable()
        }
        // Clears the background when a hook returns 0, so a recycled view keeps no drawable from
        // its previous cell.
        if (drawable == 0) textView.background = null else textView.setBackgroundResource(drawable)
    }

    protected fun applyItemState(itemView: View, item: MSDateItem) {
        // Past and taken cells fade to half opacity; only selected cells get the selection colour.
        itemView.alpha = if (isChoosable(item.state)) 1f else 0.5f
        if (item.state == STATE_SELECTED) itemView.setBackgroundColor(ColorUtils.getColor()) else itemView.background = null
    }

    protected fun setupItemClick(itemView: View, position: Int, item: MSDateItem) {
        // The state is read at tap time, not at bind time, so a cell that changed since binding is
        // judged as it is now.
        itemView.setOnClickListener { if (isChoosable(item.state)) itemClickListener?.invoke(position, item) }
    }

    companion object {
        const val STATE_PAST = 1
        const val STATE_FREE = 3
        const val STATE_SELECTED = 5
        const val STATE_TAKEN = 10
    }
}
