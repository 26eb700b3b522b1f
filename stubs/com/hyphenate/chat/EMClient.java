// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the client singleton. There is
// no IM cloud here; the options, groups and chat calls live in memory.
package com.hyphenate.chat;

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

    /** No IM cloud to sign in to, so never signed in. */
    public boolean isLoggedInBefore() {
        return false;
    }

    public int logout(boolean unbindToken) {
        return 0;
    }
}
