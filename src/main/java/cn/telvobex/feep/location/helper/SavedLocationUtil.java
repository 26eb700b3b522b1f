/*
 * Reads and writes the user's saved locations through the SavedLocationStore singleton, which
 * keeps them in a map keyed by poiId. Reads turn the map into a list of entries that have a poiId,
 * and can pick the first entry flagged isCheck. Writes replace the whole stored map with the given
 * items.
 */
package cn.telvobex.feep.location.helper;

import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.location.bean.LocationSaveItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 储存常用地点
 */

public class SavedLocationUtil {
    /**
     * 获取常用地点列表
     */
    public static List<LocationSaveItem> getSavedLocations() {
        Map<String, LocationSaveItem> items = SavedLocationStore.getInstance().getLocationMap();
        // A null map from the store is returned as null, while an empty map yields an empty list.
        if (items == null) {
            return null;
        }

        List<LocationSaveItem> outItems = new ArrayList<>();
        for (String key : items.keySet()) {
            LocationSaveItem item = items.get(key);
            // Entries with an empty poiId are dropped, and the list order follows the map's
            // iteration order.
            if (item != null && !TextUtils.isEmpty(item.poiId)) {
                outItems.add(item);
            }
        }

        return outItems;
    }

    /**
     * 获取已选中的地点
     */
    public static LocationSaveItem getCheckedLocation() {
        List<LocationSaveItem> items = getSavedLocations();
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }

        for (LocationSaveItem item : items) {
            // Only the first checked item is returned, even if several carry isCheck.
            if (item != null && item.isCheck) {
                return item;
            }
        }

        return null;
    }

    public static void saveLocation(LocationSaveItem item) {
        // Because saveLocations replaces everything, saving one item this way discards all
        // previously saved locations.
        List<LocationSaveItem> items = new ArrayList<>();
        items.add(item);
        saveLocations(items);
    }

    public static void saveLocations(List<LocationSaveItem> items) {
        Map<String, LocationSaveItem> oldMap = SavedLocationStore.getInstance().getLocationMap();

        Map<String, LocationSaveItem> map;
        if (oldMap == null) {
            map = new HashMap<>();
        } else {
            map = oldMap;
            // The store's own map is cleared and refilled, so the new items fully replace the old
            // content. If items A and B are both keyed "1", only B remains.
            map.clear();
        }

        if (!CollectionUtils.isEmpty(items)) {
            for (LocationSaveItem item : items) {
                map.put(item.poiId, item);
            }
        }

        SavedLocationStore.getInstance().saveLocationMap(map);
    }
}
