/*
 * Decides whether sharing out to another app, or pasting in from it, must be blocked, by comparing
 * this app's isolation level with the other app's. needIsolateForEvent maps a package name to an
 * appId and then asks canShareToSecureApp or canPasteFromSecureApp, negating their verdict. Each
 * level comes from two switches, share restriction and clipboard: both on gives HIGH, both off
 * gives LOW, and one on gives MIDDLE. The four static enable flags are rewritten by the level
 * lookups, so each check calls getSelfAppIsolateLevel and getAppIsolateLevel before reading them.
 */
package com.garsadex.sandbox.common.utils;

import android.text.TextUtils;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.config.Config;
import com.garsadex.sandbox.policyparse.PolicyParser;
import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.appstore.AppStore;
import com.garsadex.sdk.utils.SFLogN;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理隔离问题的工具类
 */
public class SFIsolateUtils {
    private static final String TAG = "SFIsolateUtils";
    private static final String EASYAPP_META_MARK = "com.garsadex.easyapp.version";

    private static final int ISOLATE_LEVEL_LOW = 0;
    private static final int ISOLATE_LEVEL_MIDDLE = 1;
    private static final int ISOLATE_LEVEL_HIGH = 2;

    private static final int ISOLATE_EVENT_SHARE_OUT = 0x1;
    private static final int ISOLATE_EVENT_PASTEBOARD_IN = 0x2;

    private static final int ISOLATE_ENABLE_NO = 0x0;
    private static final int ISOLATE_ENABLE_YES = 0x1;

    /**
     * Set by getSelfAppIsolateLevel; these hold this app's switches from the latest level lookup.
     */
    private static boolean selfShareIsolateEnable;
    private static boolean selfClipboardIsolateEnable;
    /**
     * Set only when getAppIsolateLevel finds a policy for the other app; if it returns early,
     * these keep the values from an earlier lookup.
     */
    private static boolean otherAppShareIsolateEnable;
    private static boolean otherAppClipboardIsolateEnable;

    /**
     * Maps a package name to its appId. It is filled whenever AppStore resolves an appId, so that
     * a later empty lookup can reuse it.
     */
    private static Map<String, String> mCachedAppIds = new HashMap<>();

    /**
     * 检查是否可以从源应用中粘贴
     *
     * @param sourceAppId 源应用的appId
     * @return true 可以粘贴，false 需要隔离
     * <p>
     * 不允许粘贴的情况: <br>
     * 1、当前App：非高安全等级，源App：高安全等级 <br>
     * 2、当前App：中安全等级，未限制剪贴板 源App：中安全等级，限制剪贴板<br>
     */
    private static boolean canPasteFromSecureApp(String sourceAppId) {
        //appId 为空 默认可粘贴
        if (TextUtils.isEmpty(sourceAppId)) {
            // A source without an appId cannot be ranked, so pasting is allowed.
            SFLogN.error2(TAG, "canPasteFromSecureApp judge failed", "appId is empty");
            return true;
        }

        IsolateLevel curentAppLevel = getSelfAppIsolateLevel();
        IsolateLevel sourceAppLevel = getAppIsolateLevel(sourceAppId);
        SFLogN.info(TAG, "currentAppLevel: " + curentAppLevel + ",sourceAppLevel: " + sourceAppLevel);

        // Rules for pasting: a HIGH current app may paste from anything; otherwise a LOW source is
        // always allowed and a HIGH source always blocked. Only a MIDDLE source reaches the flag
        // check below.
        if (curentAppLevel.equals(IsolateLevel.ISOLATE_LEVEL_HIGH)) {
            return true;
        } else if (sourceAppLevel.equals(IsolateLevel.ISOLATE_LEVEL_LOW)) {
            return true;
        } else if (sourceAppLevel.equals(IsolateLevel.ISOLATE_LEVEL_HIGH)) {
            return false;
        }

        boolean curYCB = selfClipboardIsolateEnable;
        boolean sourceYCB = otherAppClipboardIsolateEnable;

        SFLogN.info(TAG, "currentAppEnable: " + curYCB + ",sourceAppEnable: " + sourceYCB);

        // Blocked only when the source restricts the clipboard and this app does not; for example,
        // source clipboard on and self clipboard off gives false.
        return !sourceYCB || curYCB;
    }

    /**
     * 获取自己App的隔离等级
     */
    private static IsolateLevel getSelfAppIsolateLevel() {
        selfShareIsolateEnable = isConfigEnable(ConfigManager.getConfig("share_restriction"));
        selfClipboardIsolateEnable = isClipboardConfigEnable(ConfigManager.getConfig("clipboard"));
        if (selfShareIsolateEnable && selfClipboardIsolateEnable) {
            return IsolateLevel.ISOLATE_LEVEL_HIGH;
        } else if (!selfShareIsolateEnable && !selfClipboardIsolateEnable) {
            return IsolateLevel.ISOLATE_LEVEL_LOW;
        } else {
            return IsolateLevel.ISOLATE_LEVEL_MIDDLE;
        }
    }

    private static boolean isClipboardConfigEnable(Config config) {
        if (null == config) {
            SFLogN.warn2(TAG, "isClipboardConfigEnable return false", "config is null");
            return false;
        }
        int mode = config.getMode();
        // Any mode other than 15 counts as clipboard restriction on; a missing config counts as
        // off.
        return mode != 15;
    }

    /**
     * 检查是否可以分享到目标应用
     *
     * @param sourceAppId 目标应用的appId
     * @return true 可以分享，false 需要隔离
     */
    private static boolean canShareToSecureApp(String sourceAppId) {
        //appId 为空 默认可分享
        if (TextUtils.isEmpty(sourceAppId)) {
            SFLogN.error(TAG, "canShareToSecureApp judge failed, reason: appId is empty");
            return true;
        }

        IsolateLevel curentAppLevel = getSelfAppIsolateLevel();
        IsolateLevel sourceAppLevel = getAppIsolateLevel(sourceAppId);
        SFLogN.info(TAG, "curentAppLevel: " + curentAppLevel + ", destAppLevel: " + sourceAppLevel);

        // For sharing the roles flip: a HIGH destination accepts anything, a HIGH current app may
        // not share elsewhere, and a LOW current app shares freely. Only a MIDDLE current app
        // reaches the flag check.
        if (sourceAppLevel.equals(IsolateLevel.ISOLATE_LEVEL_HIGH)) {
            return true;
        } else if (curentAppLevel.equals(IsolateLevel.ISOLATE_LEVEL_HIGH)) {
            return false;
        } else if (curentAppLevel.equals(IsolateLevel.ISOLATE_LEVEL_LOW)) {
            return true;
        }

        boolean curYCB = selfShareIsolateEnable;
        // destYCB is false for a LOW destination, whatever the flag says.
        boolean destYCB = !sourceAppLevel.equals(IsolateLevel.ISOLATE_LEVEL_LOW) && otherAppShareIsolateEnable;
        SFLogN.info(TAG, "currentAppEnable: " + curYCB + ",destAppEnable: " + destYCB);

        // A MIDDLE app with share restriction on may share only to a MIDDLE destination whose
        // share restriction is also on. With its share restriction off, it may share anywhere.
        return destYCB || !curYCB;
    }

    /**
     * 获取需要隔离的App的隔离等级
     */
    private static IsolateLevel getAppIsolateLevel(String isoAppId) {
        if (TextUtils.isEmpty(isoAppId)) {
            SFLogN.warn(TAG, "getAppIsolateLevel failed, reason: appId is empty");
            return IsolateLevel.ISOLATE_LEVEL_LOW;
        }

        // An app with no policy is treated as LOW.
        String isoPolicy = ConfigManager.getEmmPolicy(isoAppId);
        if (TextUtils.isEmpty(isoPolicy)) {
            SFLogN.warn2(TAG, "getAppIsolateLevel judge failed", "policy for appId not exist: " + isoAppId);
            return IsolateLevel.ISOLATE_LEVEL_LOW;
        }
        // The other_app_* configs below are read only after this parse of the other app's policy
        // string.
        PolicyParser.getInstance().parseEmmPolicy(isoPolicy, false);

        otherAppShareIsolateEnable = isConfigEnable(ConfigManager.getConfig("other_app_share_restriction"));
        otherAppClipboardIsolateEnable = isClipboardConfigEnable(ConfigManager.getConfig("other_app_clipboard"));
        if (otherAppShareIsolateEnable && otherAppClipboardIsolateEnable) {
            return IsolateLevel.ISOLATE_LEVEL_HIGH;
        } else if (!otherAppShareIsolateEnable && !otherAppClipboardIsolateEnable) {
            return IsolateLevel.ISOLATE_LEVEL_LOW;
        } else {
            return IsolateLevel.ISOLATE_LEVEL_MIDDLE;
        }
    }

    private static boolean isConfigEnable(Config config) {
        if (null == config) {
            SFLogN.warn2(TAG, "isConfigEnable return false", "config is null");
            return false;
        }
        return config.isEnabled();
    }

    /**
     * 判断是否需要为该应用进行隔离
     *
     * @param event       事件枚举
     * @param packageName 需要判断的应用包名
     * @return true 需要隔离，否则返回 false
     */
    public static boolean needIsolateForEvent(IsolateEvent event, String packageName) {
        // Empty names and this app's own package are never isolated.
        if (TextUtils.isEmpty(packageName)) {
            SFLogN.warn2(TAG, "isAsolateForEvent judge failed", "packageName is empty");
            return false;
        }

        if (packageName.equals(GarsadexCore.getContext().getPackageName())) {
            SFLogN.info(TAG, "self app not need isolate");
            // 排除自己
            return false;
        }

        // The AppStore lookup comes first. When it returns empty, the appId last cached for this
        // package is used, and failing that, the package name itself becomes the key.
        String appId = AppStore.getInstance().getAppIdByPackageName(packageName);
        if (TextUtils.isEmpty(appId)) {
            SFLogN.warn2(TAG, "use cached appId", "getAppIdByPackageName return empty");
            appId = mCachedAppIds.get(packageName);
        } else {
            mCachedAppIds.put(packageName, appId);
        }

        if (TextUtils.isEmpty(appId)) {
            SFLogN.info(TAG, "appId not exist, use packageName as key ");
            appId = packageName;
        }

        // The results are negated: the helpers answer "allowed", while this method answers "must
        // isolate".
        switch (event) {
            case ISOLATE_EVENT_SHARE_OUT: {
                return !canShareToSecureApp(appId);
            }
            case ISOLATE_EVENT_PASTEBOARD_IN: {
                return !canPasteFromSecureApp(appId);
            }
            // Both IsolateEvent constants are handled above; a constant added later would reach
            // this branch and would not be isolated.
            default: {
                SFLogN.warn(TAG, "isAsolateForEvent judge failed," + "reason: unknown event: "
                        + event.mValue);
                return false;
            }
        }
    }

    /**
     * Levels are compared with equals on the constants; mValue is not consulted.
     */
    public enum IsolateLevel {
        ISOLATE_LEVEL_LOW(0),
        ISOLATE_LEVEL_MIDDLE(1),
        ISOLATE_LEVEL_HIGH(2);

        private int mValue;

        IsolateLevel(int value) {
            this.mValue = value;
        }
    }

    /**
     * mValue appears only in the unknown-event log message.
     */
    public enum IsolateEvent {
        ISOLATE_EVENT_SHARE_OUT(1),
        ISOLATE_EVENT_PASTEBOARD_IN(2);

        private int mValue;

        IsolateEvent(int value) {
            this.mValue = value;
        }
    }
}
