/*
 * Keeps push settings in the app preferences and reads the device token from the core. The keys
 * are package-visible so other classes in this package can read the same values.
 */
package com.hyphenate.chatui.utils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

/**
 * The device's push registration: its token, the alias (the logged-in user) pushes are addressed
 * to, and whether notifications are shown at all.
 */
public class FeepPushManager {

    static final String KEY_ALIAS = "push_alias";
    static final String KEY_NOTIFICATION_OPEN = "push_notification_open";

    /** The token this device receives pushes under. */
    public static String getPushToken() {
        return FeepCore.getDeviceToken();
    }

    /** After logout no pushes are addressed to this device. */
    public static void deleteAlias() {
        // The alias is cleared by writing over it; the key itself stays.
        PreferenceUtils.put(KEY_ALIAS, "");
    }

    public static void setNotificationOpen(boolean open) {
        // Stored under KEY_NOTIFICATION_OPEN for whichever code decides whether to show
        // notifications.
        PreferenceUtils.put(KEY_NOTIFICATION_OPEN, open);
    }
}
