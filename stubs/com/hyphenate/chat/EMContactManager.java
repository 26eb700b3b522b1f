// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the contact manager. With no IM
// cloud, the blacklist lives in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {

    private final List<String> blackList = new ArrayList<>();

    EMContactManager() {
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }

    public synchronized void removeUserFromBlackList(String username) {
        blackList.remove(username);
    }
}
