/*
 * Binds the static getWindowSession(Looper) method and the sWindowSession field of ViewRootImpl.
 * On platforms that lack either member, that field stays null.
 */
package com.garsadex.sandbox.base.mirror;

import android.os.Looper;

import com.garsadex.sandbox.base.reflect.MethodParams;
import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;
import com.garsadex.sandbox.base.reflect.RefStaticObject;

/**
 * Mirror of android.view.ViewRootImpl, which held the window session before API 17.
 */
public class ViewRootImpl {
    static {
        RefClass.load(ViewRootImpl.class, "android.view.ViewRootImpl");
    }

    @MethodParams({Looper.class})
    public static RefStaticMethod<Object> getWindowSession;
    public static RefStaticObject<Object> sWindowSession;
}
