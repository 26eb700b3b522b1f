/*
 * Hooks Samsung clipboard services, choosing by whether the platform is above Pie. Above Pie the
 * proxied interface comes from SamsungSemClipboardManager, and inject replaces the "semclipboard"
 * service. Otherwise it comes from SamsungClipboardManager.getServiceEx, and the static sServiceEx
 * field is overwritten. In both cases inject then writes the proxy into the Ex manager's sService,
 * or into the Sem manager's if that throws.
 */
package com.garsadex.sandbox.stub.clipboard;

import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.MethodInvocationProxy;
import com.garsadex.sandbox.base.mirror.ServiceManager;
import com.garsadex.sandbox.base.mirror.clip.ClipboardManager;
import com.garsadex.sdk.utils.BuildCompat;
import com.garsadex.sdk.utils.SFLogN;

/**
 * Samsung ClipBoardHook
 */
public class SansungClipBoardStub extends MethodInvocationProxy {

    private static final String TAG = "SansungClipBoardStub";

    /**
     * pie android use this service to hook {@link ServiceManager#getService}
     */
    private static final String SEM_CLIPBOARD_SERVICE = "semclipboard";

    private SansungClipBoardStub() {
        super(getInterface());
    }

    private static IInterface getInterface() {
        // The same Pie test is used in inject and isInjectSuccess, so all three agree on which
        // manager is hooked.
        if (BuildCompat.isAbovePie()) {
            return ClipboardManager.SamsungSemClipboardManager.getService.call();
        } else {
            return ClipboardManager.SamsungClipboardManager.getServiceEx.call();
        }
    }

    public static SansungClipBoardStub initHooker() {
        return new SansungClipBoardStub();
    }

    @Override
    public void inject() throws Throwable {
        if (BuildCompat.isAbovePie()) {
            // Replaces the Samsung-specific service name, not Context.CLIPBOARD_SERVICE.
            replaceService(SEM_CLIPBOARD_SERVICE);
        } else {
            ClipboardManager.SamsungClipboardManager.sServiceEx.set((IInterface) getProxyInterface());
        }
        // fall back to the Sem manager when the Ex manager field can't be set
        try {
            // Only Exception is caught, so an Error here leaves inject.
            ClipboardManager.SamsungClipboardExManager.sService.set((IInterface) getProxyInterface());
        } catch (Exception e) {
            ClipboardManager.SamsungSemClipboardManager.sService.set((IInterface) getProxyInterface());
        }
    }

    @Override
    public boolean isInjectSuccess() {
        SFLogN.info(TAG, "SansungClipBoard hook");
        boolean bGetServiceSucc = false;
        // Above Pie both must hold: the registered binder equals a non-null getIBinder, and the
        // Sem getService returns the proxy. The sService writes are not checked in either branch.
        if (BuildCompat.isAbovePie()) {
            final IBinder iBinder = ServiceManager.getService.call(SEM_CLIPBOARD_SERVICE);
            if (getIBinder() != null && iBinder == getIBinder()) {
                bGetServiceSucc = true;
            }
            return ClipboardManager.SamsungSemClipboardManager.getService.call() == getProxyInterface()
                    && bGetServiceSucc;
        } else {
            return ClipboardManager.SamsungClipboardManager.getServiceEx.call() == getProxyInterface();
        }
    }
}
