package cn.telvobex.feep.location.views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.adapter.LocationDateAdapter;
import cn.telvobex.feep.location.adapter.LocationPersonAdapter;
import cn.telvobex.feep.location.bean.LocusDates;
import cn.telvobex.feep.location.bean.LocusPersonLists;
import cn.telvobex.feep.location.contract.LocusView;
import cn.telvobex.feep.location.locus.LocusPresenter;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * The track (轨迹) screen: a person's track of a day on the map, the last days above it and the
 * people the user may see below; picking a day or a person reloads the track.
 */
public class LocusActivity extends BaseLocationActivity implements LocusView {

    private LocusPresenter presenter;
    private RecyclerView dateList;
    private RecyclerView personList;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_locus);
    }

    @Override
    public void bindView() {
        super.bindView();
        dateList = findViewById(R.id.mRecyclerViewDate);
        dateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        personList = findViewById(R.id.mRecyclerViewPerson);
        personList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void bindData() {
        super.bindData();
        toolbar.setTitle(R.string.location_locus);
        // The map is set up by now: the presenter moves its camera at once.
        presenter = new LocusPresenter(this);
    }

    // The presenter locates the device itself when it is created.
    @Override
    protected void onLocationReady() {
    }

    @Override
    protected void onGpsEnabled() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) LoadingDialog.show(this);
        else LoadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        toolbar.setRightText(message);
    }

    @Override
    public void setMapEnabled(boolean isEnabled) {
        map.getUiSettings().setScrollGesturesEnabled(isEnabled);
        map.getUiSettings().setZoomGesturesEnabled(isEnabled);
    }

    // This screen has no track playback controls.
    @Override
    public void setTrackVisible(boolean isVisible) {
    }

    @Override
    public void setLocateEnabled(boolean isEnabled) {
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
    }

    // True when there is someone besides the user to choose.
    @Override
    public void setEmptyVisible(boolean isVisible) {
        personList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLocusDates(List<LocusDates> dates) {
        dateList.setAdapter(new LocationDateAdapter(this, dates, (date, position) -> presenter.selectDate(position)));
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showPersonLocus(List<LocusPersonLists> persons, String userId) {
        LocationPersonAdapter adapter = new LocationPersonAdapter(this, persons);
        adapter.setKeyword(userId);
        adapter.setListener((id, position) -> presenter.selectPerson(position));
        personList.setAdapter(adapter);
    }

    @Override
    public void showPersonList(List<LocusPersonLists> persons) {
        showPersonLocus(persons, null);
    }

    @Override
    public void drawPolyline(PolylineOptions polylineOptions) {
        map.addPolyline(polylineOptions);
    }

    @Override
    public void moveCamera(CameraUpdate cameraUpdate) {
        map.moveCamera(cameraUpdate);
    }

    @Override
    public void addMarker(MarkerOptions markerOptions) {
        map.addMarker(markerOptions);
    }

    @Override
    public void clearOverlays() {
        map.clear();
    }
}
