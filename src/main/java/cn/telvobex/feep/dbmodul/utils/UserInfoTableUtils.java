/*
 * Stores a single UserBean as JSON under one preferences key: insert overwrites it, and find
 * parses it back or returns null when nothing is stored.
 */
package cn.telvobex.feep.dbmodul.utils;

import android.text.TextUtils;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

/** The one account row, kept as JSON in the preferences. */
public class UserInfoTableUtils {

    private static final String KEY = "user_info_table";

    /** Null until a row was inserted. */
    public static UserBean find() {
        String json = PreferenceUtils.get(KEY, "");
        // An empty stored string counts as no row, so JSON parsing never sees it.
        return TextUtils.isEmpty(json) ? null : JsonUtils.getInstance().fromJsonToClass(json, UserBean.class);
    }

    /** Replaces the row. */
    public static void insert(UserBean user) {
        PreferenceUtils.put(KEY, JsonUtils.getInstance().toJson(user));
    }
}
