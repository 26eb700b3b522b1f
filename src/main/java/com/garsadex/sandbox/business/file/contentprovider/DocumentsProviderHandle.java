/*
 * Dynamic-proxy handler for a documents provider binder. asBinder always reaches the delegate.
 * When the authority is the external storage documents provider, every other call is refused with
 * a RemoteException; for any other authority, all calls pass straight through to the delegate.
 */
package com.garsadex.sandbox.business.file.contentprovider;

import android.os.RemoteException;

import com.garsadex.sdk.utils.InvokeUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class DocumentsProviderHandle implements InvocationHandler {

    public static final String TAG = "DocumentsProviderHolder";

    public static final String EXTERNAL_STORAGE_PROVIDER_AUTHORITY = "com.android.externalstorage.documents";

    private final String mAuthority;
    private final Object mDelegate;

    public DocumentsProviderHandle(String authority, Object delegate) {
        this.mAuthority = authority;
        this.mDelegate = delegate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] methodArgs) throws Throwable {
        String methodName = method.getName();
        if ("asBinder".equals(methodName)) {
            return InvokeUtils.safetyInvoke(mDelegate, method, methodArgs);
        }
        // The comparison is exact, so other document authorities are unaffected.
        if (EXTERNAL_STORAGE_PROVIDER_AUTHORITY.equals(mAuthority)) {
            throw new RemoteException("not support  access external storage in safe app!");
        }
        return InvokeUtils.safetyInvoke(mDelegate, method, methodArgs);
    }

}
