package cn.telvobex.feep.core.common;

import android.util.SparseArray;

/**
 * Hands data between screens under a key (usually the request code), for data too large or not
 * parcelable enough for an Intent.
 */
public class DataKeeper {

    private static final DataKeeper INSTANCE = new DataKeeper();

    private final SparseArray<Object> data = new SparseArray<>();

    public static DataKeeper getInstance() {
        return INSTANCE;
    }

    public synchronized void keepData(int key, Object value) {
        data.put(key, value);
    }

    public synchronized Object getKeepData(int key) {
        return data.get(key);
    }

    public synchronized void removeKeepData(int key) {
        data.remove(key);
    }
}
