/*
 * The view side of the meeting-time picker: the presenter pushes formatted strings and messages to
 * it and takes a Context from it.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context

/** Shows a meeting's time as TimePresenter chooses it. */
interface TimeView {
    /** The start and end of a meeting within one day, in one field; views without that field ignore it. */
    fun setStartEndTime(t: String) {}

    fun setStartTime(t: String)

    fun setEndTime(t: String)

    fun getViewContext(): Context

    fun setDateRange(startDate: String, endDate: String)

    fun showMessage(resId: Int)

    /**
     * Empty by default, so only views that show text messages need to implement it.
     */
    fun showMessage(message: String) {}

    fun setDurationTime(time: String)
}
