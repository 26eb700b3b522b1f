/*
 * Holds a meeting's room and time and turns its start and end into date strings. Both dates use
 * the same pattern and give an empty string while unset.
 */
package cn.telvobex.feep.meeting7.ui.bean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Where and when a meeting is held: the booked room (none for a meeting at a place of its own),
 * whether it runs within one day (type 0) or across days (type 1), and its start and end.
 */
class RoomInfo {
    var roomId: String? = null
    var roomName: String? = null
    var type: Int = 0
    var start: Calendar? = null
    var end: Calendar? = null

    /** "yyyy-MM-dd", or "" while not chosen. */
    fun startDate(): String = format(start, "yyyy-MM-dd")

    fun endDate(): String = format(end, "yyyy-MM-dd")

    /**
     * A new SimpleDateFormat is built on each call, so no formatter is shared between callers.
     */
    private fun format(calendar: Calendar?, pattern: String): String =
            if (calendar == null) "" else SimpleDateFormat(pattern, Locale.CHINA).format(calendar.time)
}
