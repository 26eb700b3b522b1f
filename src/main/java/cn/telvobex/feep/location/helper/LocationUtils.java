/*
 * Static helpers that measure straight-line distance between map points minus an allowed radius,
 * and wrap POI search results. Callers can pass LatLng values, a saved item, or latitude and
 * longitude strings. Unless they return early, these paths end in distanceBetween, so a result at
 * or below zero means the point lies within the limit.
 */
package cn.telvobex.feep.location.helper;

import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.location.bean.LocationSaveItem;
import cn.telvobex.feep.location.bean.SignPoiItem;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class LocationUtils {
    public static float distanceToItem(LatLng currentLatLng, LocationSaveItem saveItem, int limitDistance) {
        // A missing item yields 0, which reads the same as a point exactly on the limit.
        if (saveItem == null) return 0;
        LatLng saveLatLng = new LatLng(saveItem.Latitude, saveItem.Longitude);
        return distanceBetween(currentLatLng, saveLatLng, limitDistance);
    }

    /**
     * AMap gives the distance in metres. Points 120 m apart give 20 with a limit of 100, and -30
     * with a limit of 150. A null point returns the limit itself.
     */
    public static float distanceBetween(LatLng latLng1, LatLng latLng2, int limitDistance) {
        if (latLng1 == null || latLng2 == null) return limitDistance;

        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);

        return distance - limitDistance;
    }

    /**
     * A null or non-numeric offset logs the exception and returns 0.
     */
    public static float distanceWithOffset(LatLng latLng1, LatLng latLng2, String offset) {
        try {
            return distanceBetween(latLng1, latLng2, Integer.valueOf(offset));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static float distanceFromStrings(LatLng latLng1, String latString, String lonString, String offset) {
        // Empty strings return 0 at once. Text that fails to parse gives a null point, so the
        // result becomes the offset value.
        if (TextUtils.isEmpty(latString) || TextUtils.isEmpty(lonString)) return 0;
        LatLng latLng2 = parseLatLng(latString, lonString);

        return distanceWithOffset(latLng1, latLng2, offset);
    }

    /**
     * Always returns a new list, which is empty for empty input. Null entries are skipped, and
     * each SignPoiItem wraps the original PoiItem.
     */
    public static List<SignPoiItem> toSignPoiItems(List<PoiItem> poiItems) {
        List<SignPoiItem> signPoiItems = new ArrayList<>();
        if (CollectionUtils.isEmpty(poiItems)) return signPoiItems;

        for (PoiItem poiItem : poiItems) {
            if (poiItem == null) continue;

            SignPoiItem signPoiItem = new SignPoiItem();
            signPoiItem.poiItem = poiItem;
            signPoiItems.add(signPoiItem);
        }

        return signPoiItems;
    }

    /**
     * Both strings must parse as doubles, otherwise null is returned after logging.
     */
    private static LatLng parseLatLng(String latString, String lonString) {
        if (TextUtils.isEmpty(latString) || TextUtils.isEmpty(lonString)) return null;

        try {
            double lat = Double.valueOf(latString);
            double lon = Double.valueOf(lonString);
            return new LatLng(lat, lon);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return null;
    }
}
