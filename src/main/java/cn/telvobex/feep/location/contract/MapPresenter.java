package cn.telvobex.feep.location.contract;

import com.amap.api.maps.model.Marker;

/**
 * Drives a map screen: locating, item selection, zoom, marker clicks and search.
 */
public interface MapPresenter {

    void startLocating();

    void showCurrentLocation();

    void selectItem(int position);

    void resetMap();

    void stopLocating();

    void setZoomLevel(int level);

    void hideCurrentLocation();

    void onMarkerClick(Marker marker);

    String getSearchKeyword();

    String getCityName();

    /**
     * Called when the screen goes away, after which the presenter is not used.
     */
    void onDestroy();

}
