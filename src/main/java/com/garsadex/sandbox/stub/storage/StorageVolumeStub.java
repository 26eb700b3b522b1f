/*
 * Looks up the binder registered as "mount", wraps it in a storage-manager interface picked by
 * platform level, and hands that interface to the proxy base class. inject then replaces the
 * registered service by name, and isInjectSuccess compares the registry's current binder with the
 * proxy's.
 */
package com.garsadex.sandbox.stub.storage;

import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.MethodInvocationProxy;
import com.garsadex.sandbox.base.mirror.IStorageManager;
import com.garsadex.sandbox.base.mirror.ServiceManager;
import com.garsadex.sdk.utils.BuildCompat;

/**
 * Proxy for the storage ("mount") system service.
 */
public class StorageVolumeStub extends MethodInvocationProxy {

	private static final String TAG = "StorageVolumeStub";
	/**
	 * Used to fetch the original binder, to replace it and to re-check it, so all three steps must
	 * use the same name.
	 */
	private static final String STORAGE_SERVICE_NAME = "mount";

	private StorageVolumeStub() {
		super(getInterface());
	}

	public static IInterface getInterface() {
		IBinder service = ServiceManager.getService.call(STORAGE_SERVICE_NAME);
		// When isOre8 holds, the V28 mirror converts the binder; otherwise the V26 mirror converts
		// the same raw binder.
		if (BuildCompat.isOre8()) {
			return IStorageManager.V28.asInterface.call(service);
		} else {
			return IStorageManager.V26.asInterface.call(service);
		}
	}

	public static StorageVolumeStub initHooker() {
		return new StorageVolumeStub();
	}

	@Override
	public void inject() throws Throwable {
		replaceService(STORAGE_SERVICE_NAME);
	}

	@Override
	public boolean isInjectSuccess() {
		IBinder service = ServiceManager.getService.call(STORAGE_SERVICE_NAME);
		// A null proxy binder means nothing was installed, so the check fails before any
		// comparison.
		if (getIBinder() == null) {
			return false;
		}
		if (BuildCompat.isOre8()) {
			// Compares references, so the check succeeds only when the registry now hands back
			// this proxy's own binder object.
			return service == getIBinder();
		} else {
			return service == getIBinder();
		}
	}
}
