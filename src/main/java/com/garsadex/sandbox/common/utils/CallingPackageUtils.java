/*
 * Works out which package started an activity from the framework's client record for that
 * activity, and can store that name in the activity's intent so later code can read it back.
 * getCallingPackage tries three sources in order: the record's referrer, the activity manager's
 * launched-from package for the record's token, and the first package that shares the
 * launched-from uid. putExtraDataIntoIntent stores the result under a private extra key, and
 * getCallingPackageFromIntent reads the same key. putExtraDataIntoIntent must therefore run on a
 * record before its intent is queried.
 */
package com.garsadex.sandbox.common.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;

import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.base.mirror.ActivityThread;
import com.garsadex.sandbox.base.mirror.IActivityManager;

public final class CallingPackageUtils {
    private static final String EXTRA_CALLING_PACKAGE = "com.garsadex.extra_calling_package";
    private static final String TAG = "CallingPackageUtils";

    /**
     * 取调用者的包名：依次尝试referrer、getLaunchedFromPackage、getLaunchedFromUid
     *
     * @param objR ActivityClientRecord实例
     */
    public static String getCallingPackage(Object objR) {
        // A non-empty referrer wins outright, and no activity-manager call is made.
        String callingPackage = ActivityThread.ActivityClientRecord.referrer.get(objR);
        if (!TextUtils.isEmpty(callingPackage)) {
            return callingPackage;
        }

        // Both later lookups are keyed on the activity token, so without a token nothing more can
        // be tried.
        IBinder token = ActivityThread.ActivityClientRecord.token.get(objR);
        if (null == token) {
            return null;
        }

        try {
            // If this call fails or returns an empty string, the method falls through to the uid
            // lookup.
            String launchedFromPackage = IActivityManager.getLaunchedFromPackage.call(
                    SandboxManager.getBaseActivityManager(),
                    token);

            if (!TextUtils.isEmpty(launchedFromPackage)) {
                return launchedFromPackage;
            }
        } catch (Exception e) {
        }

        try {
            Integer i = IActivityManager.getLaunchedFromUid.call(
                    SandboxManager.getBaseActivityManager(),
                    token);

            if (null != i) {
                PackageManager pm = SandboxManager.getContext().getPackageManager();
                // A uid can map to several packages; only the first one listed is taken.
                String[] packageArray = pm.getPackagesForUid(i);
                if (null != packageArray && packageArray.length > 0) {
                    callingPackage = packageArray[0];
                }
            }

            // If the uid gave no package, callingPackage still holds the empty referrer, so this
            // check fails and the method ends by returning null.
            if (!TextUtils.isEmpty(callingPackage)) {
                return callingPackage;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 从Intent传递过来的Extra数据中取
     *
     * @param intent intent信息
     */
    public static String getCallingPackageFromIntent(Intent intent) {
        if (null != intent) {
            return intent.getStringExtra(EXTRA_CALLING_PACKAGE);
        }
        return null;
    }

    public static void putExtraDataIntoIntent(Object objR) {
        Intent intent = ActivityThread.ActivityClientRecord.intent.get(objR);
        if (null != intent) {
            // Set before putExtra so that the existing extras are unparcelled with the sandbox
            // context's class loader.
            intent.setExtrasClassLoader(SandboxManager.getContext().getClassLoader());
            // Stores null when no source yields a package, and getCallingPackageFromIntent then
            // returns null as well.
            intent.putExtra(EXTRA_CALLING_PACKAGE, getCallingPackage(objR));
        }
    }
}
