/*
 * Binds the mCallback field of android.os.Handler, which is read or set on each Handler instance.
 */
package com.garsadex.sandbox.base.mirror;

import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefObject;

/**
 * Mirror of android.os.Handler.
 */
public class Handler {
    static {
        RefClass.load(Handler.class, "android.os.Handler");
    }

    public static RefObject<android.os.Handler.Callback> mCallback;
}
