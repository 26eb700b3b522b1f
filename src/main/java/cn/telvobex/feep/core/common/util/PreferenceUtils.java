/*
 * Reads and writes typed values in the private "User_Preferences" SharedPreferences file, which is
 * opened once from the core context and cached. The reader chooses the typed getter from the
 * runtime class of the default value. The writer chooses the typed putter from the value itself.
 * Both support only Integer, String, Boolean and Long.
 */
package cn.telvobex.feep.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.telvobex.feep.core.FeepCore;

public class PreferenceUtils {

    private static SharedPreferences preferences;

    public static boolean hasKey(String key) {
        return getPreferences().contains(key);
    }

    /**
     * A null default, or a default of any other type, returns null. A key stored under a different
     * type makes the typed getter throw ClassCastException.
     */
    public static <T> T get(String key, T defValue) {
        final SharedPreferences pref = getPreferences();

        if (defValue instanceof Integer) {
            Integer v = Integer.valueOf(pref.getInt(key, (Integer) defValue));
            return (T) v;
        } else if (defValue instanceof String) {
            String v = pref.getString(key, (String) defValue);
            return (T) v;
        } else if (defValue instanceof Boolean) {
            Boolean v = Boolean.valueOf(pref.getBoolean(key, (Boolean) defValue));
            return (T) v;
        } else if (defValue instanceof Long) {
            Long v = Long.valueOf(pref.getLong(key, (Long) defValue));
            return (T) v;
        }
        return null;
    }

    private static SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = FeepCore.getContext().getSharedPreferences("User_Preferences", Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * A null value or an unsupported type writes nothing, but the empty edit is still committed.
     */
    public static void put(String key, Object value) {
        final SharedPreferences.Editor editor = getPreferences().edit();

        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

        // commit writes synchronously on the calling thread, so the value is on disk before this
        // returns.
        editor.commit();
    }
}
