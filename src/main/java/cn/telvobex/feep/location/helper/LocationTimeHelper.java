/*
 * Formats a server time as a zero-padded clock string, such as hour 9, minute 5, second 3 giving
 * "09:05:03".
 */
package cn.telvobex.feep.location.helper;

import java.util.Locale;

import cn.telvobex.feep.location.bean.LocationSignTime;

/** Turns the server clock into the time the sign buttons show. */
public class LocationTimeHelper {

    private static final LocationTimeHelper INSTANCE = new LocationTimeHelper();

    public static LocationTimeHelper getInstance() {
        return INSTANCE;
    }

    /** "HH:mm:ss"; "" for no time. */
    public String calculate(LocationSignTime time) {
        if (time == null) return "";
        // Locale.ROOT keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", time.hour, time.minute, time.second);
    }
}
