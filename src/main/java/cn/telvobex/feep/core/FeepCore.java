/*
 * Holds process-wide state in static fields: the application Context and a set of service objects,
 * each stored by its setter and returned unchanged by its getter. Getters return null until their
 * setter has run, except getContext, which throws instead. setContext must be called before
 * getContext or getUserAgent can produce anything useful. It also creates a random device token,
 * persists it through PreferenceUtils, and builds a user-agent suffix from the package name and
 * version name.
 */
package cn.telvobex.feep.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.services.AppSettings;
import cn.telvobex.feep.core.services.CircleTransformation;
import cn.telvobex.feep.core.services.ComponentRegistry;
import cn.telvobex.feep.core.services.FeatureProvider;
import cn.telvobex.feep.core.services.Logger;
import cn.telvobex.feep.core.services.PluginProvider;
import cn.telvobex.feep.core.services.ServiceProvider;
import cn.telvobex.feep.core.services.Tracker;

import java.util.UUID;

public class FeepCore {

    /**
     * Cache for getUserAgent. An empty string means it is not built yet; once it is non-empty it
     * is never rebuilt.
     */
    private static String userAgent = "";
    private static Context context;

    private static AppSettings settings;
    private static Logger logger;
    private static Tracker tracker;

    private static FeatureProvider featureProvider;
    private static CircleTransformation circleTransformation;
    private static PluginProvider pluginProvider;

    private static ServiceProvider serviceProvider;
    private static ComponentRegistry componentRegistry;

    public static void setSettings(AppSettings setting) {
        settings = setting;
    }

    public static void setLogger(Logger log) {
        logger = log;
    }

    public static void setTracker(Tracker track) {
        tracker = track;
    }

    public static void setFeatureProvider(FeatureProvider provider) {
        featureProvider = provider;
    }

    public static void setCircleTransformation(CircleTransformation transformation) {
        circleTransformation = transformation;
    }

    public static void setPluginProvider(PluginProvider provider) {
        pluginProvider = provider;
    }

    public static void setServiceProvider(ServiceProvider provider) {
        serviceProvider = provider;
    }

    public static void setComponentRegistry(ComponentRegistry registry) {
        componentRegistry = registry;
    }

    /**
     * An empty stored value makes the next getDeviceToken call generate and store a fresh token.
     */
    public static void clearDeviceToken() {
        PreferenceUtils.put("DEVICE_TOKEN", "");
    }

    public static String getDeviceToken() {
        String deviceToken = PreferenceUtils.get("DEVICE_TOKEN", "");

        if (TextUtils.isEmpty(deviceToken)) {
            // The canonical 36-character UUID loses its four dashes, leaving 32 hex characters. It
            // is stored so later calls return the same token until clearDeviceToken runs.
            deviceToken = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.put("DEVICE_TOKEN", deviceToken);
        }

        return deviceToken;
    }

    public static String getUserAgent() {
        // Returns an empty string without caching when there is no context, so a call made after
        // setContext still builds the value.
        if (context == null) {
            return "";
        }

        if (TextUtils.isEmpty(userAgent)) {
            // Produces " <package>/Android/<versionName>" with a leading space. If the version
            // lookup fails, the value ends in "/Android/" and is still cached.
            userAgent = " " + getContext().getPackageName() + "/Android/" + getVersionName();
        }
        return userAgent;
    }

    /**
     * Reads versionName from the PackageManager. A missing version name gives "", and any lookup
     * exception is printed and swallowed, which also gives "".
     */
    private static String getVersionName() {
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
            if (TextUtils.isEmpty(version)) {
                return "";
            }
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Throws rather than return null. The only assignment shown is setContext.
     */
    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("The context is null, you must call init() method in your application onCreate().");
        }
        return context;
    }

    /**
     * The reference is kept in a static field for as long as the class is loaded.
     */
    public static void setContext(Context context) {
        FeepCore.context = context;
    }

    public static AppSettings getSettings() {
        return settings;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public static FeatureProvider getFeatureProvider() {
        return featureProvider;
    }

    public static CircleTransformation getCircleTransformation() {
        return circleTransformation;
    }

    public static PluginProvider getPluginProvider() {
        return pluginProvider;
    }

    public static ServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public static ComponentRegistry getComponentRegistry() {
        return componentRegistry;
    }
}
