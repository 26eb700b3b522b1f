/*
 * A single eager instance wraps the IM client for sign-in, sign-out and opening the chat screen.
 * Every user id passes through getImUserId first. The three chat openers build the same "/im/chat"
 * route with userId and userName, each adding the one extra that ChatActivity sends once when it
 * opens.
 */
package com.hyphenate.chatui.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.core.common.Logger;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.Locale;

/** The app's way into the IM service: whether it is signed in, signing out, and opening a chat. */
public class IMHuanXinHelper {

    private static final IMHuanXinHelper INSTANCE = new IMHuanXinHelper();

    public static IMHuanXinHelper getInstance() {
        return INSTANCE;
    }

    public boolean isImLogin() {
        // Answers from the client's own record of an earlier login, not only a login made in this
        // run.
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** Signs the user's IM account in (after the app's own login). */
    public void login(String userId, String password) {
        // The call returns at once and its outcome arrives in the callback: success does nothing
        // and failure is only logged.
        EMClient.getInstance().login(getImUserId(userId), password, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                Logger.error("IM login failed: " + code + " " + error);
            }
        });
    }

    /** unbindDeviceToken: stop pushes to this device for the account as well. */
    public void logout(boolean unbindDeviceToken) {
        EMClient.getInstance().logout(unbindDeviceToken);
    }

    /** IM accounts are the users' ids in lower case. */
    public String getImUserId(String userId) {
        // Null or empty input gives an empty id. Locale.ROOT makes the mapping the same on every
        // device, so "Alice" becomes "alice" even where the language has its own rules for I.
        return TextUtils.isEmpty(userId) ? "" : userId.toLowerCase(Locale.ROOT);
    }

    /** Opens the chat with the user, sending a file that is on the server (its JSON description). */
    public void startChatActivityByNetworkAttachment(Context context, String userId, String userName, String bigFileJson) {
        chat(context, userId, userName).withString("em_big_file_json", bigFileJson).go();
    }

    /** Opens the chat with the user, sending a local file. */
    public void startChatActivityByAttachment(Context context, String userId, String userName, String filePath) {
        chat(context, userId, userName).withString("message_file_path", filePath).go();
    }

    /** Opens the chat with the user, forwarding the message. */
    public void forwardMsg2User(Context context, String userId, String userName, String msgId) {
        chat(context, userId, userName).withString("forward_msg_id", msgId).go();
    }

    private FRouter.Builder chat(Context context, String userId, String userName) {
        // Every route carries the lower-cased id, so ChatActivity looks up the conversation and
        // groups under the same form of id that login used.
        return FRouter.build(context, "/im/chat").withString("userId", getImUserId(userId)).withString("userName", userName);
    }
}
