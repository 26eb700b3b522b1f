/*
 * Keeps at most one tip on screen. highlight dismisses the previous popup before showing a new
 * one, reading "first - last", above the anchor; clear dismisses it. finalAction holds the range a
 * selection last finished on.
 */
package cn.telvobex.feep.meeting7.selection

import android.content.Context
import android.view.View
import cn.telvobex.feep.meeting7.selection.bean.MSDateItem
import cn.telvobex.feep.meeting7.selection.bean.MSDayDateItem
import cn.telvobex.feep.meeting7.selection.bean.MSTimeItem
import cn.telvobex.feep.meeting7.ui.component.TimeTipsPopup

/** Shows the range a selection ended with in a tip above the cell it ended on. */
class SelectableUIDelegate(private val context: Context) {

    /** The last finished selection: the list position of its last cell and its first and last cells. */
    class FinalAction(val anchroViewPos: Int, val startDate: MSDateItem, val endDate: MSDateItem)

    var finalAction: FinalAction? = null
    private var popup: TimeTipsPopup? = null

    fun highlight(anchorView: View, startDate: MSDateItem, endDate: MSDateItem) {
        clear()
        popup = TimeTipsPopup(context, label(startDate) + " - " + label(endDate)).also { it.showAboveAnchor(anchorView) }
    }

    fun clear() {
        popup?.dismiss()
        popup = null
    }

    /**
     * Calendar months count from 0, so month 4, day 9 reads 5月9日. Other cell kinds give empty
     * text.
     */
    private fun label(item: MSDateItem): String = when (item) {
        is MSTimeItem -> item.time
        is MSDayDateItem -> "${item.month + 1}月${item.day}日"
        else -> ""
    }
}
