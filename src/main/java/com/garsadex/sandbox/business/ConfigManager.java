/*
 * Holds the process-wide table of feature configs. The static block fills it once, and the set*
 * methods then change those same objects in place, looking each one up by key and casting it to
 * its concrete type. Code elsewhere reads the same instances through getConfig, so a setter's
 * change is seen by every later reader without registering anything again. The put helper attaches
 * one enabled Entry per hooked method name before storing a config. The other-app clipboard and
 * share configs get no entries from put. The native methods hand policy text and lists from the
 * native core to Java.
 */
package com.garsadex.sandbox.business;

import com.garsadex.sandbox.common.MethodConstants;
import com.garsadex.sandbox.config.ClipConfig;
import com.garsadex.sandbox.config.Config;
import com.garsadex.sandbox.config.FileConfig;
import com.garsadex.sandbox.config.ShareConfig;
import com.garsadex.sandbox.config.WatermarkBean;
import com.garsadex.sandbox.config.WatermarkConfig;
import com.garsadex.sdk.utils.SFLogN;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The sandbox's settings, one Config per key of Config.CONFIG_*, each holding an entry for every
 * framework method its business hooks. All start off: features disabled, and clipboard and share
 * modes at 15, where everything is allowed. The policy parser switches them on. The policy
 * texts, the EMM white list and the file isolation settings come from the native core, which
 * gets them from the gateway.
 */
public class ConfigManager {
    private static final String TAG = "ConfigManager";
    /**
     * 0x0F sets the four low bits of the mode; the mode checks elsewhere test single bits of it
     * with &.
     */
    private static final int ALLOW_ALL = 0x0F;

    /**
     * Written only during class initialisation; afterwards only the stored configs change. get
     * returns null for a key not registered here.
     */
    private static final Map<String, Config> sConfigs = new HashMap<>();

    static {
        ClipConfig clip = new ClipConfig(false);
        clip.setMode(ALLOW_ALL);
        // The other-app clipboard config below gets no method entries, only its mode.
        put(Config.CONFIG_CLIPBOARD, clip, MethodConstants.METHOD_HOOK_ALL);
        ClipConfig otherClip = new ClipConfig(false);
        otherClip.setMode(ALLOW_ALL);
        put(Config.CONFIG_OTHERAPP_CLIPBOARD, otherClip);

        ShareConfig share = new ShareConfig();
        share.setMode(ALLOW_ALL);
        // The eight names are the activity-start and intent-resolution calls the share restriction
        // hooks; each gets an Entry built with true.
        put(Config.CONFIG_SHARE_RESTRICTION, share,
                MethodConstants.METHOD_STARTACTIVITY, MethodConstants.METHOD_STARTACTIVITYANDWAIT,
                MethodConstants.METHOD_STARTACTIVITYASCALLER, MethodConstants.METHOD_STARTACTIVITYASUSER,
                MethodConstants.METHOD_STARTACTIVITYWITHCONFIG, MethodConstants.METHOD_QUERYINTENTACTIVITIES,
                MethodConstants.METHOD_RESOLVEINTENT, MethodConstants.METHOD_CALLACTIVITYONCREATE);
        ShareConfig otherShare = new ShareConfig();
        otherShare.setMode(ALLOW_ALL);
        put(Config.CONFIG_OTHERAPP_SHARE_RESTRICTION, otherShare);

        put(Config.CONFIG_WATER_MARK, new WatermarkConfig(),
                MethodConstants.METHOD_ADD, MethodConstants.METHOD_ADDTODISPLAY,
                MethodConstants.METHOD_ADDTODISPLAYASUSER, MethodConstants.METHOD_ADDTODISPLAYFORTRANSLATE);
        put(Config.CONFIG_CAPTURE_SCREEN, new Config(false), MethodConstants.METHOD_HOOK_ALL);
        put(Config.CONFIG_SHORTCUT, new Config(false), MethodConstants.METHOD_BROADCASTINTENT);
        // The file config gets no method entries; readers use its enabled state and its
        // domain-file flag.
        put(Config.CONFIG_FILE_OPERATION, new FileConfig(false));
    }

    /**
     * Each method name becomes an Entry constructed with true, and a call with no names stores the
     * config with no entries added. Putting a key twice replaces the earlier config.
     */
    private static void put(String key, Config config, String... methods) {
        for (String method : methods) {
            config.addEntry(new Config.Entry(true, method));
        }
        sConfigs.put(key, config);
    }

    public static Config getConfig(String key) {
        return sConfigs.get(key);
    }

    /**
     * True here means capture is forbidden, as the log text shows; the config starts at false.
     */
    public static void setCaptureScreenConfig(boolean enabled) {
        getConfig(Config.CONFIG_CAPTURE_SCREEN).setEnabled(enabled);
        SFLogN.info(TAG, "capture screen forbidden: " + enabled);
    }

    /**
     * Copies the policy's watermark into the watermark config. The colours go in as the ones to
     * show when on; off makes text and border transparent.
     */
    public static void setWaterMarkConfig(boolean enabled, WatermarkBean bean) {
        WatermarkConfig config = (WatermarkConfig) getConfig(Config.CONFIG_WATER_MARK);
        // Holding the config's lock makes the field copies, the flag changes and the enable switch
        // one step for any reader that also synchronises on it, so such a reader never sees a
        // half-updated watermark.
        synchronized (config) {
            config.text = bean.getText();
            config.userName = bean.getUserName();
            config.preTextColor = bean.getTextColor();
            config.preBorderColor = bean.getBorderColor();
            config.textSize = bean.getTextSize();
            config.borderSize = bean.getBorderSize();
            config.gradient = bean.getGradient();
            config.horizontalSpacing = bean.getHorizontalSpacing();
            config.lineSpacing = bean.getLineSpacing();
            // Each boolean both adds and clears its flag, so a policy that turns username display
            // off after it was on removes the earlier flag.
            if (bean.isIsShowUserName()) {
                config.addFlag(WatermarkConfig.FLAG_SHOW_USERNAME);
            } else {
                config.clearFlag(WatermarkConfig.FLAG_SHOW_USERNAME);
            }
            if (bean.isIsTimeStampOn()) {
                config.addFlag(WatermarkConfig.FLAG_SHOW_TIMESTAMP);
            } else {
                config.clearFlag(WatermarkConfig.FLAG_SHOW_TIMESTAMP);
            }
            // Enabled is set last, still inside the lock, after every field is in place.
            config.setEnabled(enabled);
        }
        SFLogN.info(TAG, "water mark: " + config);
    }

    public static void setShareRestrictionConfig(boolean enabled, int mode, Set<String> whiteList) {
        setShare(Config.CONFIG_SHARE_RESTRICTION, enabled, mode, whiteList);
    }

    public static void setOtherAppShareRestrictionConfig(boolean enabled, int mode, Set<String> whiteList) {
        setShare(Config.CONFIG_OTHERAPP_SHARE_RESTRICTION, enabled, mode, whiteList);
    }

    /**
     * Shared by both share setters; only the key decides which config receives the same enable,
     * mode and white list.
     */
    private static void setShare(String key, boolean enabled, int mode, Set<String> whiteList) {
        ShareConfig config = (ShareConfig) getConfig(key);
        config.setEnabled(enabled);
        config.setMode(mode);
        config.setWhiteList(whiteList);
        SFLogN.info(TAG, key + ": enabled " + enabled + ", mode " + mode + ", white list " + whiteList);
    }

    public static void setClipboardConfig(boolean enabled, int mode, int allowCopySize) {
        setClip(Config.CONFIG_CLIPBOARD, enabled, mode, allowCopySize);
    }

    public static void setOtherAppClipboardConfig(boolean enabled, int mode, int allowCopySize) {
        setClip(Config.CONFIG_OTHERAPP_CLIPBOARD, enabled, mode, allowCopySize);
    }

    /**
     * Same shape as setShare for the two clipboard configs; the log prints the config itself, so
     * ClipConfig's toString decides what is logged.
     */
    private static void setClip(String key, boolean enabled, int mode, int allowCopySize) {
        ClipConfig config = (ClipConfig) getConfig(key);
        config.setEnabled(enabled);
        config.setMode(mode);
        config.setAllowCopyCharLength(allowCopySize);
        SFLogN.info(TAG, key + ": " + config);
    }

    /**
     * domainFile: files of the secure domain may be shared with the other secure apps.
     */
    public static void setFileOperationConfig(boolean enabled, boolean domainFile, Set<String> whiteRules) {
        FileConfig config = (FileConfig) getConfig(Config.CONFIG_FILE_OPERATION);
        config.setEnabled(enabled);
        // The config stores the inverse: domainFile true stores disabled as false, which
        // CryptoFilesManager.isEnableDomainFile negates back to true.
        config.setDomianFileDisabled(!domainFile);
        config.setWhiteList(whiteRules);
    }

    /**
     * The EMM policy JSON the gateway gives the app with this store id; empty when it has none.
     */
    public static native String getEmmPolicy(String appId);

    /**
     * Store ids and package names of the apps the gateway counts as secure.
     */
    public static native ArrayList<String> getEmmWhiteAppList();

    /**
     * Asked of the native core on each call; nothing on this side caches the answer.
     */
    public static native boolean getFileIsolationEnableStatus();

    /**
     * Extra file isolation settings as JSON, e.g. {"whiteRules":["..."]}.
     */
    public static native String getFileIsolationExtra();
}
