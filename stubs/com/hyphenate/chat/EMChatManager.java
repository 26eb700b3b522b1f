// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the chat manager. With no IM
// cloud, each account's conversations live in memory: a sent message goes into the sender's
// conversation and, as a received copy, into each recipient's (the user, or the group's other
// members); a group message from a non-member or a muted member is refused (kept nowhere); a read
// receipt marks the message read on both sides.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

    /** account -> conversation id -> conversation */
    private final Map<String, Map<String, EMConversation>> accounts = new HashMap<>();

    EMChatManager() {
    }

    /** The signed-in account's conversation with the user or group (created empty). */
    public synchronized EMConversation getConversation(String id) {
        return conversation(EMClient.getInstance().getCurrentUser(), id);
    }

    private EMConversation conversation(String account, String id) {
        Map<String, EMConversation> conversations = accounts.get(account);
        if (conversations == null) {
            conversations = new HashMap<>();
            accounts.put(account, conversations);
        }
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized void sendMessage(EMMessage message) {
        EMGroup group = message.getChatType() == EMMessage.ChatType.GroupChat ? EMClient.getInstance().groupManager().getGroup(message.getTo()) : null;
        // A refused group message simply returns here, with nothing reported to the sender,
        // whereas the SDK sends asynchronously and reports a failed send through the message's
        // status callback.
        if (group != null && !group.canSpeak(message.getFrom())) return;
        message.msgTime = System.currentTimeMillis();
        conversation(message.getFrom(), message.getTo()).messages.add(message);
        if (group != null) {
            for (String member : group.getMembers()) {
                if (!member.equals(message.getFrom())) conversation(member, message.getTo()).messages.add(message.received());
            }
        } else {
            conversation(message.getTo(), message.getFrom()).messages.add(message.received());
        }
    }

    /** A message of the signed-in account's conversations, or null. */
    public synchronized EMMessage getMessage(String messageId) {
        Map<String, EMConversation> conversations = accounts.get(EMClient.getInstance().getCurrentUser());
        if (conversations == null) return null;
        for (EMConversation conversation : conversations.values()) {
            for (EMMessage message : conversation.messages) {
                if (message.getMsgId().equals(messageId)) return message;
            }
        }
        return null;
    }

    /** The message from the user is read: both its copies are marked. */
    public synchronized void ackMessageRead(String to, String messageId) throws HyphenateException {
        for (String account : new ArrayList<>(accounts.keySet())) {
            if (!account.equals(to) && !account.equals(EMClient.getInstance().getCurrentUser())) continue;
            for (EMConversation conversation : accounts.get(account).values()) {
                for (EMMessage message : conversation.messages) {
                    if (message.getMsgId().equals(messageId)) message.acked = true;
                }
            }
        }
    }
}
