/*
 * Drives the time pickers behind a TimeView and writes what is picked into the model's RoomInfo,
 * whose start and end every method shares. Each select method opens a dialog or fragment. Its
 * callback stores the chosen Calendar, updates the view's text and calls showDuration. Every
 * picker is shown through the view context's fragment manager, so that context must be a
 * FragmentActivity. A one-day meeting that holds a room skips the wheels and picks among the
 * room's free half hours. Callers use checkTime before sending.
 */
package cn.telvobex.feep.meeting7.presenter

import androidx.fragment.app.FragmentActivity
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.selection.bean.MSTimeItem
import cn.telvobex.feep.meeting7.selection.time.TimeSelectionFragment
import cn.telvobex.feep.meeting7.selection.time.TimeWheelSelectionFragment
import cn.telvobex.feep.meeting7.ui.bean.MeetingModel
import cn.telvobex.feep.meeting7.ui.component.TimeView
import com.borax12.materialdaterangepicker.DateTimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Chooses a meeting's start and end for a TimeView and keeps them in the model's RoomInfo. Within
 * one day (type 0) the day is the start's (today until one is chosen) and only times are picked;
 * across days (type 1) dates are picked as well.
 */
class TimePresenter(private val view: TimeView, private val model: MeetingModel) {

    private val info get() = model.roomInfo
    /**
     * The cast runs on each use, so a view whose context is not a FragmentActivity makes every
     * picker throw.
     */
    private val activity get() = view.getViewContext() as FragmentActivity

    fun getModel(): MeetingModel = model

    /** Within one day: the start, then the end. */
    fun selectStartEndTime() {
        // start and end are stored only after both are picked, so leaving the second wheel keeps
        // the old times. The end is picked on the new start's day.
        pickTime(R.string.meeting_create_start_time, day(), info.start) { start ->
            pickTime(R.string.meeting_create_end_time, start, info.end) { end ->
                info.start = start
                info.end = end
                view.setStartEndTime(format(start, "HH:mm") + "-" + format(end, "HH:mm"))
                showDuration()
            }
        }
    }

    /** Across days: the start date, then the end date; the times stay as they were. */
    fun selectDate() {
        pickDate(3, info.start) { start ->
            pickDate(3, info.end ?: start) { end ->
                info.start = withTime(start, info.start)
                info.end = withTime(end, info.end)
                view.setDateRange(info.startDate(), info.endDate())
                showDuration()
            }
        }
    }

    fun selectStartDate() = pickDate(5, info.start) { start ->
        info.start = start
        view.setStartTime(format(start, "yyyy-MM-dd HH:mm"))
        showDuration()
    }

    fun selectEndDate() = pickDate(5, info.end ?: info.start) { end ->
        info.end = end
        view.setEndTime(format(end, "yyyy-MM-dd HH:mm"))
        showDuration()
    }

    fun selectStartTime() = if (holdsRoom()) selectRoomTime() else pickTime(R.string.meeting_create_start_time, day(), info.start) { start ->
        info.start = start
        view.setStartTime(format(start, "HH:mm"))
        // Keeps a one-day meeting on one day: with a new start on the 5th at 09:00, an end of the
        // 3rd at 17:00 becomes the 5th at 17:00.
        if (info.type == 0 && info.end != null) info.end = withTime(start, info.end)
        showDuration()
    }

    /**
     * Within a day the end goes on the start's day. Across days it stays on the end's own day, or
     * on the start's day (or today) when there is no end yet.
     */
    fun selectEndTime() = if (holdsRoom()) selectRoomTime() else pickTime(R.string.meeting_create_end_time, if (info.type == 0) day() else info.end ?: day(), info.end) { end ->
        info.end = end
        view.setEndTime(format(end, "HH:mm"))
        showDuration()
    }

    private fun holdsRoom() = info.roomId != null && info.type == 0

    /** A meeting within a day that holds a room: its time is chosen among the room's free half hours of the day. */
    private fun selectRoomTime() {
        val manager = activity.supportFragmentManager
        val selection = TimeSelectionFragment.create(info)
        selection.dateSelectedCallback = { start, end ->
            manager.popBackStack()
            info.start = (start as MSTimeItem).calendar()
            info.end = (end as MSTimeItem).calendar()
            initTime()
        }
        // Added over the activity's content and put on the back stack, so Back closes it. The
        // callback pops it before it stores the times and redraws them through initTime.
        manager.beginTransaction().add(android.R.id.content, selection, "roomTime").addToBackStack(null).commit()
    }

    fun initDateRange(startDate: String, endDate: String) {
        if (startDate.isNotEmpty()) view.setDateRange(startDate, endDate)
    }

    /** Shows what is chosen already, e.g. when a draft is opened again. */
    fun initTime() {
        // Nothing is shown until both start and end are set.
        val start = info.start ?: return
        val end = info.end ?: return
        if (info.type == 0) {
            view.setStartEndTime(format(start, "HH:mm") + "-" + format(end, "HH:mm"))
            view.setStartTime(format(start, "HH:mm"))
            view.setEndTime(format(end, "HH:mm"))
        } else {
            view.setStartTime(format(start, "yyyy-MM-dd HH:mm"))
            view.setEndTime(format(end, "yyyy-MM-dd HH:mm"))
        }
        showDuration()
    }

    /** The message id of what is wrong with the chosen time, or 0 when it can be sent. */
    fun checkTime(): Int {
        val start = info.start
        val end = info.end
        // The checks run in this order, so a missing time is reported before a past start. E.g. a
        // start and end both at 10:00 give the end-before-start message.
        return when {
            start == null || end == null -> R.string.meeting_create_time_validate
            start.before(Calendar.getInstance()) -> R.string.meeting_create_start_time_stale
            !end.after(start) -> R.string.meeting7_create_end_before_start
            else -> 0
        }
    }

    private fun showDuration() {
        val start = info.start ?: return
        val end = info.end ?: return
        if (!end.after(start)) {
            view.showMessage(R.string.meeting7_create_end_before_start)
            return
        }
        // Whole minutes, split into hours and minutes: 09:00 to 10:30 is 90 minutes, shown as 1
        // and 30.
        val minutes = (end.timeInMillis - start.timeInMillis) / 60000
        view.setDurationTime(view.getViewContext().getString(R.string.meeting7_create_duration, minutes / 60, minutes % 60))
    }

    /**
     * A copy of the start, so pickers can change it freely; today when no start is set.
     */
    private fun day(): Calendar = (info.start?.clone() as Calendar?) ?: Calendar.getInstance()

    private fun withTime(date: Calendar, time: Calendar?): Calendar = (date.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, time?.get(Calendar.HOUR_OF_DAY) ?: get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, time?.get(Calendar.MINUTE) ?: get(Calendar.MINUTE))
    }

    // The wheel offers the half hours of the given day (24:00 is midnight at its end), starting at
    // the time chosen before, if any.
    private fun pickTime(title: Int, day: Calendar, chosen: Calendar?, picked: (Calendar) -> Unit) {
        // With nothing chosen the wheel starts at 00:00. The picked hour and minute go on a copy
        // of day with seconds cleared, so durations come out in whole minutes.
        TimeWheelSelectionFragment.create(activity.getString(title), day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH), chosen?.get(Calendar.HOUR_OF_DAY) ?: 0, chosen?.get(Calendar.MINUTE) ?: 0) { hour, minute ->
            picked((day.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            })
        }.show(activity.supportFragmentManager, "timeWheel")
    }

    // timeLevel 3 picks a date, 5 a date and time.
    private fun pickDate(timeLevel: Int, initial: Calendar?, picked: (Calendar) -> Unit) {
        val dialog = DateTimePickerDialog()
        dialog.setDateTime(initial ?: Calendar.getInstance())
        // Dates before today cannot be picked.
        dialog.setMinCalendar(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) })
        dialog.setTimeLevel(timeLevel)
        dialog.setButtonCallBack(object : DateTimePickerDialog.ButtonCallBack {
            override fun onOkClick(calendar: Calendar?, dialog: DateTimePickerDialog) {
                dialog.dismiss()
                // The dialog's calendar is handed on with seconds cleared. A null calendar is
                // ignored, and so is Clear.
                if (calendar != null) picked(calendar.apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) })
            }

            override fun onClearClick() {}
        })
        dialog.show(activity.fragmentManager, "datePicker")
    }

    /**
     * A fixed locale, so the text does not depend on the device's locale settings.
     */
    private fun format(calendar: Calendar, pattern: String) = SimpleDateFormat(pattern, Locale.CHINA).format(calendar.time)
}
