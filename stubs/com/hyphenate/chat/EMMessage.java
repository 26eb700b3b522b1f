// Stand-in for the Hyphenate IM SDK (not served on Maven Central): a chat message, holding what it
// is given; EMChatManager delivers it in memory.
package com.hyphenate.chat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat }

    private String msgId;
    private String from;
    private String to;
    long msgTime;
    private Direct direct = Direct.SEND;
    private ChatType chatType = ChatType.Chat;
    boolean acked;
    private EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();

    /** A message from the signed-in account to the user or group. */
    private static EMMessage create(EMMessageBody body, String to) {
        EMMessage message = new EMMessage();
        message.msgId = UUID.randomUUID().toString();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.body = body;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(new EMTextMessageBody(content), to);
    }

    public static EMMessage createFileSendMessage(String filePath, String to) {
        File file = new File(filePath);
        EMNormalFileMessageBody body = new EMNormalFileMessageBody();
        body.setFileName(file.getName());
        body.setFileLength(file.length());
        body.localUrl = filePath;
        return create(body, to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String to) {
        return create(new EMLocationMessageBody(locationAddress, latitude, longitude), to);
    }

    /** The copy a recipient gets. */
    EMMessage received() {
        EMMessage copy = create(body, to);
        copy.msgId = msgId;
        copy.from = from;
        copy.msgTime = msgTime;
        copy.direct = Direct.RECEIVE;
        copy.chatType = chatType;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public boolean isAcked() {
        return acked;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }
}
