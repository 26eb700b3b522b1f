/*
 * Swaps the process's IPackageManager binder for a proxy. The constructor wraps the instance that
 * ActivityThread.getPackageManager returns. inject then installs the proxy in both places that
 * hold a reference: the ActivityThread static and the app context's PackageManager.
 * isInjectSuccess checks only the ActivityThread field.
 */
package com.garsadex.sandbox.stub.packge;

import android.os.IInterface;

import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.base.MethodInvocationProxy;
import com.garsadex.sandbox.base.mirror.ActivityThread;
import com.garsadex.sandbox.base.mirror.ApplicationPackageManager;

/**
 * Hook on the process's IPackageManager: the one ActivityThread caches (getPackageManager fills
 * the cache) and the one the app context's PackageManager already holds.
 */
public class PackageManagerStub extends MethodInvocationProxy {

    private PackageManagerStub() {
        super(ActivityThread.getPackageManager.call());
    }

    public static PackageManagerStub initHooker() {
        return new PackageManagerStub();
    }

    @Override
    public void inject() throws Throwable {
        // Both references must be replaced: new lookups go through the ActivityThread static,
        // while the existing context PackageManager keeps its own mPM and would bypass the proxy.
        ActivityThread.sPackageManager.set((IInterface) getProxyInterface());
        ApplicationPackageManager.mPM.set(SandboxManager.getContext().getPackageManager(), getProxyInterface());
    }

    @Override
    public boolean isInjectSuccess() {
        // This is an identity comparison, true only while the static still holds this exact proxy
        // instance; if anything reassigns the field afterwards, it turns false.
        return ActivityThread.sPackageManager.get() == getProxyInterface();
    }
}
