/*
 * Decides from the sign state and the working day's end time whether signing is closed right now.
 */
package cn.telvobex.feep.location.helper;

import android.text.TextUtils;

/**
 * When a sign may be made. times is the working day, "09:00-18:00" (empty when none is set): the
 * sign in is open until the working day ends, the sign out any time after the sign in, and once
 * both are made signing is closed. state is the next sign: "1" in, "2" out, "0" none.
 */
public class SignTimeWindow {

    public static boolean isClosed(String state, String times, int hour, int minute) {
        // State "0" means both signs are made, so signing is always closed.
        if ("0".equals(state)) return true;
        // Any state other than "1", the sign out included, is never closed.
        if (!"1".equals(state)) return false;
        int end = endMinutes(times);
        // With "09:00-18:00" the end is 1080; 18:00 gives 1080 and stays open, while 18:01 gives
        // 1081 and is closed. Without an end time it stays open.
        return end >= 0 && hour * 60 + minute > end;
    }

    /** The end of the working day in minutes since midnight, or -1 without one. */
    private static int endMinutes(String times) {
        // Empty or malformed times give -1.
        if (TextUtils.isEmpty(times) || !times.matches("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}")) return -1;
        String[] end = times.split("-")[1].split(":");
        return Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
    }
}
