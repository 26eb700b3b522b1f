/*
 * Shows a location passed in through intent extras on a map: a fixed destination marker built from
 * the latitude, longitude, name, address and title extras, plus a separate self marker that
 * follows the device's own fixes. loadDetailData reads the extras once, stores the point in
 * position and draws the destination. Later calls, from the base class's location hooks or a tap
 * on the detail panel, only pan the camera back to it. The my-location button asks
 * LocationService2 for a fix, and success moves the self marker and camera there; setupMapUi
 * creates that marker.
 */
package cn.telvobex.feep.location.views;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telvobex.feep.core.common.util.BitmapUtils;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.premission.PermissionManager;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.helper.LocationService2;
import cn.squirtlez.frouter.annotations.RequestExtras;
import cn.squirtlez.frouter.annotations.Route;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import analytics.sdk.page.tracking.agent.PageAnalytics;

@Route("/location/detail")
@RequestExtras({"latitude", "longitude", "address", "name", "title"})
public class LocationSendDetailActivity extends BaseLocationActivity implements LocationService2.LocationCallback {

    // Destination read from the extras. It stays null until loadDetailData first runs and is never
    // replaced after that, so the extras are parsed at most once.
    private LatLng position;
    private LinearLayout detailLayout;
    private TextView userNameText,addressText;
    private LocationService2 presenter;
    private ImageView myLocationButton;

    // Created in setupMapUi with no position. It gets one only when success delivers a fix.
    private Marker selfMarker;

    /**
     * 展示默认位置
     */
    private void showLocation(LatLng position) {
        // The guard checks the field rather than the argument; loadDetailData assigns the field
        // just before its only call here.
        if (this.position == null) {
            return;
        }
        addLocationMarker(position);
        moveCameraTo(position);
    }

    public void moveCameraTo(LatLng latLng) {
        try {
            if (null == map) {
                return;
            }
            map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLocationReady() {
        loadDetailData();
    }

    @Override
    protected void onGpsEnabled() {
        loadDetailData();
    }

    @Override
    public void setupMapUi() {
        super.setupMapUi();
        final MarkerOptions options = new MarkerOptions();
        options.draggable(false);
        options.setFlat(true);
        // The self icon is decoded from resources and scaled by BitmapUtils.zoomBitmap to 260 dp
        // converted to pixels.
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.zoomBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.yzx_icon_yourself_lication), DensityUtils.dp2px(260f))));
        selfMarker = map.addMarker(options);
        // Zoom 14 is set once here; later camera moves change only the centre.
        map.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    public void animateCameraTo(LatLng latLng) {
        if (null == map) {
            return;
        }
        map.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public void bindData() {
        super.bindData();
        presenter = new LocationService2(this);
        toolbar.setTitle(R.string.location_message);
        toolbar.setRightTextColor(getResources().getColor(R.color.app_icon_bg));
    }

    @Override
    public void bindListener() {
        super.bindListener();
        myLocationButton.setOnClickListener(v -> {
            try {
                // Exceptions thrown while starting the request are only logged, so a tap cannot
                // crash the screen.
                presenter.requestLocation(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // After the first run, this only recentres the camera on the destination.
        detailLayout.setOnClickListener(view -> {
            loadDetailData();
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        myLocationButton = findViewById(R.id.iv_my_location);
        userNameText=findViewById(R.id.detail_userName);
        addressText=findViewById(R.id.detail_address);
        detailLayout=findViewById(R.id.detail_layout);
    }

    public void addLocationMarker(LatLng latLng) {
        if (null == map) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.location_marker)));
        options.setFlat(true);
        // Anchors the icon at its horizontal centre and 80% down its height, so that point of the
        // image sits on the coordinate.
        options.anchor(0.5f, 0.8f);
        // Each call adds a new marker. loadDetailData calls it only on the run that sets position,
        // so one destination marker is drawn.
        map.addMarker(options).setPosition(latLng);
    }

    public void loadDetailData() {
        // Once the destination is known, repeated calls pan back to it instead of re-reading the
        // extras.
        if(null!=position){
            animateCameraTo(position);
            return;
        }
        Intent intent=getIntent();
        Bundle bundle=(intent==null?null:intent.getExtras());
        if(bundle==null){
            return;
        }
        // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates become (0, 0)
        // instead of failing.
        Double latitude=bundle.getDouble("latitude");
        Double longitude=bundle.getDouble("longitude");
        String address=bundle.getString("address");
        String title=bundle.getString("title");
        String name=bundle.getString("name");
        if(!TextUtils.isEmpty(name)){
            userNameText.setText(name);
        }
        // Address and title are joined with a null treated as empty and no separator. For example,
        // address "Main St" with no title gives "Main St". If both are empty, the old text stays.
        if(!TextUtils.isEmpty(address)||!TextUtils.isEmpty(title)){
            String ads=(address==null?"":address)+(title==null?"":title);
            addressText.setText(ads);
        }
        position=new LatLng(latitude,longitude);
        showLocation(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_detail);
    }

    @Override
    protected void onDestroy() {
        // Location requests are stopped only if bindData created the service.
        LoadingDialog.dismiss();
        super.onDestroy();
        if (presenter != null) {
            presenter.stopLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageAnalytics.onPageEnd(this, "LocationChoose");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageAnalytics.onPageStart(this, "LocationChoose");
    }

    @Override
    public void error() {
    }

    @Override
    public void success(AMapLocation app) {
        if (null == app) {
            return;
        }
        LatLng latLng = new LatLng(app.getLatitude(), app.getLongitude());
        // The device fix moves the existing self marker instead of adding a new one as the
        // destination does.
        updateMarkerPosition(latLng);
    }

    private void updateMarkerPosition(LatLng latLng) {
        if (selfMarker != null) {
            selfMarker.setPosition(latLng);
        }
        animateCameraTo(latLng);
    }

}
