/*
 * Intercepts activity-start calls on the activity-manager stub so that every outgoing Intent first
 * passes through ShareRestrictionManager, which may replace it. initBusiness registers one proxy
 * for each of five start methods. Each proxy rewrites the Intent argument in place and then lets
 * the call continue. Each proxy is enabled only while the share_restriction config enables its own
 * method name. The stub and the restriction manager are supplied by the caller and shared by all
 * five proxies.
 */
package com.garsadex.sandbox.business.share;

import android.content.Intent;

import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.config.Config;
import com.garsadex.sandbox.stub.activity.ActivityManagerStub;
import com.garsadex.sdk.utils.BuildCompat;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Method;

class ActivityManagerBusinessProxy extends BaseBusiness {
    private static final String TAG = "ActivityManagerBusinessProxy";

    private ShareRestrictionManager mShareRestrictionManager;
    private ActivityManagerStub mActivityManagerStub;
    /**
     * Read once at construction; on every call each proxy's isEnable asks this object whether its
     * method name is enabled.
     */
    private Config mConfig;

    public ActivityManagerBusinessProxy(ActivityManagerStub activityManagerStub,
            ShareRestrictionManager shareRestrictionManager) {
        // A null stub makes every hook method register nothing, while modifyArgs uses the
        // restriction manager without a null check, so it must be set whenever a proxy is enabled.
        mActivityManagerStub = activityManagerStub;
        mShareRestrictionManager = shareRestrictionManager;
        mConfig = ConfigManager.getConfig("share_restriction");
    }

    /**
     * Does nothing when the stub is null; the other four hook methods work the same way and differ
     * only in the method name the proxy reports.
     */
    private void hookStartActivity() {
        if (mActivityManagerStub != null) {
            mActivityManagerStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    // The Intent is replaced inside args before super.call forwards them, so the
                    // framework receives the Intent returned by the restriction manager, not the
                    // original.
                    modifyArgs(args);
                    return super.call(proxy, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "startActivity";
                }

            });
        }

    }

    private void hookStartActivityAndWait() {
        if (mActivityManagerStub != null) {
            mActivityManagerStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    modifyArgs(args);
                    return super.call(proxy, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "startActivityAndWait";
                }

            });
        }

    }

    private void hookStartActivityAsCaller() {
        if (mActivityManagerStub != null) {
            mActivityManagerStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    modifyArgs(args);
                    return super.call(proxy, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "startActivityAsCaller";
                }

            });
        }

    }

    private void hookStartActivityAsUser() {
        if (mActivityManagerStub != null) {
            mActivityManagerStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    modifyArgs(args);
                    return super.call(proxy, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "startActivityAsUser";
                }

            });
        }

    }

    private void hookStartActivityWithConfig() {
        if (mActivityManagerStub != null) {
            mActivityManagerStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    modifyArgs(args);
                    return super.call(proxy, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "startActivityWithConfig";
                }

            });
        }

    }

    /**
     * Picks the Intent's position by platform level: index 2 above Jelly Bean 4.3, otherwise index
     * 1. For example, on a newer device args[2] goes to modifyIntentIfNeeded and whatever it
     * returns is written back into args[2]. Null args from a call without arguments are left
     * alone.
     */
    private void modifyArgs(Object... args) {
        if (args == null) {
            return;
        }
        SFLogN.info(TAG, "share busyness modifyArgs");
        if (BuildCompat.isAboveJellyBean4_3()) {
            args[2] = mShareRestrictionManager.modifyIntentIfNeeded((Intent) args[2]);
        } else {
            args[1] = mShareRestrictionManager.modifyIntentIfNeeded((Intent) args[1]);
        }
    }

    @Override
    public void initBusiness() {
        hookStartActivity();
        hookStartActivityAsCaller();
        hookStartActivityAsUser();
        hookStartActivityAndWait();
        hookStartActivityWithConfig();
    }
}
