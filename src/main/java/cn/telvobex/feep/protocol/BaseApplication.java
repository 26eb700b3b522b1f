/*
 * Base application class that wires core services at start: the current-user provider, a
 * public-key source read from the preferences on every call, and the router, set up with this
 * application. It also holds the logged-in account and can tell whether it runs in a side process.
 */
package cn.telvobex.feep.protocol;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

/**
 * Fills the FeepCore slots the application class leaves empty (the logged-in user, the server's
 * public key) and gives the router the app's activities.
 */
public class BaseApplication extends Application {

    private UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        FeepCore.setCircleTransformation(new UserProtocol());
        // Stored by whoever fetches the key from the server; until then RsaUtils leaves data as it is.
        FeepCore.setComponentRegistry(() -> PreferenceUtils.get("rsa_public_key", ""));
        FRouter.init(this);
    }

    /** The account that logged in, kept while the app runs (login sets it). */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** True in the app's side processes (e.g. "<package>:push"), which need none of the app's set-up. */
    protected boolean shouldSkipInit(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        // Finds this process by pid and compares its name with the package name: a process named
        // "<package>:push" differs and gives true, while the main process gives false, as do an
        // unavailable process list or a pid that is not found.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return !context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
