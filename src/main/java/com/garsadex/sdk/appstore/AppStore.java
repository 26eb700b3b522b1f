/*
 * Lazily created singleton over a native lookup, plus a shared two-thread executor for APK
 * downloads.
 */
package com.garsadex.sdk.appstore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The gateway's app store, whose list the native core holds.
 */
public class AppStore {

    /**
     * Runs APK downloads, two at a time.
     */
    public static final Executor APK_DOWNLOAD_TASK_EXECUTOR = Executors.newFixedThreadPool(2);

    private static final class SingletonHolder {
        /**
         * Initialization-on-demand holder: the JVM creates INSTANCE on the first getInstance call,
         * thread-safely and without explicit locking.
         */
        private static final AppStore INSTANCE = new AppStore();
    }

    private AppStore() {
    }

    public static AppStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The store id of the installed app with this package name, or null when the store does not
     * list it.
     */
    public native String getAppIdByPackageName(String packageName);
}
