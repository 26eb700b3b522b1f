package cn.telvobex.feep.location.contract;

import android.content.Intent;
import android.os.Bundle;

/**
 * Presenter tied to the screen's lifecycle: intent, map set-up, saved state and activity results.
 */
public interface LocationPresenter {
    void onDestroy();

    /**
     * Reports whether the map has been set up.
     */
    boolean isMapReady();

    void initView();

    void parseIntent(Intent intent);

    void initMap();

    /**
     * Counterpart of saveState: reads back what saveState wrote into the bundle.
     */
    void restoreState(Bundle savedInstanceState);

    void saveState(Bundle outState);

    void onPause();

    void onResume();

    void onStart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void showToast(String contentTitle);

}
