/*
 * Forwards a message id to NotificationMessageUtil, which does the marking; nothing else happens
 * here.
 */
package cn.telvobex.feep.notification;

import android.content.Context;

import cn.telvobex.feep.core.notification.NotificationMessageUtil;

/** Tells the server a message has been read. */
public class MessageReadMarker {

    public static void markAsRead(Context context, String messageId) {
        NotificationMessageUtil.messageReaded(context, messageId);
    }
}
