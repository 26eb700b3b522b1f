// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the message listener, with the
// default callbacks the app's EMMessageListenerDefaults gives bodies to.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    default void onGroupMessageRead(List list) {
        EMMessageListenerDefaults.$default$onGroupMessageRead(this, list);
    }

    default void onReadAckForGroupMessageUpdated() {
        EMMessageListenerDefaults.$default$onReadAckForGroupMessageUpdated(this);
    }

    @Deprecated
    default void onMessageChanged(EMMessage message, Object change) {
        EMMessageListenerDefaults.$default$onMessageChanged(this, message, change);
    }
}
