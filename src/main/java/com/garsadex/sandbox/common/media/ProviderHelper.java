/*
 * Finds the package that owns a content provider by calling hidden framework members through
 * reflection. The chain is the current ActivityThread, its application thread, the default
 * activity manager, its getContentProvider, and the info field of the returned holder. The static
 * initializer looks these members up once, picking signatures and the holder class name by SDK
 * level. getPackageFromUri repeats the same SDK branches when it invokes them. If any lookup
 * fails, every member is left null, and each later call logs and returns null.
 */
package com.garsadex.sandbox.common.media;

import android.annotation.TargetApi;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过反射获取ContentProvider持有者，从而得到Provider所属的包名
 */
public final class ProviderHelper {
    /**
     * Returned when the text before '@' does not parse as a number.
     */
    private static final int USER_NULL = -10000;

    private static final String TAG = "ProviderHelper";
    private static final Method sCurrentActivityThreadMethod;
    private static final Method sGetApplicationThreadMethod;
    private static final Method sGetDefaultMethod;
    private static final Method sGetContentProviderMethod;
    private static final Field sInfoField;

    /**
     * Before Android 8.0 the holder is looked up as a nested class of IActivityManager; from 8.0
     * on, as a top-level class.
     */
    private static String CONTENT_PROVIDER_HOLDER_NAME;

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            CONTENT_PROVIDER_HOLDER_NAME = "android.app.IActivityManager$ContentProviderHolder";
        }else{
            CONTENT_PROVIDER_HOLDER_NAME = "android.app.ContentProviderHolder";
        }
        Method currentActivityThreadMethod = null;
        Method getApplicationThreadMethod = null;
        Method getDefaultMethod = null;
        Method getContentProviderMethod = null;
        Field infoField = null;
        // All lookups share one try, so a missing member at any step disables the whole helper
        // rather than leaving it half set up.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            currentActivityThreadMethod =
                    activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            getApplicationThreadMethod =
                    activityThreadClass.getDeclaredMethod("getApplicationThread");
            getApplicationThreadMethod.setAccessible(true);

            Class<?> activityManagerNativeClass = Class.forName("android.app.ActivityManagerNative");
            getDefaultMethod = activityManagerNativeClass.getDeclaredMethod("getDefault");
            getDefaultMethod.setAccessible(true);

            Class<?> applicationThreadClass = Class.forName("android.app.IApplicationThread");
            Class<?> activityManagerClass = Class.forName("android.app.IActivityManager");
            // Each signature must match the call made in getPackageFromUri for the same SDK level.
            // Android 4.2+ adds a user id int, 4.1 adds only a boolean, and earlier versions take
            // just the thread and authority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getContentProviderMethod = activityManagerClass.getDeclaredMethod(
                        "getContentProvider",
                        applicationThreadClass, String.class, int.class, boolean.class);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getContentProviderMethod =
                        activityManagerClass.getDeclaredMethod("getContentProvider",
                                applicationThreadClass, String.class, boolean.class);
            } else {
                getContentProviderMethod =
                        activityManagerClass.getDeclaredMethod("getContentProvider",
                                applicationThreadClass, String.class);
            }
            getContentProviderMethod.setAccessible(true);

            Class<?> containerProviderHolderClass = Class.forName(CONTENT_PROVIDER_HOLDER_NAME);
            infoField = containerProviderHolderClass.getDeclaredField("info");
            infoField.setAccessible(true);
        } catch (Exception ignored) {
            // 任一步失败则全部置空，视为初始化失败
            currentActivityThreadMethod = null;
            getApplicationThreadMethod = null;
            getDefaultMethod = null;
            getContentProviderMethod = null;
            infoField = null;
        }
        // The final fields are assigned after the try so each is set exactly once, as Java
        // requires for static finals.
        sCurrentActivityThreadMethod = currentActivityThreadMethod;
        sGetApplicationThreadMethod = getApplicationThreadMethod;
        sGetDefaultMethod = getDefaultMethod;
        sGetContentProviderMethod = getContentProviderMethod;
        sInfoField = infoField;
    }

    private ProviderHelper() {
    }

    /**
     * Get the package that corresponds to the specified <tt>android.content.ContentProvider</tt> uri.
     */
    public static String getPackageFromUri(Uri uri) {
        // Checking one field is enough because the initializer sets all five or none.
        if (sCurrentActivityThreadMethod == null) {
            SFLogN.error(TAG, "Not init yet or init failed");
            return null;
        }
        try {
            // Static methods are invoked with a null receiver. The application thread and activity
            // manager are then passed as arguments.
            Object activityThread = sCurrentActivityThreadMethod.invoke(null);
            Object mainAppThread = sGetApplicationThreadMethod.invoke(activityThread);
            Object activityManager = sGetDefaultMethod.invoke(null);

            String authority = uri.getAuthority();
            Object holder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // For "10@docs" the name is "docs" and the user handle is 10. Without '@', the
                // whole authority is the name and the default user value is used.
                String name = getAuthorityWithoutUserId(authority);
                int userHandle = resolveUserIdFromAuthority(authority);
                holder = sGetContentProviderMethod.invoke(
                        activityManager, mainAppThread, name, userHandle, false);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder = sGetContentProviderMethod.invoke(
                        activityManager, mainAppThread, authority, false);
            } else {
                holder = sGetContentProviderMethod.invoke(
                        activityManager, mainAppThread, authority);
            }

            // A null holder means the manager returned no provider for this authority.
            if (holder == null) {
                SFLogN.error(TAG, "get ContentProviderHolder failed");
                return null;
            }

            // The holder's info field is a ProviderInfo whose packageName is the owning package.
            ProviderInfo info = (ProviderInfo) sInfoField.get(holder);
            if (info == null) {
                SFLogN.error(TAG, "get info field failed");
                return null;
            }

            return info.packageName;
        } catch (Exception e) {
            SFLogN.error(TAG, "getPackageFromUri failed", e);
            return null;
        }
    }

    /**
     * Strips the user id prefix ("userId@") from the provided authority
     */
    private static String getAuthorityWithoutUserId(String auth) {
        if (auth == null) return null;
        // lastIndexOf gives -1 when there is no '@', so the +1 starts the substring at 0 and keeps
        // the full authority.
        return auth.substring(auth.lastIndexOf('@') + 1);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int resolveUserIdFromAuthority(String auth) {
        // The caller's UserHandle hash code is the default used when the authority has no prefix.
        return getUserIdFromAuthority(auth, Process.myUserHandle().hashCode());
    }

    /**
     * Parses the userId from the provided authority.
     */
    private static int getUserIdFromAuthority(String auth, int defaultUserId) {
        if (auth == null) return defaultUserId;
        int end = auth.lastIndexOf('@');
        // With no '@' the default is kept. Otherwise everything before the last '@' must parse as
        // an integer.
        if (end == -1) return defaultUserId;
        String userIdString = auth.substring(0, end);
        try {
            return Integer.parseInt(userIdString);
        } catch (NumberFormatException e) {
            SFLogN.warn2(TAG, "getUserIdFromAuthority failed", "Error parsing userId.", e);
            // For "x@docs" parsing fails and USER_NULL is returned, not the default.
            return USER_NULL;
        }
    }
}
