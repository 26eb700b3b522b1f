/*
 * Presenter contract for picking a place on the map: it reacts to finished camera moves, refreshes
 * and lists nearby POIs, converts a chosen PoiItem into a LocationSaveItem and validates names.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.LocationSaveItem;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.PoiItem;

public interface MapPoiPresenter {

    void showPoiList();

    void clearMarkers();

    LocationSaveItem toSaveItem(PoiItem poiItem);

    void onCameraChangeFinish(CameraPosition position);

    void refreshPoi();

    boolean isValidName(String name);

    void onDestroy();
}
