/*
 * Keeps process-wide SDK state in a lazily created singleton: the context, the package name and an
 * initialized flag. init fills them in once, and later calls only log. getContext and
 * getPackageName return null until init has run, so callers depend on init being called first.
 */
package com.garsadex.sdk.Internal;

import android.content.Context;

import com.garsadex.lifecyclemonitor.ActivityLifeManager;
import com.garsadex.sdk.utils.SFLogN;

public class GarsadexCore {
    private boolean mInited;
    private Context mContext;
    private String mPackageName;

    private static final String TAG = "GarsadexCore";

    private GarsadexCore() {

    }

    private static class SingletonHolder {
        private static final GarsadexCore INSTANCE = new GarsadexCore();
    }

    public static final GarsadexCore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static Context getContext() {
        return GarsadexCore.getInstance().mContext;
    }

    public static String getPackageName() {
        return GarsadexCore.getInstance().mPackageName;
    }

    public static synchronized void init(Context context) {
        GarsadexCore core = GarsadexCore.getInstance();
        SFLogN.info(TAG, "GarsadexCore init : " + core.mInited);
        if (!core.mInited) {
            // Prefers the application context so the long-lived singleton does not keep a
            // shorter-lived context such as an Activity alive, and falls back to the given context
            // if that is null.
            core.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            core.mPackageName = context.getPackageName();
            ActivityLifeManager.setUpActivityLifeCallBack();
            SFLogN.init(core.mContext);
            core.mInited = true;
            SFLogN.info(TAG, "GarsadexCore init call " + context);
        }
    }
}
