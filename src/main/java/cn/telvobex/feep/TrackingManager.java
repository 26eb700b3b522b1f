/*
 * Starts and stops track recording by calling LocationService, passing FROM_APP as the start code;
 * stopping takes no code.
 */
package cn.telvobex.feep;

import android.content.Context;

import cn.telvobex.feep.location.service.LocationService;

/** Starts and stops the recording of the user's track. */
public class TrackingManager {

    /** The start code of a start from here. */
    private static final int FROM_APP = 101;

    public static void start(Context context) {
        LocationService.start(context, FROM_APP);
    }

    public static void stop(Context context) {
        LocationService.stop(context);
    }
}
