/*
 * Holds two mirrors of the storage service stub, one per interface class name, each binding the
 * static asInterface(IBinder). The outer class has no static block, so only the nested mirror
 * whose class exists on the device gets a non-null asInterface.
 */
package com.garsadex.sandbox.base.mirror;

import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.reflect.MethodParams;
import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;

/**
 * Mirrors of the storage service's binder stub: IMountService before API 26 (V26), then
 * IStorageManager (V28).
 */
public class IStorageManager {
    public static class V26 {
        static {
            RefClass.load(V26.class, "android.os.storage.IMountService$Stub");
        }

        @MethodParams({IBinder.class})
        public static RefStaticMethod<IInterface> asInterface;
    }

    public static class V28 {
        static {
            RefClass.load(V28.class, "android.os.storage.IStorageManager$Stub");
        }

        @MethodParams({IBinder.class})
        public static RefStaticMethod<IInterface> asInterface;
    }
}
