// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the chat manager. With no IM
// cloud, a read receipt has nowhere to go.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMChatManager {

    EMChatManager() {
    }

    public void ackMessageRead(String to, String messageId) throws HyphenateException {
    }
}
