package cn.telvobex.feep.location.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

import cn.telvobex.android.protocol.entity.location.LocationRequest;
import cn.telvobex.android.protocol.entity.location.LocationResponse;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.location.LocationPermissionActivity;
import cn.telvobex.feep.location.helper.LocationService2;

/**
 * Records the user's track: every TRACK_INTERVAL it takes a fix and sends it to the server. Without
 * the location permission it asks for it first (which starts the service again once granted).
 * The start code says who started it (102 the keep-alive service, 103 the permission screen).
 */
public class LocationService extends Service {

    static final long TRACK_INTERVAL = 5 * 60 * 1000L;
    private static final String EXTRA_FROM = "from";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable track = this::track;
    private LocationService2 location;

    public static void start(Context context, int from) {
        context.startService(new Intent(context, LocationService.class).putExtra(EXTRA_FROM, from));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (LocationService2.isLocationBlocked(this)) {
            startActivity(new Intent(this, LocationPermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            stopSelf();
            return START_NOT_STICKY;
        }
        if (location == null) location = new LocationService2(this);
        handler.removeCallbacks(track);
        handler.post(track);
        return START_STICKY;
    }

    private void track() {
        try {
            location.requestLocation(new LocationService2.LocationCallback() {
                @Override
                public void error() {
                }

                @Override
                public void success(AMapLocation fix) {
                    AppEnvironment.getInstance().request(LocationRequest.track(fix.getLatitude(), fix.getLongitude()),
                            new ResponseCallback<LocationResponse<Object>>() {
                                @Override
                                public void onCompleted(LocationResponse<Object> response) {
                                }

                                @Override
                                public void onFailure(RequestError error) {
                                }
                            });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(track, TRACK_INTERVAL);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(track);
        if (location != null) location.stopLocation();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
