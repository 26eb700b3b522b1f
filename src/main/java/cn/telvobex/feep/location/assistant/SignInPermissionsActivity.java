/*
 * Checks location readiness before a sign-in and leaves subclasses to handle the failures.
 * onCreate reads the GPS state and requests fine-location permission under code 114, and once it
 * is granted onLocationPermissionGranted checks GPS first and then the location service, opening a
 * GPS settings dialog or calling onLocationServiceMissing, or finishing when both pass. Most other
 * callbacks (dialog negative and dismiss, GPS state change, the permission-result callback) close
 * the activity. checkLocationServiceAsync tests connectivity on a worker thread and posts to a
 * main-looper Handler, which calls onGpsDisabled.
 */
package cn.telvobex.feep.location.assistant;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.NetworkStatus;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionManager;
import cn.telvobex.feep.core.premission.PermissionManager.PermissionBuilder;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.helper.GpsSwitchHelper;
import cn.telvobex.feep.location.helper.LocationService2;

public abstract class SignInPermissionsActivity extends BaseActivity implements GpsSwitchHelper.GpsStateListener {

    private int signInMessage = 0x3F4;
    private GpsSwitchHelper locationHelper;

    @Override
    public void onNegativeClick() {
        finish();
    }

    public void checkLocationServiceAsync() {
        new Thread(() -> {
            if (!NetworkStatus.isConnected()) {
                // Only the disconnected case posts a message; when the network is connected
                // nothing is sent and no callback runs.
                handler.sendEmptyMessage(signInMessage);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationHelper = new GpsSwitchHelper(this);
        locationHelper.refreshGpsState();

        PermissionBuilder builder = PermissionManager.with(this);
        builder.permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        builder.rationaleMessage(getResources().getString(R.string.permission_rationale_location));
        // This code must match the value in @PermissionGranted(114) below, or the grant callback
        // will not be routed to onLocationPermissionGranted.
        builder.requestCode(114);
        builder.request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any message still queued, so onGpsDisabled is not delivered after the activity is
        // destroyed.
        handler.removeMessages(signInMessage);
    }

    @Override
    public void onDismiss() {
        finish();
    }

    /**
     * Bound to the main looper so onGpsDisabled runs on the UI thread even though the message is
     * sent from the worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == signInMessage) {
                onGpsDisabled();
            }

        }
    };

    public abstract void onGpsDisabled();

    @PermissionGranted(114)
    public void onLocationPermissionGranted() {
        // GPS is checked before the location service, so a device with GPS off gets the settings
        // dialog and the service check waits until a later grant.
        if (!locationHelper.isGpsEnabled()) {
            locationHelper.showGpsDialog(getString(R.string.lbl_text_open_setting_gps));
        } else if (!LocationService2.isServiceAvailable(this)) {
            onLocationServiceMissing();
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults, (i, strings, ints, aClass) -> {
            // The isFinishing check avoids calling finish a second time when another path has
            // already closed the activity.
            if (!isFinishing()) {
                finish();
            }
        });
    }

    @Override
    public void onGpsStateChanged(boolean enabled) {
        if (enabled) {
            ToastUtils2.showToast(getString(R.string.location_check_sign_in));
        }
        // The activity closes whether GPS was turned on or off; the toast only appears when it was
        // turned on.
        finish();
    }

    public abstract void onLocationServiceMissing();
}
