/*
 * At construction, wraps the current IActivityManager in a method-invocation proxy. inject then
 * writes that proxy into the framework's Singleton, so later calls through getService or
 * getDefault reach it. isInjectSuccess checks this by comparing references.
 */
package com.garsadex.sandbox.stub.activity;

import android.os.Build;
import android.os.IInterface;

import com.garsadex.sandbox.base.MethodInvocationProxy;
import com.garsadex.sandbox.base.mirror.ActivityManager;
import com.garsadex.sandbox.base.mirror.ActivityManagerNative;
import com.garsadex.sandbox.base.mirror.Singleton;

/**
 * Hook on the process's IActivityManager, the singleton ActivityManager (API 26 on) or
 * ActivityManagerNative (before) hands out.
 */
public class ActivityManagerStub extends MethodInvocationProxy {

    private ActivityManagerStub() {
        // getInterface is read once here; if it already returns a proxy, this stub wraps that
        // proxy.
        super(getInterface());
    }

    /**
     * The IActivityManager the framework currently uses (a proxy when already hooked).
     */
    public static IInterface getInterface() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ActivityManager.getService.call();
        }
        return ActivityManagerNative.getDefault.call();
    }

    public static ActivityManagerStub initHooker() {
        return new ActivityManagerStub();
    }

    private static Object singleton() {
        // The Singleton whose mInstance holds the IActivityManager differs by API level:
        // IActivityManagerSingleton from O on, gDefault before.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? ActivityManager.IActivityManagerSingleton.get() : ActivityManagerNative.gDefault.get();
    }

    @Override
    public void inject() throws Throwable {
        // Writing mInstance directly makes the singleton's get return the proxy from now on.
        Singleton.mInstance.set(singleton(), getProxyInterface());
    }

    @Override
    public boolean isInjectSuccess() {
        // A reference comparison: true only while the framework still hands out this stub's own
        // proxy.
        return getInterface() == getProxyInterface();
    }
}
