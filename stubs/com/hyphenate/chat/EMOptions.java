// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the client options.
package com.hyphenate.chat;

public class EMOptions {

    private boolean deleteMessagesAsExitGroup = true;

    public boolean isDeleteMessagesAsExitGroup() {
        return deleteMessagesAsExitGroup;
    }

    public void setDeleteMessagesAsExitGroup(boolean delete) {
        deleteMessagesAsExitGroup = delete;
    }
}
