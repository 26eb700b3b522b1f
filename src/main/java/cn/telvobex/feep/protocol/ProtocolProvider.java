/*
 * Stores and reads the current user's common words as JSON in the preferences, under a key built
 * from the user id, so each user keeps a separate list.
 */
package cn.telvobex.feep.protocol;

import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.services.Tracker;

/** The common words of the logged-in user, kept in the preferences as a JSON array. */
public class ProtocolProvider implements Tracker {

    private static String key() {
        return "common_words_" + FeepCore.getCircleTransformation().getUserId();
    }

    /** Null until words were stored for this user. */
    @Override
    public String[] getCommonWords() {
        String json = PreferenceUtils.get(key(), "");
        // An empty stored value means nothing was saved and gives null, not an empty array.
        return TextUtils.isEmpty(json) ? null : JsonUtils.getInstance().fromJsonToClass(json, String[].class);
    }

    @Override
    public void setCommonWords(String[] words) {
        PreferenceUtils.put(key(), JsonUtils.getInstance().toJson(words));
    }
}
