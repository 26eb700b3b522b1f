/*
 * Fetches the process-wide window session through one of three version branches, passes it to the
 * proxy base class, and writes the proxy into the matching static field so later session calls go
 * through it. initHooker must run first so the base class holds the real session. inject then
 * swaps the field, and isInjectSuccess reads the session again through the same branches and
 * expects to get the proxy back.
 */
package com.garsadex.sandbox.stub.window;

import android.annotation.TargetApi;
import android.os.Build;

import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.base.MethodInvocationProxy;
import com.garsadex.sandbox.base.mirror.ViewRootImpl;
import com.garsadex.sandbox.base.mirror.WindowManagerGlobal;
import com.garsadex.sdk.utils.BuildCompat;
import com.garsadex.sdk.utils.SFLogN;

/**
 * Proxy for the window session, swapped into the version-specific static field.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class WindowSessionStub extends MethodInvocationProxy {
    private static final String TAG = "WindowSessionStub";

    private WindowSessionStub(Object windowManager) {
        super(windowManager);
    }

    /**
     * Branch order matters: isBelowJellyBean4_1 reads through ViewRootImpl with the main looper,
     * isJellyBean4_2 uses the V17 call with the looper, and every other level uses the V23 call
     * with no argument.
     */
    private static Object getWindowSession() {
        Object gWindowSession = null;
        if (BuildCompat.isBelowJellyBean4_1()) {
            gWindowSession = ViewRootImpl.getWindowSession.call(SandboxManager.getContext().getMainLooper());
            SFLogN.info(TAG, "getWindowSession below version 4.1 success");
        } else if (BuildCompat.isJellyBean4_2()) {
            gWindowSession = WindowManagerGlobal.V17.getWindowSession.call(SandboxManager.getContext().getMainLooper());
            SFLogN.info(TAG, "getWindowSession version 4.2 success");
        } else {
            gWindowSession = WindowManagerGlobal.V23.getWindowSession.call();
            SFLogN.info(TAG, "getWindowSession above version 4.2 success");
        }
        return gWindowSession;
    }

    public static WindowSessionStub initHooker() {
        return new WindowSessionStub(getWindowSession());
    }

    @Override
    public void inject() throws Throwable {
        // These branches must match getWindowSession's, or the proxy lands in a field that the
        // reader never consults and the check below fails.
        if (BuildCompat.isBelowJellyBean4_1()) {
            ViewRootImpl.sWindowSession.set(getProxyInterface());
            SFLogN.info(TAG, "replace WindowSession below version 4.1 success");
        } else if (BuildCompat.isJellyBean4_2()){
            WindowManagerGlobal.V17.sWindowSession.set(getProxyInterface());
            SFLogN.info(TAG, "replace WindowSession version 4.2 success");
        } else {
            WindowManagerGlobal.V23.sWindowSession.set(getProxyInterface());
            SFLogN.info(TAG, "replace WindowSession above version 4.2 success");
        }
    }

    @Override
    public boolean isInjectSuccess() {
        // Compares references, so a session that is equal but is not the proxy object itself still
        // counts as a failure.
        if (getWindowSession() != getProxyInterface()) {
            return false;
        }
        return true;
    }
}
