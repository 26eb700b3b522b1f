/*
 * Provides a base map screen that sets up an AMap map, warns when the network is unreachable,
 * requests fine location permission and hands control to subclasses through two hooks. onCreate
 * builds the GPS helper. bindView takes the map from the texture fragment and starts a background
 * connectivity check. bindData refreshes the GPS state, then requests the permission under code
 * 114. On grant, the annotated handler either asks the user to turn on GPS or stops if location is
 * blocked, then calls onLocationReady. GPS state changes that report location as possible call
 * onGpsEnabled.
 */
package cn.telvobex.feep.location.views;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.NetworkStatus;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionManager;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.helper.GpsSwitchHelper;
import cn.telvobex.feep.location.helper.LocationService2;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapFragment;

public abstract class BaseLocationActivity extends BaseActivity implements GpsSwitchHelper.GpsStateListener {

    protected FEToolbar toolbar;
    private GpsSwitchHelper locationHelper;
    /**
     * Bound to the main looper so the background connectivity thread can post UI work such as the
     * toast.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    protected AMap map;

    private void showRetryNetworkHint() {
        // The hint is skipped while the activity is finishing, and any open loading dialog is
        // closed before the toast.
        if (isFinishing()) return;
        if (LoadingDialog.isLoading()) LoadingDialog.dismiss();
        ToastUtils2.showToast(getResources().getString(R.string.lbl_retry_network_connection));
    }

    protected void setupMapUi() {
        if (map == null) return;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.getUiSettings().setTiltGesturesEnabled(true);
        map.getUiSettings().setScaleControlsEnabled(true);
        // Zoom level 16 (15 + 1) is applied once, after the UI settings.
        map.moveCamera(CameraUpdateFactory.zoomTo(15 + 1));
    }

    @Override public void bindData() {
        super.bindData();
        locationHelper.refreshGpsState();
        PermissionManager.PermissionBuilder builder = PermissionManager.with(this);
        builder.permissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        builder.rationaleMessage(getResources().getString(R.string.permission_rationale_location));
        // This code pairs the request with the @PermissionGranted(114) handler below, so the two
        // values must stay equal.
        builder.requestCode(114);
        builder.request();
    }

    @Override public void bindView() {
        super.bindView();
        TextureMapFragment mapFragment = (TextureMapFragment)getFragmentManager().findFragmentById(R.id.texture_map_fragment);
        // The map may be null, which is why setupMapUi and onBackPressed check it.
        map = mapFragment.getMap();
        setupMapUi();

        // The connectivity check blocks, so it runs off the main thread
        new Thread(() -> {
            boolean canReachNetwork = NetworkStatus.isConnected();
            if (canReachNetwork) return;
            if (mainHandler == null) return;
            mainHandler.post(this::showRetryNetworkHint);
        }).start();
    }

    @Override public void onBackPressed() {
        if (map != null) map.clear();
        super.onBackPressed();
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindData, onLocationPermissionGranted and onDestroy use this helper without a null
        // check, so it must exist before they run.
        locationHelper = new GpsSwitchHelper(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        locationHelper.unregisterObserver();
    }

    @PermissionGranted(114)
    public void onLocationPermissionGranted() {
        // When GPS is off, the dialog is shown and onLocationReady still runs; only enabled GPS
        // with blocked location returns early.
        if (!locationHelper.isGpsEnabled()) {
            locationHelper.showGpsDialog(getString(R.string.lbl_text_open_setting_gps));
        } else if (LocationService2.isLocationBlocked(this)) {
            return;
        }

        onLocationReady();
    }

    protected abstract void onLocationReady();

    protected abstract void onGpsEnabled();

    @Override public void onGpsStateChanged(boolean canLocation) {
        // A false state is ignored, so subclasses hear only when location becomes possible.
        if (canLocation) onGpsEnabled();
    }

    @Override protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
    }

    /**
     * Empty bodies: negative clicks and dismissals from the GPS dialog need no action here.
     */
    @Override public void onNegativeClick() {}

    @Override public void onDismiss() {}

}
