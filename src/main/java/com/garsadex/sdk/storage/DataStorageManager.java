package com.garsadex.sdk.storage;

/**
 * Java side of the login data the native core keeps: the gateway address the user typed, the
 * login name and the global values (e.g. "global_host").
 */
public class DataStorageManager {

    private static final class SingletonHolder {
        private static final DataStorageManager INSTANCE = new DataStorageManager();
    }

    private DataStorageManager() {
    }

    public static DataStorageManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public native String getGlobalValue(String key);

    public native String getInputHost();

    public native String getLoginName();
}
