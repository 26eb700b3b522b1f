/*
 * Groups one RefClass mirror per clipboard manager class, each loading its class on first use. A
 * device has only some of these classes, and only those bind. Most mirrors pair a static accessor
 * with the static field that caches the service interface, so the cached interface can be read and
 * a replacement set.
 */
package com.garsadex.sandbox.base.mirror.clip;

import android.os.IInterface;

import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefObject;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;
import com.garsadex.sandbox.base.reflect.RefStaticObject;

/**
 * Mirrors of the clipboard managers that cache the clipboard service: the platform's (before
 * API 26) and the vendors'. On other devices the vendor classes are missing and their fields
 * stay null.
 */
public class ClipboardManager {

    public static class ClipboardManagerDefault {
        static {
            RefClass.load(ClipboardManagerDefault.class, "android.content.ClipboardManager");
        }

        public static RefStaticMethod<IInterface> getService;
        /**
         * A static field, so get() and set() need no receiver and act for the whole process.
         */
        public static RefStaticObject<IInterface> sService;
    }

    public static class MiuiClipServiceManagerExtra {
        static {
            RefClass.load(MiuiClipServiceManagerExtra.class, "android.content.MiuiClipServiceManagerExtra");
        }

        public static RefStaticMethod<IInterface> getInstance;
        /**
         * Unlike the other mirrors, mService is an instance field: it is read or set on the object
         * that getInstance() returns.
         */
        public static RefObject<Object> mService;
    }

    public static class SamsungSemClipboardManager {
        static {
            RefClass.load(SamsungSemClipboardManager.class, "com.samsung.android.content.clipboard.SemClipboardManager");
        }

        public static RefStaticMethod<IInterface> getService;
        public static RefStaticObject<IInterface> sService;
    }

    /**
     * Samsung's ClipboardManager before Pie, which adds an "Ex" service.
     */
    public static class SamsungClipboardManager {
        static {
            // Loads the same platform class as ClipboardManagerDefault but binds other names.
            // Where that class has no getServiceEx or sServiceEx, these stay null while the
            // default mirror still binds.
            RefClass.load(SamsungClipboardManager.class, "android.content.ClipboardManager");
        }

        public static RefStaticMethod<IInterface> getServiceEx;
        public static RefStaticObject<IInterface> sServiceEx;
    }

    public static class SamsungClipboardExManager {
        static {
            RefClass.load(SamsungClipboardExManager.class, "android.sec.clipboard.ClipboardExManager");
        }

        /**
         * Only the static field is bound; this mirror has no accessor method.
         */
        public static RefStaticObject<IInterface> sService;
    }
}
