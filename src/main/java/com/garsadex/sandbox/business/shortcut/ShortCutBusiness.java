/*
 * Blocks shortcut creation inside the sandbox by intercepting the activity manager's
 * broadcastIntent call. The singleton constructor reads the "shortcut" config and installs the
 * activity manager stub only when that config enables the hook. initBusiness then registers a
 * proxy on the stub, which swallows shortcut broadcasts and passes every other call through.
 */
package com.garsadex.sandbox.business.shortcut;

import android.content.Intent;

import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.config.Config;
import com.garsadex.sandbox.stub.activity.ActivityManagerStub;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Method;

/**
 * 处理有关快捷方式的api的hook
 */
public class ShortCutBusiness extends BaseBusiness {
    /**
     * Mode flag checked against the config for broadcastIntent; when it matches, shortcut
     * broadcasts are dropped.
     */
    public static final int FLAG_HIDE_SHORT_CUT = 0x2;
    private static final String TAG = "ShortCutBusiness";
    private static final String ACTION_ADD_SHORTCUT_TO_LAUNCHER = "com.android.launcher.action.INSTALL_SHORTCUT";

    private static ShortCutBusiness sShortCutBusiness;
    private ActivityManagerStub mActivityManagerStub;

    private Config mConfig;

    private ShortCutBusiness() {
        mConfig = ConfigManager.getConfig("shortcut");
        initHook();
    }

    /**
     * Locks on the class for every call so two threads cannot both build the instance and install
     * the hook twice.
     */
    public static ShortCutBusiness getInstance() {

        synchronized (ShortCutBusiness.class) {
            if (sShortCutBusiness == null) {
                sShortCutBusiness = new ShortCutBusiness();
            }
        }
        return sShortCutBusiness;
    }

    /**
     * When the config disables the hook, mActivityManagerStub stays null and initBusiness later
     * registers nothing.
     */
    private void initHook() {
        if (!mConfig.isHookEnabled()) {
            SFLogN.warn(TAG, "shortCut hook invalid by config");
            return;
        }
        SFLogN.info(TAG, "shortCut hook valid ,Config " + mConfig.toString());
        mActivityManagerStub = ActivityManagerStub.initHooker();
        if (installHooker(mActivityManagerStub)) {
            SFLogN.info(TAG, "hook activityManagerService success in short cut");
        } else {
            SFLogN.error(TAG, "hook activityManagerService failed in short cut");
        }
    }

    @Override
    public void initBusiness() {
        if (mActivityManagerStub != null) {
            mActivityManagerStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object who, Method method, Object... args)
                        throws Throwable {
                    if (mConfig.isModeMatched(getMethodName(), FLAG_HIDE_SHORT_CUT)) {
                        // The intent is the second argument of broadcastIntent; a null intent
                        // yields a null action, so nothing is blocked.
                        Intent intent = (Intent) args[1];
                        String action = intent != null ? intent.getAction() : null;
                        if ((Intent.ACTION_CREATE_SHORTCUT.equals(action)) ||
                                ACTION_ADD_SHORTCUT_TO_LAUNCHER.equals(action)) {
                            //直接返回0，拦截快捷方式的创建
                            return 0;
                        }
                    }
                    // Any other broadcast, or any call whose mode flag does not match, goes on to
                    // the real method.
                    return super.call(who, method, args);
                }

                @Override
                public boolean isEnable() {
                    // Whether this proxy applies is decided per method name by the config,
                    // separately from the mode check in call.
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "broadcastIntent";
                }
            });
        }
    }
}
