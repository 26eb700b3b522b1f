/*
 * Supplies the meeting screens' colours as ARGB ints, parsing a fixed hex string on every call.
 * Normal, open and active text share one colour.
 */
package cn.telvobex.feep.meeting7.selection.time

import android.graphics.Color

/** The colours of the meeting screens. */
object ColorUtils {
    fun normalDayColor(): Int = Color.parseColor("#333333")
    fun weekendDayColor(): Int = Color.parseColor("#FF3B2F")
    /** The colour of a selected cell. */
    fun getColor(): Int = Color.parseColor("#28B9FF")
    fun closedColor(): Int = Color.parseColor("#BBBBBB")
    fun openColor(): Int = Color.parseColor("#333333")
    fun inactiveTextColor(): Int = Color.parseColor("#AAAAAA")
    fun activeTextColor(): Int = Color.parseColor("#333333")
}
