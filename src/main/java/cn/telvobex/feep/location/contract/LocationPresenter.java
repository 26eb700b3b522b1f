package cn.telvobex.feep.location.contract;

import android.content.Intent;
import android.os.Bundle;

/**
 * Presenter of the field-sign screen: locating, photo, submission, saved state and activity results.
 */
public interface LocationPresenter {
    void dismissLoading();

    /**
     * Reports whether the user's position is known.
     */
    boolean hasLocation();

    void deletePhoto();

    void initView(Intent intent);

    void refreshLocation();

    /**
     * Counterpart of saveState: reads back what saveState wrote into the bundle.
     */
    void restoreState(Bundle savedInstanceState);

    void saveState(Bundle outState);

    void loadLocation();

    void takePhoto();

    void stopLocating();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void submit(String description);

}
