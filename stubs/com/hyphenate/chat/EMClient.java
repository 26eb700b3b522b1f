// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the client singleton. There is
// no IM cloud here; the signed-in account, options, groups and chats live in memory, so accounts
// that sign in one after another in one process see each other's messages.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public final class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMOptions options = new EMOptions();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMOptions getOptions() {
        return options;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    private volatile String currentUser;

    /** With no IM cloud, any account signs in at once. */
    public void login(String username, String password, EMCallBack callback) {
        // The callback runs on the calling thread before login returns, whereas the SDK's login
        // calls back later from a thread of its own.
        currentUser = username;
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }
}
