/*
 * Wraps one AMapLocationClient to give single location fixes. requestLocation installs a listener
 * and starts the client; the first answer stops the client and then reports success or error. The
 * static checks read the fine-location permission and the device's GPS and network providers,
 * independently of the client.
 */
package cn.telvobex.feep.location.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

/** One location fix at a time from the location SDK. */
public class LocationService2 {

    public interface LocationCallback {
        void error();

        void success(AMapLocation location);
    }

    private final AMapLocationClient client;

    public LocationService2(Context context) {
        // The application context keeps the client from holding on to an activity.
        client = new AMapLocationClient(context.getApplicationContext());
    }

    /** Asks for a fix; the callback hears once, on the main thread. */
    public void requestLocation(LocationCallback callback) throws Exception {
        // Each request replaces the listener, so only the latest callback hears an answer.
        client.setLocationListener(location -> {
            // Stopping before the answer is reported keeps continuous updates from reaching the
            // callback again.
            client.stopLocation();
            // An error code of 0 is the SDK's success; a null location is treated as an error.
            if (location != null && location.getErrorCode() == 0) {
                callback.success(location);
            } else {
                callback.error();
            }
        });
        client.startLocation();
    }

    public void stopLocation() {
        client.stopLocation();
    }

    /** Whether the app may not use the precise location. */
    public static boolean isLocationBlocked(Context context) {
        // True when the fine-location permission has not been granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the device has a location provider switched on. */
    public static boolean isServiceAvailable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
