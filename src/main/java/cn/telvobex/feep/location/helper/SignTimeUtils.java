/*
 * Copies a Calendar's fields and its instant into a LocationSignTime.
 */
package cn.telvobex.feep.location.helper;

import java.util.Calendar;

import cn.telvobex.feep.location.bean.LocationSignTime;

public class SignTimeUtils {

    public static LocationSignTime fromCalendar(Calendar calendar) {
        LocationSignTime time = new LocationSignTime();
        time.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the stored month counts from 1.
        time.month = calendar.get(Calendar.MONTH) + 1;
        time.day = calendar.get(Calendar.DAY_OF_MONTH);
        time.hour = calendar.get(Calendar.HOUR_OF_DAY);
        time.minute = calendar.get(Calendar.MINUTE);
        time.second = calendar.get(Calendar.SECOND);
        // Keeps the exact instant alongside the split fields.
        time.millis = calendar.getTimeInMillis();
        return time;
    }
}
