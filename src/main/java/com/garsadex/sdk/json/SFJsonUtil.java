/*
 * JSON validation helper built on org.json.
 */
package com.garsadex.sdk.json;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SFJsonUtil {

    /**
     * True when the text is one JSON object, e.g. "{}" or "{\"a\":1}"; arrays, bare values and
     * malformed text give false.
     */
    public static boolean jsJsonObjectString(String text) {
        // Null and empty text are rejected before any parsing.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            // The parsed object is thrown away; all that matters is whether the constructor
            // throws.
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
