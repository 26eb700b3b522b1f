package cn.telvobex.feep.location.views;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionManager;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.helper.GpsSwitchHelper;

/**
 * Base of the field sign screen: once it is set up it asks for the precise location (asking for
 * GPS when it is off) and then loads; GPS switched on later locates again.
 */
public abstract class BaseOnSiteSignActivity extends BaseActivity implements GpsSwitchHelper.GpsStateListener {

    private GpsSwitchHelper gpsHelper;

    protected abstract void loadData();

    protected abstract void refreshLocation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gpsHelper = new GpsSwitchHelper(this);
        gpsHelper.refreshGpsState();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        PermissionManager.with(this)
                .permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .rationaleMessage(getString(R.string.permission_rationale_location))
                .requestCode(114)
                .request();
    }

    @PermissionGranted(114)
    public void onLocationPermissionGranted() {
        if (!gpsHelper.isGpsEnabled()) gpsHelper.showGpsDialog(getString(R.string.lbl_text_open_setting_gps));
        loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onGpsStateChanged(boolean enabled) {
        if (enabled) refreshLocation();
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gpsHelper.unregisterObserver();
    }
}
