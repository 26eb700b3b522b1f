/*
 * Binds the IClipboard stub's asInterface and three alternative method sets of the IClipboard
 * interface itself. All three nested mirrors load the same interface. Because findMethod looks
 * each method up by its exact @MethodParams types, a method binds only in the mirror whose
 * signature matches the platform's.
 */
package com.garsadex.sandbox.base.mirror.clip;

import android.content.ClipData;
import android.content.IOnPrimaryClipChangedListener;
import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.reflect.MethodParams;
import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefMethod;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;

/**
 * Mirrors of android.content.IClipboard. Its method signatures changed over the releases;
 * each nested mirror binds one set: A takes the calling package, B nothing extra, C the calling
 * package and the user id. On a platform with another set, that mirror's fields stay null.
 */
public class IClipboard {
    private static final String NAME = "android.content.IClipboard";

    public static class Stub {
        static {
            RefClass.load(Stub.class, NAME + "$Stub");
        }

        /**
         * A static method that turns a raw clipboard binder, such as one returned by
         * ServiceManager.getService, into its interface object.
         */
        @MethodParams({IBinder.class})
        public static RefStaticMethod<IInterface> asInterface;
    }

    public static class IClipboardA {
        static {
            RefClass.load(IClipboardA.class, NAME);
        }

        /**
         * These are instance methods: each call needs the clipboard interface object as its
         * receiver, plus the calling package string as the extra argument.
         */
        @MethodParams({String.class})
        public static RefMethod<ClipData> getPrimaryClip;
        @MethodParams({ClipData.class, String.class})
        public static RefMethod<Void> setPrimaryClip;
        @MethodParams({String.class})
        public static RefMethod<Boolean> hasPrimaryClip;
        @MethodParams({IOnPrimaryClipChangedListener.class, String.class})
        public static RefMethod<Void> addPrimaryClipChangedListener;
    }

    public static class IClipboardB {
        static {
            RefClass.load(IClipboardB.class, NAME);
        }

        @MethodParams({})
        public static RefMethod<ClipData> getPrimaryClip;
        @MethodParams({ClipData.class})
        public static RefMethod<Void> setPrimaryClip;
        @MethodParams({})
        public static RefMethod<Boolean> hasPrimaryClip;
        @MethodParams({IOnPrimaryClipChangedListener.class})
        public static RefMethod<Void> addPrimaryClipChangedListener;
    }

    public static class IClipboardC {
        static {
            RefClass.load(IClipboardC.class, NAME);
        }

        /**
         * Example: getPrimaryClip binds here only if IClipboard declares getPrimaryClip(String,
         * int). A declaration taking only (String) leaves this null and fills IClipboardA's field
         * instead.
         */
        @MethodParams({String.class, int.class})
        public static RefMethod<ClipData> getPrimaryClip;
        @MethodParams({ClipData.class, String.class, int.class})
        public static RefMethod<Void> setPrimaryClip;
        @MethodParams({String.class, int.class})
        public static RefMethod<Boolean> hasPrimaryClip;
        @MethodParams({IOnPrimaryClipChangedListener.class, String.class, int.class})
        public static RefMethod<Void> addPrimaryClipChangedListener;
        /**
         * Only this set binds hasClipboardText; the A and B mirrors have no such field.
         */
        @MethodParams({String.class, int.class})
        public static RefMethod<Boolean> hasClipboardText;
    }
}
