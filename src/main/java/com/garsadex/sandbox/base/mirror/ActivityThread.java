/*
 * Binds mirrors of ActivityThread and of two of its nested classes through RefClass. Each static
 * block loads its own class the first time that mirror class is used.
 */
package com.garsadex.sandbox.base.mirror;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefObject;
import com.garsadex.sandbox.base.reflect.RefStaticInt;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;
import com.garsadex.sandbox.base.reflect.RefStaticObject;

/**
 * Mirror of android.app.ActivityThread.
 */
public class ActivityThread {
    static {
        RefClass.load(ActivityThread.class, "android.app.ActivityThread");
    }

    /**
     * This is a static method: it is called with no receiver and returns the process's
     * ActivityThread, which is the receiver the instance fields below need.
     */
    public static RefStaticMethod<Object> currentActivityThread;
    /**
     * These are instance fields: each get() or set() takes the ActivityThread object as its
     * receiver.
     */
    public static RefObject<android.os.Handler> mH;
    public static RefObject<Instrumentation> mInstrumentation;
    public static RefStaticMethod<IInterface> getPackageManager;
    /**
     * A static field holding the cached package manager interface; get() and set() need no
     * receiver.
     */
    public static RefStaticObject<IInterface> sPackageManager;

    /**
     * Mirror of ActivityThread.H, the main thread's message handler. LAUNCH_ACTIVITY is gone from
     * API 28 on, so that field is null there.
     */
    public static class H {
        static {
            RefClass.load(H.class, "android.app.ActivityThread$H");
        }

        public static RefStaticInt LAUNCH_ACTIVITY;
        public static RefStaticInt RECEIVER;
    }

    public static class ActivityClientRecord {
        static {
            RefClass.load(ActivityClientRecord.class, "android.app.ActivityThread$ActivityClientRecord");
        }

        /**
         * These are instance fields of a launch record, so the receiver is the record object, not
         * the ActivityThread.
         */
        public static RefObject<String> referrer;
        public static RefObject<IBinder> token;
        public static RefObject<Intent> intent;
    }
}
