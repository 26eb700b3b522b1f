/*
 * Picks the morning, afternoon or evening picture from the hour of a sign time.
 */
package cn.telvobex.feep.location.helper;

import java.util.Calendar;

import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.location.R;

/** The picture of a sign result: morning, afternoon or evening by the sign's time ("yyyy-MM-dd HH:mm:ss" or "HH:mm"). */
public class SignInIconResolver {

    public static int resolveIcon(String time) {
        int hour = hourOf(time);
        // Hours 0 to 11 give morning, 12 to 17 afternoon, and 18 onward evening; "14:30" gives
        // afternoon.
        if (hour < 12) return R.drawable.location_sign_morning;
        if (hour < 18) return R.drawable.location_sign_afternoon;
        return R.drawable.location_sign_evening;
    }

    private static int hourOf(String time) {
        // Short clock times are parsed by hand; anything else goes to DateUtils2, and a time that
        // cannot be read uses the current hour.
        if (time != null && time.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) return Integer.parseInt(time.split(":")[0]);
        Calendar calendar = DateUtils2.parseCalendar(time);
        return calendar == null ? Calendar.getInstance().get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY);
    }
}
