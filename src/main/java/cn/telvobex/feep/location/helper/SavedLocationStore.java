/*
 * Keeps the user's custom places as a single JSON map keyed by poiId under a per-user preference
 * key. Callers read the whole map, change it and save it back whole. Nothing merges concurrent
 * writers, so the last save wins.
 */
package cn.telvobex.feep.location.helper;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.location.bean.LocationSaveItem;

/** The user's custom sign places by poiId, kept in the preferences under his user id. */
public class SavedLocationStore {

    private static final SavedLocationStore INSTANCE = new SavedLocationStore();

    public static SavedLocationStore getInstance() {
        return INSTANCE;
    }

    private String key() {
        // The user id in the key keeps each account's places apart.
        return "location_saved_places_" + FeepCore.getCircleTransformation().getUserId();
    }

    /** null while nothing was ever saved. */
    public Map<String, LocationSaveItem> getLocationMap() {
        return JsonUtils.getInstance().fromJsonToType(PreferenceUtils.get(key(), ""),
                new TypeToken<Map<String, LocationSaveItem>>() {
                }.getType());
    }

    public void saveLocationMap(Map<String, LocationSaveItem> map) {
        // Replaces the whole stored map with this one.
        PreferenceUtils.put(key(), JsonUtils.getInstance().toJson(map));
    }
}
