// Stand-in for the AMap location SDK (not served on Maven Central; the real one locates through
// the vendor's cloud and native code). There is no device position here: the fix comes from the
// system property "amap.location", as "latitude,longitude" in degrees (e.g. "22.37,113.57"),
// which the tests and the start command set. Without it (or with a value that is not two numbers)
// the fix has error code 12. The fix is delivered on the main thread, as the real SDK does.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String LOCATION_PROPERTY = "amap.location";

    private static final int ERROR_NO_LOCATION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * One fix per call here, while AMap's client by default keeps locating and calls the listener
     * again at each interval until stopped.
     */
    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    private void deliver() {
        if (listener != null) {
            listener.onLocationChanged(readSetting());
        }
    }

    private static AMapLocation readSetting() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",");
            if (parts.length == 2) {
                try {
                    return new AMapLocation(Double.parseDouble(parts[0].trim()),
                            Double.parseDouble(parts[1].trim()), 0);
                } catch (NumberFormatException ignored) {
                    // falls through to "no fix"
                }
            }
        }
        return new AMapLocation(0, 0, ERROR_NO_LOCATION);
    }
}
