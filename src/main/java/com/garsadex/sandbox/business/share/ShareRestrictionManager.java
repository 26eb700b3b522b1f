/*
 * Builds this process's share restriction on the first getInstance. It reads the share config and
 * creates one ShareRestriction from its mode and a copy of its allowed target packages. Only if
 * the config's hook flag is on does it install the activity-manager and package-manager hookers
 * and wrap them and the Instrumentation stub in three business proxies. initBusiness then lets
 * each proxy register its method hooks. onConfigUpdated pushes the current config into the
 * restriction before telling the proxies. The proxies call back here for intent stamping and for
 * the chooser's activity info.
 */
package com.garsadex.sandbox.business.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.business.share.compat.ParceledListSlice;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.config.Config;
import com.garsadex.sandbox.config.ShareConfig;
import com.garsadex.sandbox.stub.activity.ActivityManagerStub;
import com.garsadex.sandbox.stub.instrument.InstrumentationStub;
import com.garsadex.sandbox.stub.packge.PackageManagerStub;
import com.garsadex.sdk.utils.SFLogN;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Share restriction of this app: hooks the activity manager (outgoing starts are stamped with
 * this package), the package manager (the apps offered for an intent are filtered) and the
 * Instrumentation (incoming starts from apps not allowed are turned away), all deciding through
 * one ShareRestriction under the "share_restriction" config.
 */
public class ShareRestrictionManager extends BaseBusiness {
    private static final String TAG = "ShareRestrictionManager";
    private static final ComponentName RESOLVER_ACTIVITY =
            new ComponentName("android", "com.android.internal.app.ResolverActivity");
    private static final ComponentName DOCUMENTS_ACTIVITY =
            new ComponentName("com.android.documentsui", "com.android.documentsui.DocumentsActivity");

    private static ShareRestrictionManager sInstance;

    private final Context mContext;
    private final ShareConfig mConfig;
    private final ShareRestriction mShareRestriction;
    /**
     * Stays empty when the hook flag is off, so initBusiness then does nothing and onConfigUpdated
     * only updates mShareRestriction.
     */
    private final List<BaseBusiness> mProxies = new ArrayList<>();
    /**
     * Built once by getmyResolverActivityInfo and reused after that.
     */
    private ResolveInfo mResolverInfo;

    private ShareRestrictionManager() {
        mContext = SandboxManager.getContext();
        mConfig = (ShareConfig) ConfigManager.getConfig(Config.CONFIG_SHARE_RESTRICTION);
        // The restriction gets a snapshot, because getAllowShareToPackages returns a copy; later
        // white-list changes reach it only through onConfigUpdated.
        mShareRestriction = new ShareRestriction(mContext, mConfig.getMode(),
                new HashSet<>(mConfig.getAllowShareToPackages()));
        // Returning here leaves no hooks and no proxies, though the restriction and the final
        // fields are already set.
        if (!mConfig.isHookEnabled()) {
            SFLogN.warn(TAG, "share restriction hook invalid by config");
            return;
        }
        ActivityManagerStub activityManagerStub = ActivityManagerStub.initHooker();
        // A failed install is only logged; the proxies are added either way.
        if (!installHooker(activityManagerStub)) {
            SFLogN.error(TAG, "hook activity manager failed");
        }
        PackageManagerStub packageManagerStub = PackageManagerStub.initHooker();
        if (!installHooker(packageManagerStub)) {
            SFLogN.error(TAG, "hook package manager failed");
        }
        mProxies.add(new ActivityManagerBusinessProxy(activityManagerStub, this));
        mProxies.add(new PackageManagerBusinessProxy(packageManagerStub, mShareRestriction, this));
        // installHooker returns null when it cannot install, and the proxy receives whatever it
        // returns.
        mProxies.add(new InstrumentBusinessProxy(InstrumentationStub.installHooker(), mShareRestriction));
    }

    public static synchronized ShareRestrictionManager getInstance() {
        if (sInstance == null) {
            sInstance = new ShareRestrictionManager();
        }
        return sInstance;
    }

    @Override
    public void initBusiness() {
        for (BaseBusiness proxy : mProxies) {
            proxy.initBusiness();
        }
    }

    @Override
    public void onConfigUpdated() {
        // Runs before the proxies are told, so they see the new mode and list when they react.
        mShareRestriction.updateShareCofnig(mConfig);
        for (BaseBusiness proxy : mProxies) {
            proxy.onConfigUpdated();
        }
    }

    /**
     * Stamps an outgoing intent the restriction inspects with this package, so the receiving
     * sandboxed app can tell who sends it.
     */
    public Intent modifyIntentIfNeeded(Intent intent) {
        // Null intents and intents the restriction does not inspect pass unchanged; the same
        // object is returned, changed in place when stamped.
        if (intent != null && mConfig.isEnabled() && mShareRestriction.shouldInspectOutgoing(intent)) {
            CallingPackageHelper.putCallingPackageIntoIntent(intent, mContext.getPackageName());
        }
        return intent;
    }

    /**
     * IPackageManager.queryIntentActivities returns a ParceledListSlice from API 24 on.
     */
    public boolean isUseParceledListSlice() {
        // Needs both the API level and the resolved mirror class; if ParceledListSlice.CLASS is
        // null the answer is false even on API 24 or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ParceledListSlice.CLASS != null;
    }

    public ComponentName getResolverActivityComp() {
        return RESOLVER_ACTIVITY;
    }

    public ComponentName getDocumentsActivityComp() {
        return DOCUMENTS_ACTIVITY;
    }

    /**
     * The chooser to answer with when several apps may take an intent.
     */
    public synchronized ResolveInfo getmyResolverActivityInfo() {
        // Synchronised so two threads never both build it; every call after the first returns the
        // same object.
        if (mResolverInfo == null) {
            ResolveInfo info = new ResolveInfo();
            try {
                info.activityInfo = mContext.getPackageManager().getActivityInfo(RESOLVER_ACTIVITY, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // When the package manager does not know the component, a minimal ActivityInfo is
                // built from the component's names, with an ApplicationInfo, so that
                // activityInfo.applicationInfo.packageName still reads "android".
                info.activityInfo = new ActivityInfo();
                info.activityInfo.packageName = RESOLVER_ACTIVITY.getPackageName();
                info.activityInfo.name = RESOLVER_ACTIVITY.getClassName();
                info.activityInfo.applicationInfo = new ApplicationInfo();
                info.activityInfo.applicationInfo.packageName = RESOLVER_ACTIVITY.getPackageName();
            }
            mResolverInfo = info;
        }
        return mResolverInfo;
    }
}
