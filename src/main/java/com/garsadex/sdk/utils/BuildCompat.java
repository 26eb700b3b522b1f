/*
 * Answers Android version questions by comparing Build.VERSION.SDK_INT with API-level constants;
 * some checks also require a nonzero preview SDK number, which getPreviewSDKInt reads. All methods
 * are static and keep no state.
 */
package com.garsadex.sdk.utils;

import android.os.Build;

public class BuildCompat {

    public static boolean isOreo() {
        // True above API 25, or on API 25 when the device reports a nonzero preview SDK number, so
        // a pre-release of the next version counts too.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 && (getPreviewSDKInt() > 0) ||
                Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
    }

    public static boolean isOre8() {
        // Unlike isOreo, this ignores preview builds: only API 26 and up return true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isBelowJellyBean4_1() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN && (getPreviewSDKInt() > 0);
    }
    public static boolean isJellyBean4_2() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1 && (getPreviewSDKInt() > 0);
    }

    public static boolean isBellowLolloipop5_0() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isBellowM6_0() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    //大于安卓4.2
    public static boolean isAboveJellyBean4_2() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    //大于等于安卓4.3
    public static boolean isAboveJellyBean4_3() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
    
    //大于等于安卓4.1
    public static boolean isAboveJellyBean4_1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    //大于等于9.0
    public static boolean isAbovePie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    //大于等于Q
    public static boolean AboveOrEqualAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Returns 0 below API 23 or if reading the field throws; every caller in this class treats 0
     * as a final release.
     */
    public static int getPreviewSDKInt() {
        // PREVIEW_SDK_INT is api 23+.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                return Build.VERSION.PREVIEW_SDK_INT;
            } catch (Throwable ignored) {
                // ignored
            }
        }
        return 0;
    }
}
