// Stand-in for the Hyphenate IM SDK (not served on Maven Central): a chat group, its owner and
// members (the owner among them) and the muted members, held in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {

    private final String groupId;
    String groupName;
    String owner;
    final Set<String> members = new LinkedHashSet<>();
    final Set<String> muted = new LinkedHashSet<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    /** A member who is not muted. */
    synchronized boolean canSpeak(String user) {
        return members.contains(user) && !muted.contains(user);
    }
}
