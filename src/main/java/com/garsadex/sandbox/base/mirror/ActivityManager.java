/*
 * Binds, through RefClass, the static getService method and the IActivityManagerSingleton field of
 * the framework ActivityManager. Where the platform lacks them, both fields stay null.
 */
package com.garsadex.sandbox.base.mirror;

import android.os.IInterface;

import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;
import com.garsadex.sandbox.base.reflect.RefStaticObject;

/**
 * Mirror of android.app.ActivityManager (API 26 on: the IActivityManager lives here).
 */
public class ActivityManager {
    static {
        RefClass.load(ActivityManager.class, "android.app.ActivityManager");
    }

    public static RefStaticMethod<IInterface> getService;
    public static RefStaticObject<Object> IActivityManagerSingleton;
}
