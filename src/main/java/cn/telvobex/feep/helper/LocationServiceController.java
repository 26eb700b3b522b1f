/*
 * Static entry points that start or stop tracking by passing the given context straight to
 * TrackingManager.
 */
package cn.telvobex.feep.helper;

import android.content.Context;

import cn.telvobex.feep.TrackingManager;

public class LocationServiceController {

    public static void start(Context contex) {
        TrackingManager.start(contex);
    }

    public static void stop(Context context) {
        TrackingManager.stop(context);
    }

}
