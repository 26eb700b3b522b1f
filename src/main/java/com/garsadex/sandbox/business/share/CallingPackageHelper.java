/*
 * Stores, reads and removes the calling package name as a string extra on an Intent under one
 * fixed key. One side tags the Intent, and the side that creates the activity reads the tag and
 * then strips it. Every method treats a null Intent as a no-op, and the getter returns null for
 * it.
 */
package com.garsadex.sandbox.business.share;

import android.content.Intent;

import com.garsadex.sdk.utils.SFLogN;

public final class CallingPackageHelper {
    private static final String TAG = "CallingPackageHelper";
    private static final String EXTRA_CALLING_PACKAGE = "com.garsadex.extra_calling_package";

    public static String getCallingPackageFromIntent(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(EXTRA_CALLING_PACKAGE);
        }
        return null;
    }

    public static void putCallingPackageIntoIntent(Intent intent, String packageName) {
        SFLogN.info(TAG, "callingPackage: " + packageName + ", intent=" + intent);
        if (intent != null) {
            intent.putExtra(EXTRA_CALLING_PACKAGE, packageName);
        }
    }

    public static void removeCallingPackageFromIntent(Intent intent) {
        if (intent != null) {
            intent.removeExtra(EXTRA_CALLING_PACKAGE);
        }
    }
}
