/*
 * Holds only the message id, which can be read but not set.
 */
package cn.telvobex.feep.core.notification;

/** A pushed notification; its id marks the message read once shown. */
public class NotificationMessage {

    private String msgId;

    public String getMsgId() {
        return msgId;
    }
}
