/*
 * Parses an EMM policy JSON string and stores the results through static ConfigManager setters.
 * parseEmmPolicy is the entry point. For a full policy it hands each section that is present to
 * its own parser. For a partial policy it only feeds the clipboard and share sections into the
 * other-app configs. Most section parsers read an "on-off" string that counts as enabled only when
 * it is exactly "on", plus optional mode and settings fields, and a missing field reads as empty
 * or zero.
 */
package com.garsadex.sandbox.policyparse;

import android.text.TextUtils;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.common.utils.ParserConvertUtils;
import com.garsadex.sandbox.config.WatermarkBean;
import com.garsadex.sdk.utils.SFLogN;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyParser {
    private static final String TAG = "PolicyParser";

    private PolicyParser() {

    }

    /**
     * Returns the single instance kept in the nested holder class.
     */
    public static final PolicyParser getInstance() {
        return VpnServiceManagerHolder.INSTANCE;
    }

    /**
     * Only the exact, case-sensitive string "on" counts as enabled, so null, empty, "ON" and "off"
     * all give false. Missing keys reach here as empty strings because callers use optString.
     */
    private boolean isOn(String onOffStr) {
        if (TextUtils.isEmpty(onOffStr)) {
            return false;
        }

        if (onOffStr.equals("on")) {
            return true;
        }

        return false;
    }

    /**
     * The JVM initializes this class only when getInstance first reads INSTANCE, so the parser is
     * built once and needs no explicit locking.
     */
    private static final class VpnServiceManagerHolder {
        public static final PolicyParser INSTANCE = new PolicyParser();
    }

    /**
     * Empty input is logged and ignored, and current configs stay unchanged. A string that is not
     * a JSON object is caught at construction and logged, and nothing is applied.
     */
    public void parseEmmPolicy(String emmPolicy, boolean isFullPolicy) {


        if (TextUtils.isEmpty(emmPolicy)) {
            SFLogN.warn(TAG, "can not get emmPolicy");
            return;
        }
        SFLogN.info(TAG, "emm policy :{ %s }", emmPolicy);
        JSONObject obj;
        try {
            obj = new JSONObject(emmPolicy);
            // A partial policy updates only the other-app clipboard and share settings, then
            // returns before any full-policy section is read.
            if (!isFullPolicy) {
                // 只处理剪切板 共享同步
                // A missing section counts as off, as for an app without a policy, so no earlier
                // app's rule is left in the other-app configs.
                JSONObject otherClipboard = obj.optJSONObject("clipboardIsolation");
                parseOtherAppClipboardIsolation(otherClipboard != null ? otherClipboard : new JSONObject());
                JSONObject otherShare = obj.optJSONObject("shareIsolation");
                parseOtherAppShareIsolation(otherShare != null ? otherShare : new JSONObject());
                return;
            }

            // In a full policy an absent section is skipped, so its earlier ConfigManager value
            // stays as it was. A partial policy instead resets missing sections to off.
            JSONObject screenShort = obj.optJSONObject("screenShot");
            if (screenShort != null) {
                parseScreenShot(screenShort);
                SFLogN.info(TAG, "screenShort policy : " + screenShort.toString());
            }


            JSONObject waterMark = obj.optJSONObject("waterMark");
            if (waterMark != null) {
                parseWaterMaker(waterMark);
                SFLogN.info(TAG, "waterMark policy : " + waterMark.toString());
            }

            JSONObject fileIsolation = obj.optJSONObject("fileIsolation");
            if (fileIsolation != null) {
                parseFileIsolation(fileIsolation);
                SFLogN.info(TAG, "fileIsolation policy : " + fileIsolation.toString());
            }

            JSONObject networkIsolation = obj.optJSONObject("networkIsolation");
            if (networkIsolation != null) {
                parseNetIsolation(networkIsolation);
                SFLogN.info(TAG, "networkIsolation policy : " + networkIsolation.toString());
            }

            JSONObject backgroudBlur = obj.optJSONObject("backgroudBlur");
            SFLogN.info(TAG, "backgroudBlur policy : " + backgroudBlur);

            JSONObject shareIsolation = obj.optJSONObject("shareIsolation");
            if (shareIsolation != null) {
                parseShareIsolation(shareIsolation);
                SFLogN.info(TAG, "shareIsolation policy : " + shareIsolation.toString());
            }

            JSONObject clipboardIsolation = obj.optJSONObject("clipboardIsolation");
            if (clipboardIsolation != null) {
                parseClipboardIsolation(clipboardIsolation);
                SFLogN.info(TAG, "clipboardIsolation policy : " + clipboardIsolation.toString());
            }

        } catch (JSONException e) {
            SFLogN.error(TAG, "parseEmmPolicy error,emmPolicy can not convert to json", e);
        }


    }


    /**
     * Turns the section's on-off switch into the capture-screen setting, and a missing switch
     * counts as off.
     */
    public void parseScreenShot(JSONObject screenShotJsonObj) {
        String onOff = screenShotJsonObj.optString("on-off");
        boolean isScreenShotOn = isOn(onOff);
        ConfigManager.setCaptureScreenConfig(isScreenShotOn);
    }


    /**
     * Copies the watermark settings into a WatermarkBean and stores it together with the on-off
     * switch. Absent settings become an empty object, so every field reads as an empty string and
     * parsing still goes on. Text and border colours are each merged with their opacity string
     * into one ARGB int by ParserConvertUtils. Sizes and spacings stay as strings for the bean.
     */
    public void parseWaterMaker(JSONObject waterMarker) {
        // Water mark
        String onOff = waterMarker.optString("on-off");

        JSONObject settings = waterMarker.optJSONObject("settings");
        if (settings == null) {
            settings = new JSONObject();
        }

        String text = settings.optString("waterMarkContent");
        String textColor = settings.optString("waterMarkContentColor");
        String textColorOpacity = settings.optString("waterMarkContentOpacity");
        String borderColor = settings.optString("waterMarkBorderColor");
        String borderColorOpacity = settings.optString("waterMarkBorderOpacity");
        String textSize = settings.optString("waterMarkFontSize");
        String borderSize = settings.optString("waterMarkBorderSize");
        String gradient = settings.optString("waterMarkGradient");

        // 水印水平间距
        String horizontalSpacing = settings.optString("waterMarkIntervalX");
        // 水印垂直间距
        String verticalSpacing = settings.optString("waterMarkIntervalY");
        String userName = settings.optString("waterMarkUserName");
        String isTimeStampOn = settings.optString("waterMarkTimestampOnOff");

        WatermarkBean watermarkBean = new WatermarkBean();
        watermarkBean.setText(text);
        int textColorInt = ParserConvertUtils.convertOpacityColorToArgb(textColorOpacity, textColor);
        watermarkBean.setTextColor(textColorInt);
        watermarkBean.setTextSize(textSize);
        watermarkBean.setBorderColor(ParserConvertUtils.convertOpacityColorToArgb(borderColorOpacity, borderColor));
        watermarkBean.setBorderSize(borderSize);
        watermarkBean.setGradient(gradient);
        watermarkBean.setHorizontalSpacing(horizontalSpacing);
        watermarkBean.setLineSpacing(verticalSpacing);
        watermarkBean.setUserName(userName);
        watermarkBean.setIsTimeStampOn(isOn(isTimeStampOn));
        // The user name is shown only when a non-empty name is configured, and the timestamp flag
        // follows the same exact-"on" rule as the main switch.
        if (!TextUtils.isEmpty(userName)) {
            SFLogN.info(TAG, "waterMarkUserName show");
            watermarkBean.setIsShowUserName(true);
        } else {
            SFLogN.info(TAG, "waterMarkUserName hidden");
            watermarkBean.setIsShowUserName(false);
        }
        ConfigManager.setWaterMarkConfig(isOn(onOff), watermarkBean);
    }


    /**
     * Builds the other-app share restriction from on-off, from mode (0 when absent) and from the
     * settings.whiteList.android package list. Without settings or whiteList, the list is empty
     * and the config is still stored. A whiteList object that lacks an android array makes the
     * method return after a warning without storing anything, which keeps the previous config.
     */
    public void parseOtherAppShareIsolation(JSONObject otherAppShareIsolationJsonObj) {
        SFLogN.info(TAG, "parseOtherAppShareIsolation ");
        String onOff = otherAppShareIsolationJsonObj.optString("on-off");
        int mode = otherAppShareIsolationJsonObj.optInt("mode");
        boolean isOtherAppShareEnabled = isOn(onOff);

        JSONObject settings = otherAppShareIsolationJsonObj.optJSONObject("settings");
        JSONObject whiteListJsonObj = settings != null ? settings.optJSONObject("whiteList") : null;

        Set<String> packageNames = new HashSet<>();

        if (whiteListJsonObj != null) {
            JSONArray whiteList = whiteListJsonObj.optJSONArray("android");

            if (whiteList == null) {
                SFLogN.warn(TAG, "can not get shareIsolation whiteList");
                return;
            }
            // The names are collected into a set, so a duplicate package name becomes a single
            // entry.
            for (int i = 0; i < whiteList.length(); i++) {
                String packageName = whiteList.optString(i);
                packageNames.add(packageName);
            }
        }
        ConfigManager.setOtherAppShareRestrictionConfig(isOtherAppShareEnabled, mode, packageNames);

    }

    /**
     * Parses the same way as parseOtherAppShareIsolation but stores the result as this app's own
     * share restriction. The same early return applies when whiteList has no android array.
     */
    public void parseShareIsolation(JSONObject shareIsolationJsonObj) {
        SFLogN.info(TAG, "parseShareIsolation ");
        String onOff = shareIsolationJsonObj.optString("on-off");
        int mode = shareIsolationJsonObj.optInt("mode");
        boolean isShareEnabled = isOn(onOff);

        JSONObject settings = shareIsolationJsonObj.optJSONObject("settings");
        JSONObject whiteListJsonObj = settings != null ? settings.optJSONObject("whiteList") : null;

        Set<String> packageNames = new HashSet<>();

        if (whiteListJsonObj != null) {
            JSONArray whiteList = whiteListJsonObj.optJSONArray("android");

            if (whiteList == null) {
                SFLogN.warn(TAG, "can not get shareIsolation whiteList");
                return;
            }
            for (int i = 0; i < whiteList.length(); i++) {
                String packageName = whiteList.optString(i);
                packageNames.add(packageName);
            }
        }
        ConfigManager.setShareRestrictionConfig(isShareEnabled, mode, packageNames);

    }

    /**
     * Stores this app's clipboard config with the first argument always true. The on-off switch
     * acts only through mode.
     */
    public void parseClipboardIsolation(JSONObject clipboardIsolationJsonObj) {
        String onOffStr = clipboardIsolationJsonObj.optString("on-off");
        boolean isOn = isOn(onOffStr);
        int mode = clipboardIsolationJsonObj.optInt("mode");

        // A switch that is not exactly "on", including a missing one, replaces the JSON mode with
        // 15. For example, {"on-off":"off","mode":3} is stored with mode 15.
        if (!isOn) {
            // 关闭的情况下，目前代码绑定行为四个都关闭
            mode = 15;
        }

        JSONObject settingsJsonObject = clipboardIsolationJsonObj.optJSONObject("settings");
        // allowCopySize is 0 when settings or the key is absent.
        int size = settingsJsonObject != null ? settingsJsonObject.optInt("allowCopySize") : 0;
        ConfigManager.setClipboardConfig(true, mode, size);
    }

    /**
     * Mirrors parseClipboardIsolation but writes the other-app clipboard config. When the section
     * is missing, parseEmmPolicy passes an empty object here, which is stored as mode 15 and size
     * 0.
     */
    public void parseOtherAppClipboardIsolation(JSONObject otherAppClipboardIsolationJsonObj) {
        String onOffStr = otherAppClipboardIsolationJsonObj.optString("on-off");
        boolean isOn = isOn(onOffStr);
        int mode = otherAppClipboardIsolationJsonObj.optInt("mode");

        if (!isOn) {
            // 关闭的情况下，目前代码绑定行为四个都关闭
            mode = 15;
        }
        JSONObject settingsJsonObject = otherAppClipboardIsolationJsonObj.optJSONObject("settings");
        int size = settingsJsonObject != null ? settingsJsonObject.optInt("allowCopySize") : 0;
        ConfigManager.setOtherAppClipboardConfig(true, mode, size);
    }

    /**
     * Writes the same capture-screen setting as parseScreenShot, taken from this section's on-off
     * switch, so whichever of the two runs last decides the value.
     */
    public void parseBackgroudBlur(JSONObject backgroudBlurJsonObj) {
        String onOff = backgroudBlurJsonObj.optString("on-off");
        int mode = backgroudBlurJsonObj.optInt("mode");
        ConfigManager.setCaptureScreenConfig(isOn(onOff));
    }

    public void parseNetIsolation(JSONObject networkIsolation) {
        String onOff = networkIsolation.optString("on-off");
        int mode = networkIsolation.optInt("mode");
        JSONObject setting = networkIsolation.optJSONObject("settings");

        JSONArray allowAddr = setting != null ? setting.optJSONArray("allowAddr") : null;
        if (allowAddr != null) {
            for (int i = 0; i < allowAddr.length(); i++) {
                String address = allowAddr.optString(i);
            }
        }
    }

    /**
     * Takes the enable flag and the whitelist rules from values ConfigManager already holds, not
     * from this section. The section only supplies settings.domainFile, where any non-zero value
     * turns that option on and an absent value gives false.
     */
    public void parseFileIsolation(JSONObject fileIsolation) {
        boolean isOn = ConfigManager.getFileIsolationEnableStatus();
        JSONObject settings = fileIsolation.optJSONObject("settings");
        int domainFile = settings != null ? settings.optInt("domainFile") : 0;
        String fileIsolationExtra = ConfigManager.getFileIsolationExtra();
        Set<String> set = new HashSet<>();

        // The extra string is expected to be a JSON object whose whiteRules array entries form the
        // rule set. If the string is empty or fails to parse, the error is logged and an empty set
        // is stored, while the enable flag and domainFile still apply.
        if (TextUtils.isEmpty(fileIsolationExtra)) {
            SFLogN.error(TAG, "parseFileIsolation failed,getFileIsolationExtra ret:" + fileIsolationExtra);
        } else {
            try {
                JSONObject extraJson = new JSONObject(fileIsolationExtra);

                JSONArray whiteRules = extraJson.optJSONArray("whiteRules");
                if (whiteRules != null) {
                    for (int i = 0; i < whiteRules.length(); i++) {
                        set.add(whiteRules.optString(i));
                    }
                }
            } catch (Exception e) {
                SFLogN.error(TAG, "parseFileIsolationExtra error,emmPolicy can not convert to json,policy:" + fileIsolationExtra, e);
            }
        }

        ConfigManager.setFileOperationConfig(isOn, domainFile != 0, set);
    }
}
