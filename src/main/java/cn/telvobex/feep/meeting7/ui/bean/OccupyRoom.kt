/*
 * Turns a booking's start and end strings into one half-hour slot, then steps it forward with
 * nextTime to cover the rest of the booking. Each step is a copy, so nextTime leaves the slot it
 * is called on unchanged. timeKey gives the key a slot is looked up by. isThatTime compares a slot
 * with a time by year, month, day, hour and minute, in that order.
 */
package cn.telvobex.feep.meeting7.ui.bean

/**
 * A half-hour slot of a room's day held by a booking: the slot's date and start (month from 0, as
 * Calendar.MONTH), the booking's end time, the slot's state and the booking's id.
 */
class OccupyRoom private constructor(
        val id: String?,
        val startYear: Int,
        val startMonth: Int,
        val startDay: Int,
        var startHour: Int,
        var startMinute: Int,
        val endHour: Int,
        val endMinute: Int
) {
    var state: Int = 0

    /**
     * state is not a constructor parameter, so the copy sets it afterwards; without that, a copied
     * slot would go back to 0.
     */
    fun copy(): OccupyRoom = OccupyRoom(id, startYear, startMonth, startDay, startHour, startMinute, endHour, endMinute).also { it.state = state }

    fun setTime(hour: Int, minute: Int) {
        startHour = hour
        startMinute = minute
    }

    /** The key of this slot, the same as TimeSelectionRepository.formatTimeKey gives. */
    fun timeKey(): String = String.format("%d年%02d月%02d日%02d时%02d分", startYear, startMonth, startDay, startHour, startMinute)

    /** The next half-hour slot of the same booking. */
    fun nextTime(): OccupyRoom {
        // Counted in minutes of the day: 9:45 gives 585 + 30 = 615, that is 10:15, and 23:30 gives
        // hour 24.
        val minutes = startHour * 60 + startMinute + 30
        return copy().also { it.setTime(minutes / 60, minutes % 60) }
    }

    /** Whether this slot starts at or after the given time of the day. */
    fun isThatTime(year: Int, month: Int, day: Int, hour: Int, minute: Int): Boolean {
        val mine = longArrayOf(startYear.toLong(), startMonth.toLong(), startDay.toLong(), startHour.toLong(), startMinute.toLong())
        val other = longArrayOf(year.toLong(), month.toLong(), day.toLong(), hour.toLong(), minute.toLong())
        for (i in mine.indices) {
            // The first field that differs decides; if all five are equal, the slot counts as at
            // or after.
            if (mine[i] != other[i]) return mine[i] > other[i]
        }
        return true
    }

    companion object {
        private val TIME = Regex("(\\d+)-(\\d+)-(\\d+) (\\d+):(\\d+)")

        /** From a usage whose times are "yyyy-MM-dd HH:mm[:ss]"; "24:00" stays hour 24. */
        fun newInstance(usage: RoomUsage): OccupyRoom {
            // A missing or unmatched start falls back to year 0, month 1, day 0 at 0:00; seconds
            // after HH:mm are ignored.
            val start = TIME.find(usage.startTime ?: "")?.groupValues?.drop(1)?.map { it.toInt() } ?: listOf(0, 1, 0, 0, 0)
            // A missing end takes the start's hour and minute.
            val end = TIME.find(usage.endTime ?: "")?.groupValues?.drop(1)?.map { it.toInt() } ?: start
            // The month is made zero-based here, so month 03 becomes startMonth 2.
            return OccupyRoom(usage.id, start[0], start[1] - 1, start[2], start[3], start[4], end[3], end[4])
        }
    }
}
