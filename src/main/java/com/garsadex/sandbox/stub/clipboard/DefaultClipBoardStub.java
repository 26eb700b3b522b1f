/*
 * Redirects the app's clipboard service to a proxy made by MethodInvocationProxy from the real
 * clipboard interface. getInterface picks the lookup by platform level: on Oreo and later it asks
 * ServiceManager for the clipboard binder and converts it with IClipboard.Stub.asInterface;
 * earlier it calls ClipboardManagerDefault.getService. inject and isInjectSuccess follow the same
 * split.
 */
package com.garsadex.sandbox.stub.clipboard;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.MethodInvocationProxy;
import com.garsadex.sandbox.base.mirror.ServiceManager;
import com.garsadex.sandbox.base.mirror.clip.ClipboardManager;
import com.garsadex.sandbox.base.mirror.clip.IClipboard;
import com.garsadex.sdk.utils.BuildCompat;
import com.garsadex.sdk.utils.SFLogN;

/**
 * Default ClipBoardHook
 */
public class DefaultClipBoardStub extends MethodInvocationProxy {

    private static final String TAG = "DefaultClipBoardStub";

    /**
     * Private, so instances come only from initHooker; the service is looked up once, when the
     * stub is built.
     */
    private DefaultClipBoardStub() {
        super(getInterface());
    }

    public static IInterface getInterface() {
        if (BuildCompat.isOre8()) {
            IBinder iBinder = ServiceManager.getService.call(Context.CLIPBOARD_SERVICE);
            return IClipboard.Stub.asInterface.call(iBinder);
        } else {
            return ClipboardManager.ClipboardManagerDefault.getService.call();
        }
    }

    public static DefaultClipBoardStub initHooker() {
        return new DefaultClipBoardStub();
    }

    @Override
    public void inject() throws Throwable {
        if (BuildCompat.isOre8()) {
            replaceService(Context.CLIPBOARD_SERVICE);
            SFLogN.info(TAG, "default clip replace above 8.0");
        } else {
            // Below 8.0 the static sService field is overwritten, so later getService calls on
            // ClipboardManagerDefault return the proxy.
            ClipboardManager.ClipboardManagerDefault.sService.set((IInterface) getProxyInterface());
            SFLogN.info(TAG, "default clip replace below 8.0");
        }
    }

    @Override
    public boolean isInjectSuccess() {
        if (BuildCompat.isOre8()) {
            IBinder iBinder = ServiceManager.getService.call(Context.CLIPBOARD_SERVICE);
            // A null getIBinder counts as failure even if the lookup also returned null, so two
            // nulls never match.
            return getIBinder() == null ? false : iBinder == getIBinder();
        }
        return ClipboardManager.ClipboardManagerDefault.getService.call() == getProxyInterface();
    }
}
