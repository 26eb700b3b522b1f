/*
 * Trims times to minutes and derives an end time one hour after a start, both in the "yyyy-MM-dd
 * HH:mm" form.
 */
package cn.telvobex.feep.robot.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times of schedule entries the assistant makes. */
public class RobotDateUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String SHORT = "yyyy-MM-dd HH:mm";

    /** "yyyy-MM-dd HH:mm:ss" without its seconds. */
    public static String subTime(String time) {
        // Length decides, not format: a 19-character time keeps its first 16 characters, and
        // anything of 16 or fewer is returned unchanged.
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    /** An hour after the start. */
    public static String scheduleEndTime(String time) {
        try {
            // The pattern is chosen by length, so a time with seconds parses in full; 3600_000 ms
            // is one hour, so a start of 23:30 rolls over to 00:30 the next day.
            Date start = new SimpleDateFormat(time.length() > 16 ? FULL : SHORT, Locale.CHINA).parse(time);
            return new SimpleDateFormat(SHORT, Locale.CHINA).format(new Date(start.getTime() + 3600_000L));
        } catch (ParseException e) {
            // Unparsable text gives an end equal to the trimmed start.
            return subTime(time);
        }
    }
}
