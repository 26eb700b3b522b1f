// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the group manager. With no IM
// cloud, the groups live in memory: the ones created here, and any other id asked for (an empty
// group). The calls that change a group refuse what the cloud would (a stranger, the owner).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EMGroupManager {

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager() {
    }

    public synchronized EMGroup getGroup(String groupId) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        return group;
    }

    /** The created groups (those with an owner) that the signed-in account is a member of. */
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> all = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (group.owner != null && group.getMembers().contains(EMClient.getInstance().getCurrentUser())) all.add(group);
        }
        return all;
    }

    /** A new group owned by the signed-in account, with the members. */
    public synchronized EMGroup createGroup(String groupName, String owner, String[] members) {
        EMGroup group = getGroup(UUID.randomUUID().toString());
        group.groupName = groupName;
        group.owner = owner;
        group.members.add(owner);
        group.members.addAll(Arrays.asList(members));
        return group;
    }

    public void addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        synchronized (group) {
            group.members.addAll(Arrays.asList(newMembers));
        }
    }

    public void removeUsersFromGroup(String groupId, List<String> members) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        synchronized (group) {
            if (members.contains(group.owner) || !group.members.containsAll(members)) throw new HyphenateException();
            group.members.removeAll(members);
        }
    }

    public void changeOwner(String groupId, String newOwner) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        synchronized (group) {
            if (!group.members.contains(newOwner)) throw new HyphenateException();
            group.owner = newOwner;
            group.muted.remove(newOwner);
        }
    }

    /** Only members other than the owner can be muted; the chat manager refuses their group messages. */
    public void muteGroupMembers(String groupId, List<String> members) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        synchronized (group) {
            if (members.contains(group.owner) || !group.members.containsAll(members)) throw new HyphenateException();
            group.muted.addAll(members);
        }
    }
}
