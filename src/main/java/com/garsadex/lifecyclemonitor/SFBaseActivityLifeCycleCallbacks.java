package com.garsadex.lifecyclemonitor;

import android.app.Application;

/**
 * Activity lifecycle callbacks as the SDK passes them on: Foreground registers itself with the
 * application under this type and forwards each event to the proxy listeners added to it.
 */
public interface SFBaseActivityLifeCycleCallbacks extends Application.ActivityLifecycleCallbacks {
}
