/*
 * Binds two IActivityManager instance methods by their single IBinder parameter. Each call needs
 * an activity manager object as its receiver and the IBinder as its argument.
 */
package com.garsadex.sandbox.base.mirror;

import android.os.IBinder;

import com.garsadex.sandbox.base.reflect.MethodParams;
import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefMethod;

/**
 * Mirror of android.app.IActivityManager.
 */
public class IActivityManager {
    static {
        RefClass.load(IActivityManager.class, "android.app.IActivityManager");
    }

    @MethodParams({IBinder.class})
    public static RefMethod<String> getLaunchedFromPackage;
    @MethodParams({IBinder.class})
    public static RefMethod<Integer> getLaunchedFromUid;
}
