/*
 * Base fragment for location screens that takes an AMap from the activity's texture map fragment,
 * watches GPS state and requests fine location permission before loading. onActivityCreated
 * creates the GPS helper, then runs initMap, bindData and bindListener in that order. initMap
 * configures the map and checks connectivity on a background thread; bindData refreshes GPS state
 * and requests the permission under code 114. On grant, subclasses' loadLocationData runs unless
 * GPS is on but location is blocked, and each later report of GPS turning on calls
 * refreshLocationData.
 */
package cn.telvobex.feep.location.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

public abstract class BaseLocationFragment extends Fragment implements GpsSwitchHelper.GpsStateListener {

    /**
     * Subclasses draw on this; it stays null if initMap returned early, and setupMapUi returns
     * when it is null.
     */
    protected AMap map;
    /**
     * Created in onActivityCreated with this fragment as its GpsStateListener, and unregistered in
     * onDestroy.
     */
    private GpsSwitchHelper presenter;
    /**
     * Bound to the main looper so the background connectivity result can touch the UI.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before bindData, which calls refreshGpsState on it.
        presenter = new GpsSwitchHelper(getContext(), this);
        // initMap runs first, so map is already assigned when bindData starts the permission flow
        // that leads to loadLocationData.
        initMap();
        bindData();
        bindListener();
    }

    /**
     * Runs last in onActivityCreated; empty here, so subclasses override it to attach listeners
     * once map and data are bound.
     */
    public void bindListener() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterObserver();
    }

    protected abstract void loadLocationData();

    protected abstract void refreshLocationData();

    public void initMap() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The map fragment is found through the activity's framework FragmentManager, not this
        // androidx fragment's manager, by the texture_map_fragment id.
        TextureMapFragment mapFragment = (TextureMapFragment) getActivity().getFragmentManager().findFragmentById(R.id.texture_map_fragment);
        map = mapFragment.getMap();
        setupMapUi();

        // Check connectivity off the main thread, report back on the main thread
        Thread thread = new Thread(() -> {
            if (!NetworkStatus.isConnected() && handler != null) {
                // Only a disconnected result is reported; when connected, nothing is posted.
                handler.post(this::showNetworkRetry);
            }
        });
        thread.start();
    }

    private void showNetworkRetry() {
        // The post runs after an asynchronous check, so the activity may already be gone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A showing loading dialog is closed before the retry toast appears.
        if (LoadingDialog.isLoading()) {
            LoadingDialog.dismiss();
        }
        ToastUtils2.showToast(getResources().getString(R.string.lbl_retry_network_connection));
    }

    protected void setupMapUi() {
        if (map == null) {
            return;
        }
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.getUiSettings().setTiltGesturesEnabled(true);
        map.getUiSettings().setScaleControlsEnabled(true);

        // Starts at zoom level 16, a close view of the surroundings.
        map.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    public void bindData() {
        presenter.refreshGpsState();// 刷新 GPS 状态
        // Requests fine location under code 114, which must match the @PermissionGranted value
        // below for the grant to reach onLocationPermissionGranted.
        PermissionManager.PermissionBuilder builder = PermissionManager.with(this);
        builder.permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        builder.rationaleMessage(getResources().getString(R.string.permission_rationale_location));
        builder.requestCode(114);
        builder.request();
    }

    @PermissionGranted(114)
    public void onLocationPermissionGranted() {
        // With GPS off, the settings dialog is shown but loading still proceeds; with GPS on, a
        // blocked location service stops here and nothing loads.
        if (!presenter.isGpsEnabled()) {
            presenter.showGpsDialog(getString(R.string.lbl_text_open_setting_gps));
        } else if (LocationService2.isLocationBlocked(getContext())) {
            return;
        }
        loadLocationData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to PermissionManager, which is how a grant reaches
        // onLocationPermissionGranted.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onGpsStateChanged(boolean isEnable) {
        // Only a switch to enabled reloads; GPS turning off leaves the current data as is.
        if (isEnable) {
            refreshLocationData();
        }
    }

    @Override
    public void onNegativeClick() {

    }

    @Override
    public void onDismiss() {

    }

}
