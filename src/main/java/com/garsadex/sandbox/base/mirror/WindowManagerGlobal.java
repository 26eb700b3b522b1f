/*
 * Two mirrors of the same class that differ only in the getWindowSession signature they bind: V17
 * takes a Looper parameter and V23 takes none.
 */
package com.garsadex.sandbox.base.mirror;

import android.os.Looper;

import com.garsadex.sandbox.base.reflect.MethodParams;
import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;
import com.garsadex.sandbox.base.reflect.RefStaticObject;

/**
 * Mirrors of android.view.WindowManagerGlobal, whose static sWindowSession every window of
 * the process uses: getWindowSession(Looper) on API 17, getWindowSession() from then on.
 */
public class WindowManagerGlobal {
    public static class V17 {
        static {
            RefClass.load(V17.class, "android.view.WindowManagerGlobal");
        }

        @MethodParams({Looper.class})
        public static RefStaticMethod<Object> getWindowSession;
        public static RefStaticObject<Object> sWindowSession;
    }

    public static class V23 {
        static {
            RefClass.load(V23.class, "android.view.WindowManagerGlobal");
        }

        @MethodParams({})
        public static RefStaticMethod<Object> getWindowSession;
        public static RefStaticObject<Object> sWindowSession;
    }
}
