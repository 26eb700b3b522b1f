/*
 * Decides whether the sandboxed app may start other packages or be started by them, and which
 * intents get inspected at all. The constructor builds a default share-to list from the resolved
 * settings and launcher packages plus fixed package names, fills a fixed share-from list, and asks
 * VpnService for its consent intent. allowLaunchTo and allowLaunchedFrom combine the FLAG_* bits
 * in mAccessFlags with these lists, the system-app flag and a secure-app check that reads the
 * share config and the EMM white list. isUsingSystemFeature runs an intent through a chain of
 * private matchers, and shouldInspectOutgoing and shouldInspectIncoming exempt specific intents
 * from inspection. updateShareCofnig replaces the flags and the share-to list at runtime, and the
 * secure-app check reads the config only after that call.
 */
package com.garsadex.sandbox.business.share;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.business.file.jni.CryptoFilesManager;
import com.garsadex.sandbox.common.utils.AppRecognizeUtils;
import com.garsadex.sandbox.common.utils.SFIsolateUtils;
import com.garsadex.sandbox.config.ShareConfig;
import com.garsadex.sdk.appstore.AppStore;
import com.garsadex.sdk.utils.SFLogN;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareRestriction {
    private static final String TAG = "ShareRestriction";
    public static final String SECURITY_EMAIL_PACKAGE_NAME ="com.securemail";
    /**
     * shouldInspectOutgoing skips an intent whose extras map this key to this same string as its
     * value.
     */
    public static final String OPNE_IMAGE = "securityEamilOpenImage";// 用于判断邮箱打开附件
    public static final String EMAIL_STARTUP_ACTION="email_startup_action";
    public static final String EMAIL_SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    private static final String ACTION_KEYCHAIN_CHOOSER = "com.android"
        + ".keychain.CHOOSER";
    private static final String ACTION_IMAGE_CROP = "com.android.camera.action.CROP";
    public static final String ACTION_OPEN_EXTERNAL_DIRECTORY =
        "android.os.storage.action.OPEN_EXTERNAL_DIRECTORY";
    private static final String ACTION_HUAWEI_FULL_SCREEN = "com.huawei.intent.action.HwChangeButton";
    private static final String ACTION_REQUEST_PERMISSIONS="android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String ACTION_MEIZU_NOTIFICATION="com.flyme.permission.intent.action.notification";
    private final Context mContext;
    private final PackageManager mPackageManager;
    private final String mMyPackageName;
    /**
     * Bit set built from the FLAG_* constants below; it is replaced wholesale by config.getMode()
     * in updateShareCofnig.
     */
    private int mAccessFlags;
    /**
     * Holds the defaults plus the caller's or config's list, and is cleared and rebuilt on each
     * config update.
     */
    private Set<String> mAllowShareToPackages;
    /**
     * Filled once in the constructor; updateShareCofnig never changes it.
     */
    private final Set<String> mAllowShareFromPackages;
    /**
     * Each flag is a distinct bit, so they combine by OR: for example 1 | 4 = 5 lets allowLaunchTo
     * return true for every package.
     */
    public static final int FLAG_CAN_SHARE_TO_PERSONAL_APP = 1;
    public static final int FLAG_CAN_RECEIVE_FROM_PERSONAL_APP = 2;
    public static final int FLAG_CAN_SHARE_TO_SECURE_APP = 4;
    public static final int FLAG_CAN_RECEIVE_FROM_SECURE_APP = 8;
    /**
     * Null when VpnService.prepare reports that consent is already granted or when the call threw;
     * shouldInspectOutgoing retries it while it stays null.
     */
    private Intent mVpnIntent;
    /**
     * Created on the first outgoing check on API 21 or above and reused afterwards.
     */
    private Intent mScreenCaptureIntent = null;
    /**
     * Kept apart from mAllowShareToPackages so that updateShareCofnig can restore the defaults
     * after clearing that set.
     */
    private Set<String> mDefaultAllowShareToPackages = new HashSet<>();
    /**
     * Null until updateShareCofnig is called, so isSecureApp skips the config lookup before then.
     */
    private ShareConfig mConfig;

    public ShareRestriction(Context context, int accessFlags,
            Set<String> allowedShareToPackages) {
        mContext = context;
        mAccessFlags = accessFlags;
        mPackageManager = context.getPackageManager();
        mMyPackageName = context.getPackageName();
        mAllowShareToPackages = new HashSet<String>();
        mAllowShareFromPackages = new HashSet<String>(8);
        // The settings package is resolved once and used for both lists; it is skipped when no
        // activity handles the settings action.
        String firstPackage = resolveSettingsPackage();
        if (null != firstPackage) {
            mDefaultAllowShareToPackages.add(firstPackage);
        }
        String launcherPackageName = resolveLauncherPackage();
        if (null != launcherPackageName) {
            mDefaultAllowShareToPackages.add(launcherPackageName);
        }
        mDefaultAllowShareToPackages.add("com.garsadex.vpn.client.awork.std");
        mDefaultAllowShareToPackages.add("com.garsadex.vpn.client.awork");
        // Defaults go in before the caller's set, and the HashSet collapses duplicates;
        // allowedShareToPackages must not be null, because addAll throws on a null collection.
        mAllowShareToPackages.addAll(mDefaultAllowShareToPackages);
        mAllowShareToPackages.addAll(allowedShareToPackages);
        mAllowShareFromPackages.add("com.garsadex.vpn.client.awork.std");
        mAllowShareFromPackages.add("com.garsadex.vpn.client.awork");
        mAllowShareFromPackages.add("com.garsadex.vpn.client.phone");
        mAllowShareFromPackages.add("com.garsadex.vpn.client.tablet");
        mAllowShareFromPackages.add("com.android.systemui");
        if (null != firstPackage) {
            mAllowShareFromPackages.add(firstPackage);
        }
        mAllowShareFromPackages.add("com.miui.securitycenter");
        // prepare returns an intent only while the user still has to grant VPN consent; any
        // exception is swallowed so that construction never fails here.
        try {
            mVpnIntent = VpnService.prepare(context);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * True when any of the three message extras is present with a non-null value; a null bundle
     * gives false.
     */
    private boolean checkMessageData(Bundle dataBundle) {
        if (dataBundle == null) {
            return false;
        }
        return (dataBundle.get("sms_body") != null
            || dataBundle.get("address") != null || dataBundle
            .get("subject") != null);
    }

    /**
     * Takes the first activity returned by the package manager for the intent, limited to
     * activities that accept CATEGORY_DEFAULT, and returns null when nothing resolves.
     */
    private String findDefaultPackageFor(Intent in) {
        List<ResolveInfo> resolveInfos = mPackageManager.queryIntentActivities(
                in, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfos.isEmpty()) {
            return null;
        }
        ResolveInfo resolveInfo = resolveInfos.get(0);
        return resolveInfo.activityInfo.packageName;
    }

    /**
     * Checks the config's share-from set first, then the EMM white list, where a match on either
     * the app id from AppStore or the raw package name counts.
     */
    private boolean isSecureApp(String packageName) {

        if (mConfig != null) {
            Set<String> allowShareFromPackages = mConfig.getAllowShareFromPackages();
            if (allowShareFromPackages != null && allowShareFromPackages.contains(packageName)) {
                return true;
            }
        }
        ArrayList<String> EmmWhiteList = ConfigManager.getEmmWhiteAppList();
        SFLogN.info(TAG, "whiteAppList size :" + EmmWhiteList.size());
        String appId = AppStore.getInstance().getAppIdByPackageName(packageName);
        SFLogN.debug(TAG, "packageName: " + packageName + ", appId: " + appId);
        if (EmmWhiteList.contains(appId) || EmmWhiteList.contains(packageName)) {
            SFLogN.info(TAG, "isSecureApp---" + packageName);
            return true;
        }
        return false;
    }

    /**
     * Reads FLAG_SYSTEM from the installed ApplicationInfo; a package that is not installed counts
     * as not a system app.
     */
    private boolean isSystemApp(String packageName) {
        try {
            ApplicationInfo applicationInfo = mPackageManager.getApplicationInfo(
                    packageName, 0);
            return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Matches VIEW or INSTALL_PACKAGE carrying a data URI and the APK MIME type, compared
     * case-insensitively; an intent without data never matches.
     */
    private boolean isUsingSystemAppInstall(Intent in) {
        String action = in.getAction();
        Uri dataUri = in.getData();
        if (dataUri == null) {
            return false;
        }
        if (("android.intent.action.VIEW".equals(action) || Intent.ACTION_INSTALL_PACKAGE
            .equals(action))) {
            String dataType = in.getType();
            SFLogN.info(TAG,"MIME type of this Intent: " + dataType);
            if ("application/vnd.android.package-archive".equalsIgnoreCase(dataType)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean isUsingSystemAppMarket(Intent in) {
        String action = in.getAction();
        Uri dataUri = in.getData();
        if (dataUri == null) {
            return false;
        }

        if ("android.intent.action.VIEW".equals(action)) {
            String scheme = dataUri.getScheme();
            SFLogN.info(TAG,"Scheme of this URI: " + scheme);
            return "market".equalsIgnoreCase(scheme);
        }

        return false;
    }
    /**
     * Matches DELETE with a package: URI, for example package:com.example.app; other schemes or a
     * missing scheme give false.
     */
    private boolean isUsingSystemAppUninstall(Intent in) {
        String action = in.getAction();
        Uri dataUri = in.getData();
        if (dataUri == null) {
            return false;
        }

        if ("android.intent.action.DELETE".equals(action)) {
            String scheme = dataUri.getScheme();
            return null != scheme && scheme.equalsIgnoreCase("package");
        }
        return false;
    }
    /**
     * An INSERT counts only when this app's own package is recognized as the secure mail client;
     * it then needs either the calendar events content URI or the event directory MIME type.
     */
    private boolean isUsingSystemCalendar(Intent in) {
        String action = in.getAction();
        if ("android.intent.action.INSERT".equals(action)) {
            if (!AppRecognizeUtils.isSecureMail(mMyPackageName)) {
                return false;
            }
            Uri dataUri = in.getData();
            if (CalendarContract.Events.CONTENT_URI.equals(dataUri)) {
                return true;
            }

            return "vnd.android.cursor.dir/event".equalsIgnoreCase(in
                .getType());
        }

        return false;
    }


    /**
     * DIAL and CALL match with any data, while VIEW matches only when a tel: URI is attached.
     */
    private boolean isUsingSystemCall(Intent in) {
        String action = in.getAction();

        if ("android.intent.action.DIAL".equals(action)
                || "android.intent.action.CALL".equals(action)) {
            return true;
        } else if ("android.intent.action.VIEW".equals(action)) {
            Uri dataUri = in.getData();
            if (dataUri != null) {
                String scheme = dataUri.getScheme();
                return "tel".equalsIgnoreCase(scheme);
            }
        }

        return false;
    }

    /**
     * SET_TIMER is accepted only from API 19, while SET_ALARM matches on every level.
     */
    private boolean isUsingSystemClock(Intent in) {
        String action = in.getAction();
        // API level 19 or above
        if (Build.VERSION.SDK_INT >= 19) {
            if ("android.intent.action.SET_TIMER".equals(action)) {
                return true;
            }
        }
        return "android.intent.action.SET_ALARM".equals(action);
    }

    /**
     * PICK, INSERT or EDIT match by the contact directory type, or by a data URI whose text
     * contains the contacts authority anywhere.
     */
    private boolean isUsingSystemContact(Intent in) {
        String action = in.getAction();
        if ("android.intent.action.PICK".equals(action)
                || "android.intent.action.INSERT".equals(action)
                || "android.intent.action.EDIT".equals(action)) {
            if ("vnd.android.cursor.dir/contact".equals(in.getType())) {
                return true;
            }
            Uri dataUri = in.getData();
            if (dataUri == null) {
                return false;
            }
            if (dataUri.toString().contains("com.android.contacts")) {
                return true;
            }
        }

        return false;
    }

    private boolean isUsingSystemKeychain(Intent in) {
        String action = in.getAction();
        if (ACTION_KEYCHAIN_CHOOSER.equals(action)) {
            return true;
        }
        return false;
    }

    /**
     * Three branches by action: SEND, then SENDTO or SEND_MULTIPLE, then VIEW; any other action
     * gives false.
     */
    private boolean isUsingSystemMessage(Intent in) {
        String action = in.getAction();
        Bundle extData = in.getExtras();
        Uri dataUri = in.getData();

        if (Intent.ACTION_SEND.equals(action)) {
            if (checkMessageData(extData)) {
                return true;
            }

            // An explicit package takes precedence, and the component's package is consulted only
            // when no package is set.
            String pkgName = in.getPackage();
            ComponentName cName = in.getComponent();
            if (!TextUtils.isEmpty(pkgName)) {
                if (pkgName.equalsIgnoreCase("com.android.mms")) {
                    return true;
                }
            } else if (cName != null) {
                pkgName = cName.getPackageName();
                if (!TextUtils.isEmpty(pkgName)
                        && pkgName.equalsIgnoreCase("com.android.mms")) {
                    return true;
                }
            }
        }

        // Here any plain-text type also counts, so SENDTO with text/plain is treated as messaging
        // even without an sms URI or message extras.
        if (Intent.ACTION_SENDTO.equals(action)
                || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            // check the data item
            if (checkMessageData(dataUri)) {
                return true;
            }
            if (checkMessageData(extData)) {
                return true;
            }
            return "text/plain".equalsIgnoreCase(in.getType())
                    || "vnd.android-dir/mms-sms".equalsIgnoreCase(in.getType());
        }

        // VIEW matches on a message scheme, message extras, or the mms-sms directory type, but not
        // on text/plain.
        if (Intent.ACTION_VIEW.equals(action)) {
            if (checkMessageData(dataUri)) {
                return true;
            }
            if (checkMessageData(extData)) {
                return true;
            }

            return "vnd.android-dir/mms-sms".equalsIgnoreCase(in.getType());
        }

        return false;
    }

    private boolean isUsingSystemSearch(Intent in) {
        String action = in.getAction();
        return Intent.ACTION_WEB_SEARCH.equals(action)
                || Intent.ACTION_SEARCH.equals(action);
    }

    private boolean isUsingSystemSetting(Intent in) {
        String action = in.getAction();
        return "android.settings.SETTINGS".equals(action);
    }

    /**
     * GET_CONTENT counts only while domain file encryption is enabled; otherwise file picking is
     * not reported as a system feature.
     */
    private boolean isUsingSystemFileManager(Intent in) {
        if (! CryptoFilesManager.getInstance().isEnableDomainFile()) {
            return false;
        }

        String action = in.getAction();
        return Intent.ACTION_GET_CONTENT.equals(action);
    }

    /**
     * Resolves the default home activity, so the current launcher ends up in the default share-to
     * list.
     */
    private String resolveLauncherPackage() {
        Intent in = new Intent(Intent.ACTION_MAIN);
        in.addCategory(Intent.CATEGORY_HOME);
        in.addCategory(Intent.CATEGORY_DEFAULT);
        return findDefaultPackageFor(in);
    }

    private String resolveSettingsPackage() {
        Intent in = new Intent("android.settings.SETTINGS");
        return findDefaultPackageFor(in);
    }


    /**
     * Checks run in order: own package, both share-to bits set, explicit allow-list, system app,
     * then the secure-app check. For example, with flags 1, a secure app that is not listed or
     * system gets false because bit 4 is clear; an isolation rule can deny even when bit 4 is set.
     */
    public boolean allowLaunchTo(String packageName, boolean isSystem) {
        if (mMyPackageName.equals(packageName)) {
            return true;
        }
        if ((mAccessFlags & FLAG_CAN_SHARE_TO_PERSONAL_APP) != 0
                && (mAccessFlags & FLAG_CAN_SHARE_TO_SECURE_APP) != 0) {
            return true;
        }
        if (mAllowShareToPackages.contains(packageName)) {
            return true;
        }
        // 允许分享所有系统应用
        if (isSystem && isSystemApp(packageName)) {
            return true;
        }
        if (isSecureApp(packageName)) {
            if (SFIsolateUtils.needIsolateForEvent(SFIsolateUtils.IsolateEvent.ISOLATE_EVENT_SHARE_OUT,
                    packageName)) {
                return false;
            }
            return (mAccessFlags & FLAG_CAN_SHARE_TO_SECURE_APP) != 0;
        }
        return (mAccessFlags & FLAG_CAN_SHARE_TO_PERSONAL_APP) != 0;
    }

    /**
     * Mirrors allowLaunchTo with the receive bits 2 and 8. A null or empty sender is allowed, and
     * there is neither a system-app check nor an isolation check on this side.
     */
    public boolean allowLaunchedFrom(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return true;
        }
        if (mMyPackageName.equals(packageName)) {
            return true;
        }
        if ((mAccessFlags & FLAG_CAN_RECEIVE_FROM_PERSONAL_APP) != 0
                && (mAccessFlags & FLAG_CAN_RECEIVE_FROM_SECURE_APP) != 0) {
            return true;
        }
        if (mAllowShareFromPackages.contains(packageName)) {
            return true;
        }
        if (isSecureApp(packageName)) {
            return (mAccessFlags & FLAG_CAN_RECEIVE_FROM_SECURE_APP) != 0;
        }
        return (mAccessFlags & FLAG_CAN_RECEIVE_FROM_PERSONAL_APP) != 0;
    }

    /**
     * 是否访问外部存储
     */
    public boolean isUsingExternalSDCard(Intent in) {
        // A null intent gives false.
        if(in == null)
            return false;
        String action = in.getAction();
        // Both the document-tree picker and the external-directory action grant access to storage
        // outside the sandbox.
        if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(action))
        {
            return true;
        }
        if (ACTION_OPEN_EXTERNAL_DIRECTORY.equals(action))
        {
            return true;
        }
        return false;
    }

    /**
     * The first matcher that fires decides the result, so the order matters. An APK install
     * returns false before the uninstall, market and later checks can run.
     */
    public boolean isUsingSystemFeature(Intent in) {
        if (in == null) {
            return false;
        }
        if (isUsingSystemMessage(in)) {
            return true;
        }
        if (isUsingSystemCall(in)) {
            return true;
        }
        if (isUsingSystemClock(in)) {
            return true;
        }
        if (isUsingSystemSearch(in)) {
            return true;
        }
        // An install intent is deliberately reported as not a system feature and ends the chain
        // here.
        if (isUsingSystemAppInstall(in)) {
            return false;
        }
        if (isUsingSystemAppUninstall(in)) {
            return true;
        }
        if (isUsingSystemAppMarket(in)) {
            return true;
        }
        if (isUsingSystemCalendar(in)) {
            return true;
        }
        if (isUsingSystemContact(in)) {
            return true;
        }
        if (isUsingSystemSetting(in)) {
            return true;
        }
        if (isUsingSystemKeychain(in)) {
            return true;
        }
        if (isUsingSystemFileManager(in)) {
            return true;
        }
        return false;
    }

    /**
     * Only a MAIN intent with the launcher or info category is exempt; every other non-null intent
     * is inspected, and null gives false.
     */
    public boolean shouldInspectIncoming(Intent in) {
        if (in == null) {
            return false;
        }
        String action = in.getAction();
        Set<String> categories = in.getCategories();
        if (Intent.ACTION_MAIN.equals(action)
                && categories != null
                && (categories.contains(Intent.CATEGORY_LAUNCHER) || categories
                .contains(Intent.CATEGORY_INFO))) {
            return false;
        }
        return true;
    }

    /**
     * TargetApi only silences lint warnings; the MediaProjection code below is guarded by its own
     * runtime SDK check.
     */
    @TargetApi(21)
    public boolean shouldInspectOutgoing(Intent in) {
        if (in == null) {
            return false;
        }
        String action = in.getAction();
        // 小米手机上action为null时不拦截
        if (action == null) {
            // The exemption for a null action applies only on devices whose lowercased brand
            // equals this value; elsewhere a null action falls through to the later checks.
            if(Build.BRAND.toLowerCase().equals("xiaomi")){
                return false;
            }
        }

        // 不拦截邮箱打开附件及邮箱使用的intent
        if (!TextUtils.isEmpty(mMyPackageName)) {
            // The attachment marker is honoured for any non-empty own package, not only for the
            // mail client.
            Bundle mBundle = in.getExtras();
            if (mBundle != null) {
                String mString = mBundle.getString(OPNE_IMAGE);
                if (OPNE_IMAGE.equals(mString)) {
                    return false;
                }
            }
            // These two actions are exempt only when this app itself is the secure mail package.
            if (SECURITY_EMAIL_PACKAGE_NAME.equals(mMyPackageName)) {
                //邮箱用到的action
                if (!TextUtils.isEmpty(action)) {
                    if( EMAIL_STARTUP_ACTION.equals(action) || EMAIL_SETTINGS_ACTION.equals(action) ) {
                        return false;
                    }
                }
            }
        }else{
            SFLogN.info(TAG, "mMyPackageName is null");
        }
        // 不拦截权限请求
        if (ACTION_REQUEST_PERMISSIONS.equals(action)) {
            return false;
        }

        // 不拦截魅族通知栏弹出的消息
        if (ACTION_MEIZU_NOTIFICATION.equals(action)) {
            return false;
        }

        // 不拦截华为全面屏的回到home操作
        if (ACTION_HUAWEI_FULL_SCREEN.equals(action)) {
            return false;
        }

        // 不拦截返桌面操作
        Set<String> categories = in.getCategories();
        // MAIN with the home category means returning to the launcher, which is not inspected.
        if (Intent.ACTION_MAIN.equals(action)
            && categories != null
            && (categories.contains(Intent.CATEGORY_HOME))) {
            return false;
        }

        // try to avoid VPNDialog's intent
        if (mVpnIntent == null) {
            try {
                mVpnIntent = VpnService.prepare(mContext);
            } catch (Exception e) {
                // ignore
            }
        }
        // An intent matches if it targets the same component, or if filterEquals finds its action,
        // data, type, class and categories equal.
        if (mVpnIntent != null) {
            ComponentName cn = mVpnIntent.getComponent();
            if (cn != null && cn.equals(in.getComponent())) {
                return false;
            }
            if (mVpnIntent.filterEquals(in)) {
                return false;
            }
        }

        // MediaProjectionManager exists only from API 21, so older devices skip the screen-capture
        // exemption.
        if (Build.VERSION.SDK_INT >= 21) {
            if (mScreenCaptureIntent == null) {
                // try to avoid Screen capture's intent
                try {
                    MediaProjectionManager mMediaProjectionManager =
                            (MediaProjectionManager) mContext.
                            getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    // On failure the field stays null, so the next call tries again.
                    mScreenCaptureIntent = mMediaProjectionManager.createScreenCaptureIntent();
                } catch (Exception e) {
                    // ignore
                    mScreenCaptureIntent = null;
                }
            }

            if (mScreenCaptureIntent != null) {
                ComponentName cn = mScreenCaptureIntent.getComponent();
                if (cn != null && cn.equals(in.getComponent())) {
                    return false;
                }
                if (mScreenCaptureIntent.filterEquals(in)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Case-insensitive match on the sms, smsto, mms or mmsto scheme; a null URI or scheme gives
     * false.
     */
    private boolean checkMessageData(Uri dataUri) {
        if (dataUri == null) {
            return false;
        }

        String scheme = dataUri.getScheme();
        if (scheme == null) {
            return false;
        }
        return (scheme.equalsIgnoreCase("sms")
                || scheme.equalsIgnoreCase("smsto")
                || scheme.equalsIgnoreCase("mms") || scheme
                    .equalsIgnoreCase("mmsto"));
    }

    /**
     * config must not be null. The mode replaces every access bit, and the share-to list becomes
     * the defaults plus the config's list, dropping what the constructor was given; the share-from
     * list is left as it is.
     */
    public void updateShareCofnig(ShareConfig config) {
        SFLogN.info(TAG, "updateShareCofnig");
        this.mConfig = config;
        mAccessFlags = config.getMode();
        mAllowShareToPackages.clear();
        mAllowShareToPackages.addAll(mDefaultAllowShareToPackages);
        mAllowShareToPackages.addAll(mConfig.getAllowShareToPackages());
    }

}
