/*
 * Reads the token, intent and referrer of a framework ActivityClientRecord by reflection. The
 * fields are looked up once in the static block. Any lookup error is swallowed and leaves the
 * fields null; each getter then catches the resulting exception, logs it and returns null. The
 * referrer field only exists from API 22, so below that level it is neither looked up nor read.
 */
package com.garsadex.sandbox.business.share;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Field;

public class ActivityClientRecordCompat {
    private static final String TAG = "ActivityClientRecordCompat";

    /**
     * The wrapped record; getters only read from it and never change it.
     */
    private final Object mObject;

    private final static Field sIntentField;
    private final static Field sTokenField;
    private final static Field sReferrerField;

    static {
        Field sIntentTemp = null;
        Field sTokenTemp = null;
        Field sReferrerTemp = null;
        try {
            Class<?> ActivityClientRecordClass = Class.forName("android.app.ActivityThread$ActivityClientRecord");
            sTokenTemp = ActivityClientRecordClass.getDeclaredField("token");
            sTokenTemp.setAccessible(true);
            sIntentTemp = ActivityClientRecordClass.getDeclaredField("intent");
            sIntentTemp.setAccessible(true);
            if (Build.VERSION.SDK_INT >= 22) {
                sReferrerTemp = ActivityClientRecordClass.getDeclaredField("referrer");
                sReferrerTemp.setAccessible(true);
            }
        } catch (Exception ignore) {
        }
        sTokenField = sTokenTemp;
        sIntentField = sIntentTemp;
        sReferrerField = sReferrerTemp;
    }


    /**
     * No type check is done here; a wrong object shows up later as a logged failure and a null
     * from each getter.
     */
    public ActivityClientRecordCompat(Object object) {
        mObject = object;
    }


    public Intent getIntent() {
        try {
            return (Intent) sIntentField.get(mObject);
        } catch (Exception e) {
            SFLogN.error(TAG, "Cannot get intent from " + mObject, e);
        }
        return null;
    }

    public String getReferrer() {
        if (Build.VERSION.SDK_INT < 22) {
            return null;
        }

        try {
            return (String) sReferrerField.get(mObject);
        } catch (Exception e) {
            SFLogN.error(TAG, "Cannot get referrer from " + mObject, e);
        }
        return null;
    }

    public IBinder getToken() {
        try {
            return (IBinder) sTokenField.get(mObject);
        } catch (Exception e) {
            SFLogN.error(TAG, "Cannot get token from " + mObject, e);
        }
        return null;
    }
}
