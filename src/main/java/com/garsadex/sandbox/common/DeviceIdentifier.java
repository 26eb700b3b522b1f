/*
 * Returns a device identifier from DeviceIdCacheManager by trying cached keys in a fixed order,
 * and falls back to one constant when the context is null or no non-empty value is cached.
 */
package com.garsadex.sandbox.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.garsadex.sdk.device.DeviceIdCacheManager;

/**
 * Device identifier which was used to identify the app's equipment
 *
 */
public class DeviceIdentifier {

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        String deviceId = "CBA12345";
        // The context is only checked for null here; it is never passed on to the cache manager.
        if (context == null) {
            return deviceId;
        }
        deviceId = DeviceIdCacheManager.getInstance().getAndSaveCache(
                "global.deviceinfo.imei");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // Reached only when the imei entry is null or empty, so the android_id entry is the second
        // choice.
        deviceId = DeviceIdCacheManager.getInstance().getAndSaveCache(
                "global.deviceinfo.android_id");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // Same constant as the null-context case, so a caller cannot tell which path produced it.
        return "CBA12345";
    }

    /**
     * get android_id to be backups deviceId for imei
     */
    public static String getDeviceidEx(Context context) {
        String deviceId = "CBA12345";
        if (context == null) {
            return deviceId;
        }
        // Unlike getDeviceId, this skips the imei key and goes straight to android_id.
        deviceId = DeviceIdCacheManager.getInstance().getAndSaveCache(
                "global.deviceinfo.android_id");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return "CBA12345";
    }
}
