/*
 * Contract for the track screen view: loading, messages and refresh state, switches that enable
 * the map and locate control or show the track and empty state, the title, date and person lists,
 * and map drawing through AMap polylines, markers, camera updates and overlay clearing.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.LocusDates;
import cn.telvobex.feep.location.bean.LocusPersonLists;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

public interface LocusView {
    void showLoading(boolean isLoading);

    void showMessage(String message);

    void setMapEnabled(boolean isEnabled);

    void setTrackVisible(boolean isVisible);

    void setLocateEnabled(boolean isEnabled);

    void setEmptyVisible(boolean isVisible);

    void showLocusDates(List<LocusDates> mLocusDatas);

    void showTitle(String title);

    void showPersonLocus(List<LocusPersonLists> persons, String mUserId);

    void showPersonList(List<LocusPersonLists> mLocusPersons);

    void setRefreshing(boolean isRefreshing);

    void drawPolyline(PolylineOptions polylineOptions);

    void moveCamera(CameraUpdate cameraUpdate);

    void addMarker(MarkerOptions markerOptions);

    void clearOverlays();

}
