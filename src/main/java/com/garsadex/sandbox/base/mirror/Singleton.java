/*
 * Binds the mInstance field, which is read or set on a given Singleton object to reach or replace
 * the instance it holds.
 */
package com.garsadex.sandbox.base.mirror;

import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefObject;

/**
 * Mirror of android.util.Singleton, the lazy holder of the IActivityManager.
 */
public class Singleton {
    static {
        RefClass.load(Singleton.class, "android.util.Singleton");
    }

    public static RefObject<Object> mInstance;
}
