/*
 * Keeps app windows from being captured by setting FLAG_SECURE, which Android honours by blocking
 * screenshots and screen recording. When the capture_screen config allows hooking, the lazily
 * built singleton installs a hook on the window session. initBusiness then adds a proxy that sets
 * FLAG_SECURE on the first LayoutParams argument of each intercepted session call before passing
 * the call on. onConfigUpdated applies the current enabled state to the top activity already on
 * screen, adding or clearing the flag and relaying out its decor view. The constructor must run
 * before initBusiness, because the proxy is only added when the stub exists.
 */
package com.garsadex.sandbox.business.screencapture;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.garsadex.lifecyclemonitor.Foreground;
import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.config.Config;
import com.garsadex.sandbox.stub.window.WindowSessionStub;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Method;

/**
 * <p>
 * 监听 screen capture 行为，如 截屏 录屏
 * 设置 FLAG_SECURE 标志，Android 系统保证不能截取
 */

public class ScreenCaptureBusiness extends BaseBusiness {
    private static final String TAG = "ScreenCaptureBusiness";
    private static ScreenCaptureBusiness sScreenCaptureBusiness = null;
    /**
     * Read once in the constructor and used by the proxy's log and isEnable check; onConfigUpdated
     * fetches the config by name again instead of using this field.
     */
    private Config mConfig;
    /**
     * Stays null when the config disables hooking, which makes initBusiness do nothing.
     */
    private WindowSessionStub mWindowSessionStub;


    private ScreenCaptureBusiness() {
        mConfig = ConfigManager.getConfig("capture_screen");
        if (!mConfig.isHookEnabled()) {
            SFLogN.warn(TAG, "screenCapture hook invalid by config");
            return;
        }
        SFLogN.info(TAG, "screenCapture hook valid, config " + mConfig.toString());

        mWindowSessionStub = WindowSessionStub.initHooker();
        // The install result is only logged; the stub is kept either way, so initBusiness still
        // adds the proxy after a failed install.
        if (installHooker(mWindowSessionStub)) {
            SFLogN.info(TAG, "hook window session screenCapture success");
        } else {
            SFLogN.error(TAG, "hook window session screenCapture failed");
        }
    }

    /**
     * Edits the caller's LayoutParams in place so the flag travels with the forwarded call; only
     * the first LayoutParams found in args is changed, and null args are ignored.
     */
    private void addFlagSecure(Object[] args) {
        SFLogN.debug(TAG, "addFlagSecure called");
        if (args == null) {
            return;
        }

        for (Object arg : args) {
            if (arg instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) arg;
                SFLogN.debug(TAG, "addFlagSecure  WindowManager.LayoutParams.FLAG_SECURE");
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                return;
            }
        }
    }

    /**
     * Locks on the class for every call so two threads cannot both run the constructor, which
     * installs the hook.
     */
    public static ScreenCaptureBusiness getInstance() {
        synchronized (ScreenCaptureBusiness.class) {
            if (sScreenCaptureBusiness == null) {
                sScreenCaptureBusiness = new ScreenCaptureBusiness();
            }
        }
        return sScreenCaptureBusiness;
    }

    @Override
    public void initBusiness() {
        if (mWindowSessionStub != null) {
            // The proxy reports the single name hook_all, so one config switch decides whether
            // every intercepted session call gets FLAG_SECURE.
            mWindowSessionStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    SFLogN.info(TAG, "WindowSession method called:%s config: %s"
                            , method.getName(), mConfig);
                    addFlagSecure(args);
                    return super.call(proxy, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "hook_all";
                }
            });
        }
    }

    @Override
    public void onConfigUpdated() {
        Config config = ConfigManager.getConfig("capture_screen");
        // Only the foreground top activity is updated here; with no top activity the update is
        // skipped entirely.
        final Activity topActivity = Foreground.get().getTopActivity();
        if (topActivity == null) {
            return;
        }
        SFLogN.info(TAG, "ScreenCapture onConfigUpdated to response Emmpolicy");
        WindowManager.LayoutParams layoutParams = topActivity.getWindow().getAttributes();
        if (layoutParams != null) {
            if (config.isEnabled()) { // 禁截屏开启，设置 FLAG_SECURE
                topActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                SFLogN.info(TAG, "ScreenCapture onConfigUpdated to set screen forbidden valid");
                // The attributes object is also edited directly so the same params later passed to
                // updateViewLayout carry the new flag state.
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
            } else {
                topActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                SFLogN.info(TAG, "ScreenCapture onConfigUpdated to set screen forbidden invalid");
                // AND with the inverted mask clears only FLAG_SECURE and leaves every other window
                // flag bit as it was.
                layoutParams.flags &= (~WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        View decorView = topActivity.getWindow().getDecorView();
        if (decorView == null) {
            SFLogN.warn(TAG, "ScreenCapture onConfigUpdated failed, getDecorView return null");
            return;
        }
        try {
            SFLogN.info(TAG, "ScreenCapture onConfigUpdated to updateViewLayout");
            // Re-applying the params to the decor view pushes the change to a window already on
            // screen; any failure is logged and swallowed.
            topActivity.getWindowManager().updateViewLayout(decorView, layoutParams);
        } catch (Exception e) {
            SFLogN.warn(TAG, "ScreenCapture updateViewLayout failed", e);
        }
    }
}
