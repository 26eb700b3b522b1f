// Stand-in for the Hyphenate IM SDK (not served on Maven Central): one account's conversation with
// a user or a group, its messages in the order they came, held in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String conversationId;
    final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public List<EMMessage> getAllMessages() {
        synchronized (EMClient.getInstance().chatManager()) {
            return new ArrayList<>(messages);
        }
    }
}
