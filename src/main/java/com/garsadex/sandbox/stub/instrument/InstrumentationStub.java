/*
 * installHooker reads the main thread's current Instrumentation, copies it into a new stub and
 * writes the stub back into the ActivityThread field, or returns the stub already there.
 * Businesses then register MethodProxy objects by method name. Each overridden callback looks up
 * its name; an enabled proxy receives the base Instrumentation and the reflected method, and
 * otherwise the base is called directly. restoreHooker copies and injects again when another
 * Instrumentation has replaced the stub.
 */
package com.garsadex.sandbox.stub.instrument;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import com.garsadex.sandbox.base.interfaces.IInject;
import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.base.mirror.ActivityThread;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Takes the place of the main thread's Instrumentation. Instrumentation is a class, not an
 * interface, so this stub extends it: it starts as a copy of the original (every field copied,
 * so the methods it does not override behave the same) and sends callApplicationOnCreate,
 * newActivity and callActivityOnCreate through the MethodProxy added for that name, whose
 * super.call runs the original's method. One stub serves the whole process.
 */
public class InstrumentationStub extends Instrumentation implements IInject {
    private static final String TAG = "InstrumentationStub";

    /**
     * The Instrumentation calls are forwarded to; restoreHooker replaces it with whatever had
     * taken the stub's place.
     */
    private Instrumentation mBase;
    private final Map<String, MethodProxy> mMethodProxies = new HashMap<>();

    private InstrumentationStub(Instrumentation base) {
        setBase(base);
    }

    private void setBase(Instrumentation base) {
        mBase = base;
        // getDeclaredFields covers only Instrumentation's own fields, not those of a subclass the
        // base may be; static fields are skipped because they are shared by every instance anyway.
        for (Field field : Instrumentation.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(this, field.get(base));
            } catch (Exception e) {
                SFLogN.warn(TAG, "cannot copy Instrumentation." + field.getName());
            }
        }
    }

    private static Object mainThread() {
        return ActivityThread.currentActivityThread.call();
    }

    /**
     * Installs the stub, or returns the one already installed; null when it cannot be installed.
     */
    public static synchronized InstrumentationStub installHooker() {
        try {
            Instrumentation current = ActivityThread.mInstrumentation.get(mainThread());
            // Later calls return the installed stub, so every business registers on the same one.
            if (current instanceof InstrumentationStub) {
                return (InstrumentationStub) current;
            }
            // The copy is made before inject, so the stub is complete when the framework first
            // calls it.
            InstrumentationStub stub = new InstrumentationStub(current);
            stub.inject();
            return stub;
        } catch (Throwable t) {
            SFLogN.error(TAG, "installHooker failed", t);
            // Callers get null and must handle it.
            return null;
        }
    }

    @Override
    public void inject() throws Throwable {
        ActivityThread.mInstrumentation.set(mainThread(), this);
    }

    @Override
    public boolean isInjectSuccess() {
        return ActivityThread.mInstrumentation.get(mainThread()) == this;
    }

    /**
     * Puts the stub back after the app replaced it; the app's Instrumentation becomes the one
     * the stub passes calls to.
     */
    public synchronized boolean restoreHooker() {
        try {
            Instrumentation current = ActivityThread.mInstrumentation.get(mainThread());
            // Another Instrumentation in the field becomes the base, so its behaviour is kept
            // underneath the stub.
            if (current != this) {
                setBase(current);
                inject();
            }
            return isInjectSuccess();
        } catch (Throwable t) {
            SFLogN.error(TAG, "restoreHooker failed", t);
            return false;
        }
    }

    public void addMethodProxy(MethodProxy methodProxy) {
        synchronized (mMethodProxies) {
            // Keyed by name: a second proxy for the same method replaces the first.
            mMethodProxies.put(methodProxy.getMethodName(), methodProxy);
        }
    }

    private MethodProxy proxyFor(String name) {
        synchronized (mMethodProxies) {
            MethodProxy proxy = mMethodProxies.get(name);
            // A disabled proxy counts as absent, so the callback goes straight to the base.
            return proxy != null && proxy.isEnable() ? proxy : null;
        }
    }

    private Object dispatch(MethodProxy proxy, String name, Class<?>[] types, Object... args) throws Throwable {
        // The public Instrumentation method is looked up on each call and handed to the proxy with
        // mBase as receiver, so the proxy's super.call runs it on the base.
        Method method = Instrumentation.class.getMethod(name, types);
        return proxy.call(mBase, method, args);
    }

    @Override
    public void callApplicationOnCreate(Application app) {
        MethodProxy proxy = proxyFor("callApplicationOnCreate");
        if (proxy == null) {
            mBase.callApplicationOnCreate(app);
            return;
        }
        try {
            dispatch(proxy, "callApplicationOnCreate", new Class<?>[]{Application.class}, app);
        } catch (Throwable t) {
            throw unchecked(t);
        }
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        MethodProxy proxy = proxyFor("newActivity");
        if (proxy == null) {
            return mBase.newActivity(cl, className, intent);
        }
        try {
            return (Activity) dispatch(proxy, "newActivity",
                    new Class<?>[]{ClassLoader.class, String.class, Intent.class}, cl, className, intent);
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            throw e;
        } catch (Throwable t) {
            throw unchecked(t);
        }
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        MethodProxy proxy = proxyFor("callActivityOnCreate");
        if (proxy == null) {
            mBase.callActivityOnCreate(activity, icicle);
            return;
        }
        try {
            dispatch(proxy, "callActivityOnCreate", new Class<?>[]{Activity.class, Bundle.class}, activity, icicle);
        } catch (Throwable t) {
            throw unchecked(t);
        }
    }

    /**
     * The host ends the instrumentation through the one in place; the original's own finish knows its thread.
     */
    @Override
    public void finish(int resultCode, Bundle results) {
        mBase.finish(resultCode, results);
    }

    private static RuntimeException unchecked(Throwable t) {
        // Errors are thrown from here; a RuntimeException is returned as it is and anything else
        // is wrapped, so callers write throw unchecked(t).
        if (t instanceof Error) {
            throw (Error) t;
        }
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }
}
