/*
 * Declares six callbacks, each given the Activity whose create, destroy, start, stop, resume or
 * pause is being reported.
 */
package com.garsadex.lifecyclemonitor;

import android.app.Activity;

public interface ActivityLifeListener {

    public void onCreate(Activity activity);
    public void onDestroy(Activity activity);
    public void onStarted(Activity activity);
    public void onStopped(Activity activity);
    public void onResume(Activity activity);
    public void onPaused(Activity activity);

}
