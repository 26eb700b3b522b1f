/*
 * Installs an instrumentation method proxy for callApplicationOnCreate, at most once per process.
 * When that call carries an Application, the proxy may first swap it for the instance returned by
 * HookedApplication.getInstance. It then starts Foreground tracking on the result and registers
 * the single manager as a listener. Foreground and background switches reported back are logged
 * and passed to the native becomeFront and becomeBack methods. setUpActivityLifeCallBack has to
 * run for any of this to happen.
 */
package com.garsadex.lifecyclemonitor;

import android.app.Application;

import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.stub.instrument.InstrumentationStub;
import com.garsadex.sdk.utils.ReflectHelper;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Method;

public class ActivityLifeManager implements Foreground.Listener{

    private static final String TAG = "ActivityLifeManager";
    /**
     * Written only inside the synchronized setUpActivityLifeCallBack, so the stub is installed and
     * the proxy added at most once.
     */
    private boolean mIsRegistered = false;
    /**
     * Null until setUpActivityLifeCallBack runs; callApplicationOnCreate returns early while it is
     * null.
     */
    private InstrumentationStub mInstrumentationStub;
    private static final String HOOKED_APPLICATION_NAME = "com.garsadex.classloaderhook.HookedApplication";

    private void callApplicationOnCreate() {
        if (mInstrumentationStub == null) {
            return;
        }
        // The proxy is matched through getMethodName and hands the possibly replaced args on to
        // super.call.
        mInstrumentationStub.addMethodProxy(new MethodProxy() {
            @Override
            public Object call(Object obj, Method method, Object... args)
                    throws Throwable {
                // Any other first argument is only logged and passed on unchanged.
                if (args[0] instanceof Application) {
                    SFLogN.debug(TAG, "hook callApplicationOnCreate call");
                    // Runs before the cast below, so Foreground is initialised on the replacement
                    // object when one was found.
                    revertHookedApplicationIfNeed(args);
                    Application application = (Application) args[0];
                    Foreground.init(application);
                    // addListener ignores duplicates, so repeated hook calls do not register this
                    // manager twice.
                    Foreground.get().addListener(ActivityLifeManager.this);
                } else {
                    SFLogN.debug(TAG, "hook callApplicationOnCreate compatible errno");
                }
                return super.call(obj, method, args);
            }
            @Override
            public String getMethodName() {
                return "callApplicationOnCreate";
            }
        });
    }

    public static final ActivityLifeManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Overwrites args[0] in place. The Application is left unchanged when it already is the hooked
     * class or when getInstance returns null. Reflection failures are logged and also leave args
     * untouched.
     */
    private void revertHookedApplicationIfNeed(Object... args) {
        if (!(args[0] instanceof Application)) {
            return;
        }
        Application application = (Application)args[0];
        Class applicationClass = application.getClass();
        String className = applicationClass.getName();
        if (className.equals(HOOKED_APPLICATION_NAME)) {
            SFLogN.debug(TAG, "revertHookedApplicationIfNeed Application is HookedApplication");
            return;
        }
        try {
            Object callbackObject = ReflectHelper.invokeStaticMethod(HOOKED_APPLICATION_NAME, "getInstance", ReflectHelper.PARAM_TYPE_VOID);
            if (callbackObject != null) {
                args[0] = callbackObject;
            }

        } catch (Exception e) {
            SFLogN.warn(TAG, "reverHookedApplicationIfNeed failed.", e);
        }

    }

    /**
     * Order matters: the stub must exist before callApplicationOnCreate, which does nothing when
     * mInstrumentationStub is null.
     */
    public static synchronized void setUpActivityLifeCallBack() {
        if (!getInstance().mIsRegistered) {
            SFLogN.info(TAG, "ActivityLifeManager setUpActivityLifeCallBack");
            getInstance().mInstrumentationStub = InstrumentationStub.installHooker();
            getInstance().callApplicationOnCreate();
            getInstance().mIsRegistered = true;
        }
    }

    public static native void becomeBack();
    public static native void becomeFront();

    /**
     * The holder class creates the single instance lazily and thread-safely on the first
     * getInstance call.
     */
    private static final class SingleHolder {
        public static final ActivityLifeManager INSTANCE = new ActivityLifeManager();
    }

    @Override
    public void onBecameBackground() {
        SFLogN.info(TAG, "onBecameBackground");
        becomeBack();
    }

    @Override
    public void onBecameForeground() {
        SFLogN.info(TAG, "onBecameForeground");
        becomeFront();
    }

    private ActivityLifeManager() {

    }


}
