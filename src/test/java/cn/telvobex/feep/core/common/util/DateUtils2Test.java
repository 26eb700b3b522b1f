/*
 * Checks how server timestamps are shown in lists and how they are parsed. formatTime drops the
 * seconds, shows only the time for today and prefixes 昨天 for yesterday. Older dates keep the full
 * date, a bare date is treated as midnight, and unparseable text passes through. parseCalendar
 * accepts minutes without seconds and gives null for impossible dates, and isOverdue is false for
 * empty input.
 */
package cn.telvobex.feep.core.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {

    private static final SimpleDateFormat SERVER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Test
    public void listTimesShortenRecentDates() {
        // Fixing the clock time makes the expected text the same whenever the test runs, and
        // yesterday at the same time lands on the previous calendar day.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 5);
        assertEquals("00:05", DateUtils2.formatTime(SERVER.format(today.getTime())));

        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("昨天 00:05", DateUtils2.formatTime(SERVER.format(yesterday.getTime())));

        assertEquals("2020-03-04 05:06", DateUtils2.formatTime("2020-03-04 05:06:07"));
        assertEquals("2020-03-04 00:00", DateUtils2.formatTime("2020-03-04"));
        assertEquals("not a date stays as sent", "soon", DateUtils2.formatTime("soon"));
        assertEquals("", DateUtils2.formatTime((String) null));
    }

    @Test
    public void serverDatesParseOrGiveNull() {
        Calendar calendar = DateUtils2.parseCalendar("2021-12-31 23:59");
        assertEquals(2021, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, calendar.get(Calendar.MONTH));
        assertEquals(59, calendar.get(Calendar.MINUTE));
        // Month 13 and day 45 are rejected rather than rolled over into a later date.
        assertNull(DateUtils2.parseCalendar("2021-13-45"));
        assertTrue(DateUtils2.isOverdue("2020-01-01 08:00"));
        assertFalse(DateUtils2.isOverdue("2999-01-01 08:00"));
        assertFalse(DateUtils2.isOverdue(""));
    }
}
