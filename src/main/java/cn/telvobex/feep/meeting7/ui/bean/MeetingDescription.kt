/*
 * Holds one meeting's raw strings and derives everything the list shows from them on each read.
 * start and end re-parse startTime and endTime on every access. Every display property formats
 * them with Locale.CHINA and yields "" for a time that is missing or can't be parsed. The status
 * flags compare the raw code, and isUnknownStatus catches null and any other value.
 */
package cn.telvobex.feep.meeting7.ui.bean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One of the user's meetings as the list shows it. startTime and endTime are "yyyy-MM-dd HH:mm";
 * status is the user's answer: "0" not yet answered, "1" attending, "2" not attending, "3" the
 * meeting was cancelled.
 */
class MeetingDescription {
    var meetingId: String? = null
    var topics: String? = null
    var initiator: String? = null
    var roomName: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var status: String? = null

    /**
     * Nothing is cached, so a change to startTime or endTime shows in the next read.
     */
    private val start: Calendar? get() = parse(startTime)
    private val end: Calendar? get() = parse(endTime)

    val isSameDay: Boolean
        get() {
            // If either time is missing or can't be parsed, the meeting counts as a single day.
            val s = start ?: return true
            val e = end ?: return true
            return s.get(Calendar.YEAR) == e.get(Calendar.YEAR) && s.get(Calendar.DAY_OF_YEAR) == e.get(Calendar.DAY_OF_YEAR)
        }

    /** "5月20日" */
    val displayDate: String get() = format(start, "M月d日")

    /** The weekday, e.g. "周一". */
    val displayTime: String get() = format(start, "EEE")

    /** "09:00-10:30" */
    val displayStartEndTime: String get() = format(start, "HH:mm") + "-" + format(end, "HH:mm")

    val displayStartDate: String get() = format(start, "MM-dd HH:mm")

    val displayEndDate: String get() = format(end, "MM-dd HH:mm")

    val isUntreated: Boolean get() = status == "0"
    val isAttend: Boolean get() = status == "1"
    val isNotAttend: Boolean get() = status == "2"
    val isCancel: Boolean get() = status == "3"
    /**
     * True for a null status and for any code other than "0" to "3".
     */
    val isUnknownStatus: Boolean get() = !(isUntreated || isAttend || isNotAttend || isCancel)

    /** The meeting has ended. */
    val isOutOfDate: Boolean get() = end?.before(Calendar.getInstance()) ?: false

    /**
     * A new SimpleDateFormat is made per call, so no formatter is shared between threads. A null
     * calendar gives "", so displayStartEndTime with no end reads like "09:00-".
     */
    private fun format(calendar: Calendar?, pattern: String): String =
            if (calendar == null) "" else SimpleDateFormat(pattern, Locale.CHINA).format(calendar.time)

    companion object {
        // Null or empty text gives null. Text that doesn't match the pattern makes parse throw,
        // and that is caught into null, so callers only ever see a Calendar or null.
        fun parse(time: String?): Calendar? {
            if (time.isNullOrEmpty()) return null
            return try {
                Calendar.getInstance().apply { this.time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time)!! }
            } catch (e: Exception) {
                null
            }
        }
    }
}
