/*
 * Keeps decoded bitmaps in memory under string keys, evicting the least recently used first, with
 * a capacity set once in the constructor as a fraction of the VM heap limit in kilobytes; get, put
 * and clear pass straight through to that cache.
 */
package com.garsadex.sdk.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

public class BitmapCache {
    private static final String TAG = "BitmapCache";

    private final LruCache<String, Bitmap> mMemoryCache;

    public BitmapCache(float percent) {
        if(percent < 0.01f || percent > 0.8f) throw new IllegalArgumentException("percent must be between 0.01 and 0.8");
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Capacity is in KB, the unit sizeOf returns: a 524288 KB heap limit at 0.25 gives 131072.
        int cacheSize = Math.round(maxMemory * percent / 1024);
        SFLogN.info(TAG, "maxMemory=%dk, percent=%f, cacheSize=%dk",maxMemory / 1024, percent,cacheSize);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                int byteCount = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? bitmap.getAllocationByteCount() : bitmap.getByteCount()) / 1024;
                // A bitmap under 1 KB rounds down to 0, so counting it as 1 keeps every entry
                // charged against capacity.
                return byteCount <= 0 ? 1: byteCount;
            }
        };
    }

    public void clear() {
        SFLogN.debug(TAG, "clear bitmap cache");
        mMemoryCache.evictAll();
    }

    public Bitmap get(String key) {
        return mMemoryCache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        mMemoryCache.put(key, bitmap);
    }
}
