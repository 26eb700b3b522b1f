/*
 * Map-side contract for track display: it takes AMap marker options, polyline options and camera
 * updates built elsewhere, plus the list of people whose tracks are shown.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.LocusPersonLists;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

public interface LocusMapView {
    void addMarker(MarkerOptions markerOptions);

    void drawLocusLine(PolylineOptions polylineOptions);

    void moveCamera(CameraUpdate cameraUpdate);

    void showLocusPersons(List<LocusPersonLists> persons);
}
