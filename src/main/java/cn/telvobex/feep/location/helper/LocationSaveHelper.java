/*
 * Keeps the search and sign history as one JSON list in the preferences under a per-user key. Each
 * change reads the whole list, edits it in memory and writes the whole list back, so the entries
 * are unique by poiId and the latest comes first.
 */
package cn.telvobex.feep.location.helper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.location.bean.LocationSaveItem;

/** The places the user searched for and signed at, the latest first, at most MAX_ITEMS. */
public class LocationSaveHelper {

    static final int MAX_ITEMS = 10;

    private static String key() {
        // The user id in the key keeps each account's history apart on a shared device.
        return "location_search_history_" + FeepCore.getCircleTransformation().getUserId();
    }

    public static List<LocationSaveItem> getSaveItems() {
        List<LocationSaveItem> items = JsonUtils.getInstance().fromJsonToType(PreferenceUtils.get(key(), ""),
                new TypeToken<List<LocationSaveItem>>() {
                }.getType());
        // A null parse becomes a fresh mutable list, so callers can add to and remove from the
        // result.
        return items == null ? new ArrayList<>() : items;
    }

    /** Puts the place first; an earlier entry with its poiId goes. */
    public static void saveLocation(LocationSaveItem item) {
        // poiId is what entries are told apart by, so an item without one is never stored.
        if (item == null || TextUtils.isEmpty(item.poiId)) return;
        List<LocationSaveItem> items = getSaveItems();
        remove(items, item.poiId);
        items.add(0, item);
        while (items.size() > MAX_ITEMS) items.remove(items.size() - 1);
        PreferenceUtils.put(key(), JsonUtils.getInstance().toJson(items));
    }

    public static void deleteItem(String poiId) {
        List<LocationSaveItem> items = getSaveItems();
        remove(items, poiId);
        PreferenceUtils.put(key(), JsonUtils.getInstance().toJson(items));
    }

    public static void clearAll() {
        PreferenceUtils.put(key(), "");
    }

    private static void remove(List<LocationSaveItem> items, String poiId) {
        for (Iterator<LocationSaveItem> it = items.iterator(); it.hasNext(); ) {
            // TextUtils.equals counts two nulls as equal, so deleteItem(null) removes the entries
            // that have no poiId.
            if (TextUtils.equals(it.next().poiId, poiId)) it.remove();
        }
    }
}
