/*
 * Binds the mPM instance field of a context's package manager object, so the package manager
 * interface that object calls can be read or replaced.
 */
package com.garsadex.sandbox.base.mirror;

import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefObject;

/**
 * Mirror of android.app.ApplicationPackageManager, a context's PackageManager.
 */
public class ApplicationPackageManager {
    static {
        RefClass.load(ApplicationPackageManager.class, "android.app.ApplicationPackageManager");
    }

    public static RefObject<Object> mPM;
}
