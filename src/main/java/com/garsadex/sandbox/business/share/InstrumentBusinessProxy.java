/*
 * Hooks Instrumentation so that each activity can be swapped for another class just before it is
 * created. The newActivity proxy first handles H5 shortcut intents: an unpublished app goes to
 * DisallowShareActivity, and OAuth2-enabled ones get extra info added. Then, when sharing
 * restriction is on and the incoming Intent needs inspection, a disallowed calling package also
 * goes to DisallowShareActivity. Otherwise the class may be redirected to the configured target
 * unless it extends a no-redirect class. The callActivityOnCreate proxy hands each created
 * activity to a callback from ShareConfig. Redirect settings are read at construction and re-read
 * by onConfigUpdated.
 */
package com.garsadex.sandbox.business.share;

import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.business.share.shortcututils.OAuth2Info;
import com.garsadex.sandbox.business.share.shortcututils.ShortcutIntentChecker;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.common.Preconditions;
import com.garsadex.sandbox.config.ShareConfig;
import com.garsadex.sandbox.stub.instrument.InstrumentationStub;
import com.garsadex.sandbox.ui.DisallowShareActivity;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

class InstrumentBusinessProxy extends BaseBusiness {
    static final String LAUNCH_FROM_EASYAPP = "EasyApp.LaunchFromEasyApp";

    private static final String TAG = "InstrumentBusinessProxy";

    private InstrumentationStub mInstrumentationStub;
    private ShareRestriction mShareRestriction;
    private String mTargetActivity;
    private String mDisallowShareActivity;

    /**
     * May be null; the constructor then keeps the defaults below, with redirect off and an empty
     * no-redirect list.
     */
    private ShareConfig mConfig;
    private boolean mActivityRedirectEnabled = false;
    /**
     * Names of classes whose subclasses are never redirected; on config update it is cleared and
     * refilled rather than replaced, so the proxy always iterates this same list object.
     */
    private List<String> mNoRedirectActivities = new ArrayList<>();
    private IBinder mUserActivityToken;
    private boolean mSaveUserActivityToken = false;

    public InstrumentBusinessProxy(InstrumentationStub instrumentationStub, ShareRestriction shareRestriction) {
        mInstrumentationStub = instrumentationStub;
        mShareRestriction = shareRestriction;
        // The share_restriction entry must be a ShareConfig, or this cast throws.
        mConfig = (ShareConfig) ConfigManager.getConfig("share_restriction");
        if (mConfig != null) {
            // 是否需要Activity的跳转
            mActivityRedirectEnabled = mConfig.isActivityRedirectEnabled();
            // 跳转的目标Activity
            mTargetActivity = mConfig.getRedirectActivityName();
            // 禁止分享时使用的Activity
            mDisallowShareActivity = mConfig.getDisAllowActivityName();
            mNoRedirectActivities.addAll(mConfig.getNoRedirectActivities());
        }
        SFLogN.info(TAG, "newActivity method hooked in Instrument class,config { "
                + " mActivityRedirectEnabled = " + mActivityRedirectEnabled
                + " mTargetActivity = " + (TextUtils.isEmpty(mTargetActivity) ? "" : mTargetActivity)
                + " mDisallowShareActivity = " + (TextUtils.isEmpty(mDisallowShareActivity) ? "" : mDisallowShareActivity)
                + " }");
    }


    private void hookCallActivityOnCreate() {
        if (mInstrumentationStub != null) {
            mInstrumentationStub.addMethodProxy(new MethodProxy() {
                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    SFLogN.debug(TAG, getMethodName() + " hooked");

                    // args[0] is the newly created activity; the callback runs before super.call,
                    // so it sees the activity before its onCreate runs.
                    Activity activity = (Activity) args[0];
                    // callback 由 ShareConfig 提供
                    ShareConfig.SaveUserActivityTokenCallback callback = mConfig.getSaveUserActivityTokenCallback();
                    if (callback != null) {
                        SFLogN.info(TAG, "call onSaveUserActivityToken: " + activity);
                        callback.onSaveUserActivityToken(activity);
                    }

                    return super.call(proxy, method, args);
                }

                @Override
                public boolean isEnable() {
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName() {
                    return "callActivityOnCreate";
                }
            });
        }
    }


    private void hookNewActivity() {
        if (mInstrumentationStub != null) {
            mInstrumentationStub.addMethodProxy(new MethodProxy() {
                @Override
                public String getMethodName() {
                    return "newActivity";
                }

                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    SFLogN.debug(TAG, getMethodName() + " hooked");
                    // args[0] 当前Activity的类加载器
                    // args[1] 从应用中将要新加载的类名，即替换目标
                    // args[2] activity 的intent 对象
                    ClassLoader classLoader = (ClassLoader) args[0];
                    String className = (String) args[1];
                    Intent intent = (Intent) args[2];

                    OAuth2Info oAuth2Info;
                    String h5Intent;
                    // The H5 checks run before the share check and apply whether or not the share
                    // config is enabled.
                    if (ShortcutIntentChecker.getInstance().isH5ShortcutIntent(intent)) {
                        h5Intent = ShortcutIntentChecker.getInstance().getAppIdFromH5Intent(intent);
                        if (!TextUtils.isEmpty(h5Intent)) {
                            // An unpublished H5 app skips every later check: the calling-package
                            // extra is stripped and DisallowShareActivity is created in place of
                            // the requested class.
                            if (ShortcutIntentChecker.getInstance().isH5UnPublished(h5Intent)) {
                                homePageAnalyse(intent);
                                return callNext(proxy, method, args, className,
                                        DisallowShareActivity.class.getName(), intent);
                            }
                            oAuth2Info = ShortcutIntentChecker.getInstance().getOAuth2Info(h5Intent);
                            if (oAuth2Info != null && oAuth2Info.enable) {
                                SFLogN.info(TAG, "is oauth2 h5,need modify intent");
                                // addOAuth2Info edits the same Intent object that callNext later
                                // puts back into args[2], so the created activity receives the
                                // added info.
                                ShortcutIntentChecker.getInstance().addOAuth2Info(intent, oAuth2Info);
                            }
                        }
                    }

                    // All three conditions must hold before the calling package is checked; a null
                    // mShareRestriction skips the share check entirely.
                    if (mConfig.isEnabled()
                            && mShareRestriction != null
                            && mShareRestriction.shouldInspectIncoming(intent)) {

                        // Reads the tag stored through CallingPackageHelper; when the tag is
                        // absent this is null, and allowLaunchedFrom decides what a null package
                        // means.
                        String callingPackage = CallingPackageHelper.getCallingPackageFromIntent(intent);
                        if (!mShareRestriction.allowLaunchedFrom(callingPackage)) {
                            homePageAnalyse(intent);
                            return callNext(proxy, method, args, className,
                                    DisallowShareActivity.class.getName(), intent);
                        }
                    }

                    String targetClassName = className;
                    // 需要跳转Activity，判断是否跳转
                    if (mActivityRedirectEnabled && mTargetActivity != null) {
                        // The class is loaded so each no-redirect entry can be tested with
                        // isAssignableFrom, which also matches subclasses. For example, with one
                        // entry naming a base activity class, any activity extending it keeps its
                        // own name while every other activity becomes mTargetActivity.
                        Class<?> clazz = classLoader.loadClass(className);
                        boolean noRedirect = false;
                        for (String noRedirectClazzName : mNoRedirectActivities) {
                            try {
                                Class<?> noRedirectClazz = classLoader.loadClass(noRedirectClazzName);
                                if (noRedirectClazz.isAssignableFrom(clazz)) {
                                    noRedirect = true;
                                    break;
                                }
                            } catch (Exception e) {
                                SFLogN.error(TAG, "newActivity method mNoRedirectActivities loadClass failed", e);
                            }
                        }
                        if (!noRedirect) {
                            targetClassName = mTargetActivity;
                        }
                    }

                    // The calling-package tag is stripped on every path that reaches callNext, so
                    // the activity is created with an Intent that no longer carries it.
                    homePageAnalyse(intent);
                    return callNext(proxy, method, args, className, targetClassName, intent);
                }

                private void homePageAnalyse(Intent intent) {
                    CallingPackageHelper.removeCallingPackageFromIntent(intent);
                }


                // 委托给原版NewActivity实现
                private Object callNext(Object proxy, Method method, Object[] args, String className,
                        String targetClassName, Intent intent) throws Throwable {
                    SFLogN.info(TAG, "new activity " + className + " to " + targetClassName);
                    // Writes the chosen class name over args[1], so the original newActivity
                    // builds that class instead of the requested one; checkNotNull guards the name
                    // with the given message.
                    args[1] = Preconditions.checkNotNull(targetClassName, "Target class must not be null.");
                    args[2] = intent;
                    return super.call(proxy, method, args);
                }

                @Override
                public boolean isEnable() {
                    // Always enabled, unlike the other proxies, so the H5 and share checks cannot
                    // be switched off through the method config.
                    return true;
                }
            });
        }
    }

    private void saveUserActivityTokenIfNeeded(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.getBooleanExtra(LAUNCH_FROM_EASYAPP, false)) {
            try {
                Field tokenField = Activity.class.getDeclaredField("mToken");
                mUserActivityToken = (IBinder) tokenField.get(activity);
            } catch (Exception e) {
                SFLogN.error(TAG, "Cannot get Activity Token", e);
            }
        }
    }

    @Override
    public void initBusiness() {
        hookNewActivity();
        hookCallActivityOnCreate();
    }

    @Override
    public void onConfigUpdated() {
        SFLogN.info(TAG, "onConfigUpdated: " + mConfig);
        if (mConfig != null) {
            // 是否需要Activity的跳转
            mActivityRedirectEnabled = mConfig.isActivityRedirectEnabled();
            // 跳转的目标Activity
            mTargetActivity = mConfig.getRedirectActivityName();
            // 禁止分享时使用的Activity
            mDisallowShareActivity = mConfig.getDisAllowActivityName();

            // Cleared before refilling so that names dropped from the config stop exempting
            // activities.
            mNoRedirectActivities.clear();
            mNoRedirectActivities.addAll(mConfig.getNoRedirectActivities());

            // Checked on every config update; restoreHooker tries to put the hook back, and a
            // failure is only logged, with no further retry here.
            if (!mInstrumentationStub.isInjectSuccess()) {
                // hook 可能被应用替换，尝试重新注入
                SFLogN.warn2(TAG, "mInstrumentationStub need reinject",
                        "maybe our hook of mInstrumentationStub is replaced by user's app");
                if (!mInstrumentationStub.restoreHooker()) {
                    SFLogN.warn2(TAG, "mInstrumentationStub restoreHooker failed",
                            "maybe our hook of mInstrumentationStub is replaced by user's app more than once");
                }
            }
        } else {
            SFLogN.error2(TAG, "onConfigUpdated do nothing", "mConfig is null");
        }
    }
}
