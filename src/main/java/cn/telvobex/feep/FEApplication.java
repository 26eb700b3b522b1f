/*
 * Starts up the app process. onCreate wires the shared FeepCore services, the database, kick
 * handling and error handlers, and the class also holds app-wide state such as the current user,
 * the policy flag and notification data. One ActivityTracker serves as both the lifecycle callback
 * and the FeepCore logger, so the later backToLogin and finishAll calls go through it. An uncaught
 * crash schedules a relaunch of the login screen and then ends the process.
 */
package cn.telvobex.feep;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.List;

import cn.telvobex.android.library.utility.LogUtils;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.DarkModeUtils;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.dialog.model.PromptMessage;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.notification.NotificationMessage;
import cn.telvobex.feep.main.modules.ModuleRegistry;
import cn.telvobex.feep.protocol.BaseApplication;
import cn.telvobex.feep.protocol.ActivityTracker;
import cn.telvobex.feep.protocol.ProtocolAdapter;
import cn.telvobex.feep.protocol.ProtocolProvider;
import cn.telvobex.feep.protocol.RequestProtocol;

import com.hyphenate.chatui.model.EmNotifierBean;
import com.raizlabs.android.dbflow.config.FlowManager;

import io.reactivex.plugins.RxJavaPlugins;

public class FEApplication extends BaseApplication implements Thread.UncaughtExceptionHandler {

    /**
     * This flag lives only in memory, so it starts false in each process; the persisted
     * "agree_policy" preference is read separately in onCreate.
     */
    private boolean policyAgreed = false;
    /**
     * 环信数据
     */
    private static EmNotifierBean notifierBean;

    public static EmNotifierBean getNotifierBean() {
        return notifierBean;
    }

    public static void setNotifierBean(EmNotifierBean bean) {
        notifierBean = bean;
    }

    public static FEApplication getInstance() {
        return instance;
    }

    /**
     * Set at the start of onCreate, before the skip check, so getInstance returns null only until
     * then.
     */
    private static FEApplication instance;

    /**
     * Finds this process's name by matching the current pid against the running processes; it
     * returns null for a null context or when nothing matches.
     */
    private static String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 用户被踢了
     */
    private void handleKick(boolean kicked, boolean outLineTime, String errMsg) {
        LogUtils.hideLoading();

        if (!kicked) {
            if (!TextUtils.isEmpty(errMsg)) {
                // Non-kick errors whose text contains "500" are dropped silently. Other non-empty
                // messages become a toast, and an empty message shows nothing.
                if (errMsg.contains("500")) {
                    return;
                }
                ToastUtils2.show(errMsg);
            }
            return;
        }
        // 没有错误信息时使用默认的提示文字
        String content = TextUtils.isEmpty(errMsg) ? CollectionUtils.getString(2131821728) : errMsg;
        PromptMessage promptMessage = new PromptMessage(content, true);
        // The prompt is saved as JSON under "user_kick_prompt" before backToLogin is called, so it
        // is already stored when the tracker returns to login.
        PreferenceUtils.put("user_kick_prompt", JsonUtils.getInstance().toJson(promptMessage));

        FeepCore.getLogger().backToLogin(outLineTime);
    }

    private UserInfo userInfo;
    public static NotificationMessage notificationMessage;

    public void setKeepAlive(boolean keepAlive) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // When shouldSkipInit returns true, none of the setup below runs in this process.
        if (shouldSkipInit(this))
            return;

        FeepCore.setContext(this);
        // the theme chosen on the dark-mode screen, which restarts the app to apply it
        DarkModeUtils.applyNightMode();
        Thread.setDefaultUncaughtExceptionHandler(this);

        FeatureSwitch.getInstance().init(this, new ModuleRegistry(this));

        FeepCore.setServiceProvider(new RequestProtocol());
        // The same tracker is registered for activity callbacks and installed as the logger, so
        // the logger calls in handleKick and uncaughtException reach it.
        ActivityTracker tracker = new ActivityTracker();
        this.registerActivityLifecycleCallbacks(tracker);
        FeepCore.setLogger(tracker);
        FeepCore.setSettings(new ProtocolAdapter());
        FeepCore.setTracker(new ProtocolProvider());

        FlowManager.init(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
            builder.detectFileUriExposure();

        // Routes each kick or error report from the network layer to handleKick.
        AppEnvironment.setOnKickListener((kicked, outLineTime, errMsg) -> handleKick(kicked, outLineTime, errMsg));
        if (PreferenceUtils.get("agree_policy", false)) {
            setWebViewDataSuffix(this);
        }
        RxJavaPlugins.setErrorHandler(throwable -> throwable.printStackTrace());
    }

    public static void setWebViewDataSuffix(Context context) {
        // On API 28 and above, any process whose name differs from the package name gets its own
        // WebView data directory suffix, because Android does not let several processes share one
        // WebView data directory.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = getProcessName(context);// 获取当前进程名
            if (!context.getPackageName().equals(processName)) {// 判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);// 设置 WebView 数据目录
            }
        }
    }

    public int getNotificationBadge() {
        return PreferenceUtils.get("notification_badge", 0);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isPolicyAgreed() {
        return policyAgreed;
    }

    /**
     * 保存通知角标数量
     *
     * @param notification_badge 角标数量
     */
    public void setNotificationBadge(int notification_badge) {
        // The count is stored in preferences so it outlasts the process; getNotificationBadge
        // returns 0 until it is set.
        PreferenceUtils.put("notification_badge", notification_badge);
    }

    public void setPolicyAgreed(boolean policyAgreed) {
        this.policyAgreed = policyAgreed;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while logging or scheduling the restart is swallowed, so the process is
        // still ended.
        try {
            ex.printStackTrace();
            Logger.error(ex);
            Intent intent = new Intent(getApplicationContext(), NewLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                    intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The RTC alarm fires the one-shot login intent about 1000 ms after the crash, by
            // which time this process is gone.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                    restartIntent); // 1秒钟后重启应用
        } catch (Exception e) {

        }

        // Activities are closed through the logger before the process kills itself and exits with
        // status 1.
        FeepCore.getLogger().finishAll();

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        System.gc();

    }
}
