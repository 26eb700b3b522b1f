/*
 * Holds empty static bodies for three listener callbacks; each takes the listener as its first
 * argument and does nothing when called.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public final class EMMessageListenerDefaults {

    public static void $default$onGroupMessageRead(EMMessageListener emMessageListener, List list) {
    }

    public static void $default$onReadAckForGroupMessageUpdated(EMMessageListener emMessageListener) {
    }

    @Deprecated
    public static void $default$onMessageChanged(EMMessageListener emMessageListener, EMMessage emMessage, Object obj) {
    }
}
