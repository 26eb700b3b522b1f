/*
 * Binds the static getDefault method and the gDefault field of ActivityManagerNative through
 * RefClass. Where the class or a member is absent, the matching field stays null.
 */
package com.garsadex.sandbox.base.mirror;

import android.os.IInterface;

import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;
import com.garsadex.sandbox.base.reflect.RefStaticObject;

/**
 * Mirror of android.app.ActivityManagerNative (below API 26 the IActivityManager lives here).
 */
public class ActivityManagerNative {
    static {
        RefClass.load(ActivityManagerNative.class, "android.app.ActivityManagerNative");
    }

    public static RefStaticMethod<IInterface> getDefault;
    public static RefStaticObject<Object> gDefault;
}
