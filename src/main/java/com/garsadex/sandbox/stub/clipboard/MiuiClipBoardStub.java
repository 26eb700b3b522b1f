/*
 * Hooks the clipboard on MIUI through the MiuiClipServiceManagerExtra singleton from getInstance.
 * That singleton is the interface handed to the proxy, and inject stores the proxy in its mService
 * field. isInjectSuccess reads the field back and compares it with the proxy by identity.
 */
package com.garsadex.sandbox.stub.clipboard;

import android.os.IInterface;

import com.garsadex.sandbox.base.MethodInvocationProxy;
import com.garsadex.sandbox.base.mirror.clip.ClipboardManager;
import com.garsadex.sdk.utils.SFLogN;

/**
 * MIUI ClipBoardHook
 */
public class MiuiClipBoardStub extends MethodInvocationProxy {

    private static final String TAG = "MiuiClipBoardStub";

    private MiuiClipBoardStub() {
        super(getInterface());
    }

    private static IInterface getInterface() {
        return ClipboardManager.MiuiClipServiceManagerExtra.getInstance.call();
    }

    public static MiuiClipBoardStub initHooker() {
        return new MiuiClipBoardStub();
    }

    @Override
    public void inject() throws Throwable {
        // getInstance is called again here and in isInjectSuccess, so both must get the same
        // singleton for the check to hold.
        ClipboardManager.MiuiClipServiceManagerExtra.mService.set(
                ClipboardManager.MiuiClipServiceManagerExtra.getInstance.call(), getProxyInterface()
        );
    }

    @Override
    public boolean isInjectSuccess() {
        // Logs at debug level on every check.
        SFLogN.debug(TAG, "MiuiClipBoard hook");
        return ClipboardManager.MiuiClipServiceManagerExtra.mService.get(
                ClipboardManager.MiuiClipServiceManagerExtra.getInstance.call()
        ) == getProxyInterface();
    }
}
