/*
 * Holds one lazily created Gson instance, shared by every caller, for converting objects to and
 * from JSON.
 */
package cn.telvobex.feep.core.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonUtils {
    private Gson gson;
    private static JsonUtils instance;

    private JsonUtils() {
        // Complex map key serialization writes maps whose keys serialize to JSON objects or arrays
        // as arrays of key-value pairs, instead of using the keys' toString.
        this.gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    }

    public static JsonUtils getInstance() {
        if (instance == null) instance = new JsonUtils();
        return instance;
    }

    public <T> T fromJsonToClass(String json, Class<T> classOfT) {
        return this.gson.fromJson(json, classOfT);
    }

    /**
     * Takes a Type, such as one from a Gson TypeToken, which generic targets need.
     */
    public <T> T fromJsonToType(String json, Type typeOfT) {
        return this.gson.fromJson(json, typeOfT);
    }

    public Gson getGson() {
        return gson;
    }

    public String toJson(Object src) {
        return this.gson.toJson(src);
    }
}
