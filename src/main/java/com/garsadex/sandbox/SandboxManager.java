package com.garsadex.sandbox;

import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.garsadex.sandbox.base.MethodInvocationProxy;
import com.garsadex.sandbox.base.mirror.ActivityThread;
import com.garsadex.sandbox.stub.activity.ActivityManagerStub;
import com.garsadex.sandbox.stub.clipboard.DefaultClipBoardStub;
import com.garsadex.sdk.Internal.GarsadexCore;

/**
 * What the sandbox's hooks and businesses share: the app context (kept by GarsadexCore), the
 * main thread and the framework services as they were before any hook.
 */
public class SandboxManager {
    private static Handler sMainHandler;

    public static Context getContext() {
        return GarsadexCore.getContext();
    }

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * The real IClipboard, also after the clipboard hook replaced it.
     */
    public static IInterface getBaseClipBoardManager() {
        return (IInterface) MethodInvocationProxy.unwrap(DefaultClipBoardStub.getInterface());
    }

    /**
     * The real IActivityManager, also after the activity manager hook replaced it.
     */
    public static Object getBaseActivityManager() {
        return MethodInvocationProxy.unwrap(ActivityManagerStub.getInterface());
    }

    /**
     * The process's android.app.ActivityThread.
     */
    public static Object mainThread() {
        return ActivityThread.currentActivityThread.call();
    }
}
