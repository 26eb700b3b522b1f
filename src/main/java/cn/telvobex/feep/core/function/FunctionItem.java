/*
 * A serializable record. The constructor fills it for the app's own table, and deserialization
 * fills it for items from the server.
 */
package cn.telvobex.feep.core.function;

import android.app.Activity;

import java.io.Serializable;

/**
 * A function: either an entry of the app's table (id, icon, screen) or, from the server, a
 * sub-list of a module (title, requestType).
 */
public class FunctionItem implements Serializable {

    public int id;
    public int iconRes;
    /**
     * Transient, so neither Java serialization nor Gson by default carries it; items built from
     * JSON have it null.
     */
    public transient Class<? extends Activity> activityClass;
    public String title;
    public int requestType;

    public FunctionItem(int id, int iconRes, Class<? extends Activity> activityClass) {
        this.id = id;
        this.iconRes = iconRes;
        this.activityClass = activityClass;
    }
}
