/*
 * Hooks a binder interface object by putting a dynamic proxy in front of it. The constructor
 * builds the proxy with this object as its invocation handler, and addMethodProxy() registers
 * per-method replacements that invoke() consults on every call. replaceService() caches a binder
 * whose queryLocalInterface returns that proxy, and unwrap() walks back from any proxy to the
 * original. The method map is shared between addMethodProxy() callers and every proxied call, so
 * both take its lock.
 */
package com.garsadex.sandbox.base;

import android.os.IBinder;

import com.garsadex.sandbox.base.interfaces.IInject;
import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.base.mirror.ServiceManager;
import com.garsadex.sdk.utils.InvokeUtils;
import com.garsadex.sdk.utils.ReflectUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the hooks on binder interfaces (clipboard, window session, activity and package
 * manager, storage). It makes a dynamic proxy with every interface of the original object; a
 * call on the proxy goes to the MethodProxy added for that method name, else to the one added
 * for "hook_all", else straight to the original. A subclass's inject() puts the proxy where the
 * framework looks the object up.
 */
public abstract class MethodInvocationProxy implements IInject, InvocationHandler {
    private static final String HOOK_ALL = "hook_all";

    /**
     * This is the real object: it receives every unhooked call and is passed to every MethodProxy.
     * It never changes after construction.
     */
    private final Object mBase;
    private final Object mProxy;
    private final Map<String, MethodProxy> mMethodProxies = new HashMap<>();
    private IBinder mBinder;

    protected MethodInvocationProxy(Object base) {
        mBase = base;
        // A null base gives a null proxy, and getProxyInterface() then returns null. Otherwise the
        // proxy implements every interface ReflectUtils.getAllInterfaces finds on the base's
        // class, so it can be cast to the binder interface type.
        mProxy = base == null ? null : Proxy.newProxyInstance(base.getClass().getClassLoader(),
                ReflectUtils.getAllInterfaces(base.getClass()), this);
    }

    /**
     * The original object behind one of these proxies (through any number of them), or the
     * object itself when it is no such proxy.
     */
    public static Object unwrap(Object object) {
        while (object != null && Proxy.isProxyClass(object.getClass())
                && Proxy.getInvocationHandler(object) instanceof MethodInvocationProxy) {
            // Each pass reads one handler's base, so a proxy of a proxy takes two passes to reach
            // the original. A proxy with some other InvocationHandler is returned as it is.
            object = ((MethodInvocationProxy) Proxy.getInvocationHandler(object)).mBase;
        }
        return object;
    }

    /**
     * A later proxy for the same method name replaces the earlier one.
     */
    public void addMethodProxy(MethodProxy methodProxy) {
        synchronized (mMethodProxies) {
            // The map is keyed by method name only, so one MethodProxy covers every overload of
            // that name.
            mMethodProxies.put(methodProxy.getMethodName(), methodProxy);
        }
    }

    public Object getProxyInterface() {
        return mProxy;
    }

    /**
     * The binder replaceService registered for the proxy, or null before that.
     */
    public IBinder getIBinder() {
        return mBinder;
    }

    /**
     * Registers, in this process's service cache, a binder that hands out the proxy as its local
     * interface, so the framework's later lookups of the service get the proxy.
     */
    protected void replaceService(String serviceName) {
        // The current binder is looked up before it is replaced, so every call except
        // queryLocalInterface still reaches the real service.
        final IBinder base = ServiceManager.getService.call(serviceName);
        mBinder = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[]{IBinder.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Framework code that calls asInterface on this binder gets the hooked
                        // interface instead of building a new one from the real binder.
                        if ("queryLocalInterface".equals(method.getName())) {
                            return mProxy;
                        }
                        return InvokeUtils.safetyInvoke(base, method, args);
                    }
                });
        // This writes straight into the ServiceManager cache map. Interface objects that were
        // obtained from earlier lookups are not changed by it.
        ServiceManager.sCache.get().put(serviceName, mBinder);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        MethodProxy methodProxy;
        synchronized (mMethodProxies) {
            // The exact name is tried first, and the hook_all entry catches only names that have
            // no entry of their own. Example: with entries for setPrimaryClip and hook_all,
            // setPrimaryClip goes to its own proxy and getPrimaryClip goes to hook_all.
            methodProxy = mMethodProxies.get(method.getName());
            if (methodProxy == null) {
                methodProxy = mMethodProxies.get(HOOK_ALL);
            }
        }
        // The lookup happens under the lock but the call runs outside it, so a slow hook does not
        // block other threads' calls or addMethodProxy().
        if (methodProxy != null && methodProxy.isEnable()) {
            return methodProxy.call(mBase, method, args);
        }
        return InvokeUtils.safetyInvoke(mBase, method, args);
    }
}
