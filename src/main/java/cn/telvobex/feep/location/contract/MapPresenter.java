package cn.telvobex.feep.location.contract;

import com.amap.api.maps.model.Marker;

/**
 * Drives the track playback screen: person and date selection, playback and marker info windows.
 */
public interface MapPresenter {

    void showNoTrackHint();

    void playBackward();

    void selectDate(int position);

    void hideInfoWindow();

    void stopPlayback();

    void selectPerson(int index);

    void playForward();

    void onMarkerClick(Marker marker);

    String getUserName();

    String getPhone();

    /**
     * Called when the screen goes away, after which the presenter is not used.
     */
    void onDestroy();

}
