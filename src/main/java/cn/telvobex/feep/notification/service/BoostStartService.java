/*
 * Runs a foreground service that refreshes the push token and, for a signed-in user, makes sure
 * the location service is running. launch starts it, and onCreate posts the foreground
 * notification before the first refresh. Later start requests redo the refresh only when more than
 * ten minutes have passed since the last one. lastStartTime is the only state linking these calls.
 */
package cn.telvobex.feep.notification.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.services.CircleTransformation;
import cn.telvobex.feep.location.service.LocationService;
import cn.squirtlez.frouter.R;

import com.hyphenate.chatui.utils.FeepPushManager;

import java.util.Date;

public class BoostStartService extends Service {

    private long lastStartTime;

    private void refreshPushAndLocation() {
        FeepPushManager.getPushToken();

        // Stamped before the login checks, so the ten-minute throttle also counts refreshes made
        // while no user is signed in.
        lastStartTime = (new Date()).getTime();

        CircleTransformation login = FeepCore.getCircleTransformation();
        if (login == null) {
            return;
        }

        if (TextUtils.isEmpty(login.getUserId())) {
            return;
        }

        if (!CollectionUtils.isServiceRunning(BoostStartService.this, LocationService.class)) {
            LocationService.start(this, 102);
        }
    }

    private void startForegroundNotification() {
        Context mContext = FeepCore.getContext();
        if (mContext == null) {
            // Without the app context no channel is created, so a bare notification is posted to
            // still enter the foreground.
            startForeground(1, new Notification());
            return;
        }
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Below Android O no foreground notification is posted here, which matches launch using
        // plain startService on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("service_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            startForeground(1, new Notification.Builder(getApplicationContext(), "service_01").build());
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, BoostStartService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        startForegroundNotification();
        refreshPushAndLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The limit is 600000 ms. On the first start, onCreate runs and then this method, with
        // lastStartTime just set, so the difference is near zero and the refresh is skipped. A
        // request eleven minutes later passes the check and refreshes.
        if ((new Date().getTime()) - lastStartTime > 10 * 60 * 1000) {
            refreshPushAndLocation();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
