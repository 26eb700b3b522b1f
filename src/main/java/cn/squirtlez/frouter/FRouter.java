/*
 * Maps path strings to activity classes and opens those activities with extras. init stores the
 * application context and clears the table. The first lookup after that scans every activity the
 * package declares and keeps each one that carries a Route annotation under its path. build
 * returns a Builder that collects extras and an optional request code, and go looks up the path
 * and starts the activity. The static table is shared by init, routes() and getRouteClasss, and
 * the class lock guards it.
 */
package cn.squirtlez.frouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cn.squirtlez.frouter.annotations.Route;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens activities by path. The route table holds the {@link Route} of each activity the manifest
 * declares; it is read once, on first use.
 */
public class FRouter {

    /**
     * Holds the application context, not the caller's, so this static field keeps no activity
     * alive.
     */
    private static Context appContext;
    /**
     * Null until read. Once read it stays a map, empty if reading failed, so a failed scan is not
     * retried until init runs again.
     */
    private static Map<String, Class<?>> routes;

    /** The route table is read again from this context's package on next use. */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        routes = null;
    }

    public static Builder build(Context context, String path) {
        return new Builder(context, path);
    }

    /** The activity declared under this path, or null. */
    public static Class getRouteClasss(String path) {
        return routes().get(path);
    }

    /**
     * Before any init call, appContext is null and every lookup sees an empty map. That map is not
     * stored, so a later init still takes effect.
     */
    private static synchronized Map<String, Class<?>> routes() {
        if (routes == null && appContext != null) {
            routes = readRoutes(appContext);
        }
        return routes != null ? routes : Collections.<String, Class<?>>emptyMap();
    }

    private static Map<String, Class<?>> readRoutes(Context context) {
        Map<String, Class<?>> table = new HashMap<>();
        // Stays null if the package lookup throws, which leads to the empty-table return below.
        ActivityInfo[] activities = null;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            activities = info.activities;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (activities == null) {
            return table;
        }
        for (ActivityInfo activity : activities) {
            try {
                // The false argument loads the class without running its static initializers, so
                // scanning every declared activity has no side effects.
                Class<?> type = Class.forName(activity.name, false, context.getClassLoader());
                Route route = type.getAnnotation(Route.class);
                if (route != null) {
                    // If two activities share a path, the one later in the declared list wins,
                    // because put overwrites the earlier entry.
                    table.put(route.value(), type);
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // a declared activity that is not in this build has no route
            }
        }
        return table;
    }

    public static class Builder {

        private final Context context;
        private final String path;
        private final Bundle extras = new Bundle();
        /**
         * -1 means no result is wanted; go treats any negative value the same way.
         */
        private int requestCode = -1;

        Builder(Context context, String path) {
            this.context = context;
            this.path = path;
        }

        public Builder withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Builder withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Builder withDouble(String key, double value) {
            extras.putDouble(key, value);
            return this;
        }

        public Builder withBool(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public Builder withSerializable(String key, Serializable value) {
            extras.putSerializable(key, value);
            return this;
        }

        /** Opens the activity for a result, when started from an activity. */
        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** Opens the route's activity; an unknown path does nothing. */
        public void go() {
            Class<?> target = getRouteClasss(path);
            // A null context also lands here and logs the same message as an unknown path.
            if (target == null || context == null) {
                Log.w("FRouter", "no route " + path);
                return;
            }
            Intent intent = new Intent(context, target).putExtras(extras);
            if (context instanceof Activity) {
                // A request code applies only when context is an Activity; from any other context
                // it is ignored.
                if (requestCode >= 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                // Starting an activity from a context that is not an activity needs this flag to
                // open a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
