package cn.telvobex.feep.meeting7.selection.bean

import java.util.Calendar

/** A half-hour cell of a day (month from 0, as Calendar.MONTH). */
class MSTimeItem(val year: Int, val month: Int, val day: Int, val hour: Int, val minute: Int, state: Int) : MSDateItem(state) {

    /** "09:30" */
    val time: String get() = String.format("%02d:%02d", hour, minute)

    /** The cell's moment, to the minute. */
    fun calendar(): Calendar = Calendar.getInstance().apply {
        set(year, month, day, hour, minute, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
