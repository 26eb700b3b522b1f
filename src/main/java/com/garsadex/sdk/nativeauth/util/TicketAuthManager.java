package com.garsadex.sdk.nativeauth.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsadex.sdk.Internal.GarsadexCore;

/**
 * Lock settings of ticket (single sign-on) login: which lock the gateway asks for, and whether
 * the user has set a gesture.
 */
public class TicketAuthManager {
    private static final String PREFS = "com.garsadex.prefs.lock";
    private static final String KEY_GESTURE_CONFIGURED = "gesture_configured";

    /**
     * The lock the gateway's policy asks for after a ticket login, in the order of its codes.
     */
    public enum TicketConfig {
        TICKET_AUTH_FREE,
        TICKET_AUTH_FIGURE,
        TICKET_AUTH_INVALID,
        TICKET_AUTH_BOTH
    }

    private static final class SingletonHolder {
        private static final TicketAuthManager INSTANCE = new TicketAuthManager();
    }

    private TicketAuthManager() {
    }

    public static TicketAuthManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * An unknown code from the gateway counts as TICKET_AUTH_INVALID.
     */
    public TicketConfig getTicketLockConfig() {
        int code = nativeGetTicketLockConfig();
        TicketConfig[] configs = TicketConfig.values();
        return code >= 0 && code < configs.length ? configs[code] : TicketConfig.TICKET_AUTH_INVALID;
    }

    public boolean isGestureConfigured() {
        return prefs().getBoolean(KEY_GESTURE_CONFIGURED, false);
    }

    public void setGesturesConfigured(boolean configured) {
        prefs().edit().putBoolean(KEY_GESTURE_CONFIGURED, configured).apply();
    }

    private static SharedPreferences prefs() {
        return GarsadexCore.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static native int nativeGetTicketLockConfig();
}
