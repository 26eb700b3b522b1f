/*
 * Runs each group change or member query on a fresh background thread and hands the outcome to a
 * listener on the main thread. Every public method wraps its SDK call as a GroupCall and passes it
 * to run. run posts onSuccess with the returned value, or onFail when the call throws
 * HyphenateException. Calls share only the main-thread Handler and the group. Each call starts its
 * own thread, so two calls may finish in either order.
 */
package com.hyphenate.chatui.group.provider;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chatui.group.model.EmUserItem;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Changes and reads one IM group off the main thread; results come back on it. */
public class GroupDataProvider {

    /**
     * Both callbacks run on the main thread; a null listener is allowed and simply hears nothing.
     */
    public interface HandleListener<T> {
        void onFail();

        void onSuccess(T result);
    }

    private interface GroupCall<T> {
        T run() throws HyphenateException;
    }

    /**
     * One Handler on the main looper, shared by every instance, carries all results back to the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final EMGroup group;

    public GroupDataProvider(EMGroup group) {
        this.group = group;
    }

    /** Takes the members' voice. */
    public void muteUsers(List<EmUserItem> users, HandleListener<Boolean> listener) {
        // The ids are collected on the caller's thread, before the background thread starts.
        List<String> ids = new ArrayList<>();
        for (EmUserItem user : users) ids.add(user.userId);
        run(() -> {
            EMClient.getInstance().groupManager().muteGroupMembers(group.getGroupId(), ids);
            return true;
        }, listener);
    }

    public void changeOwner(String newOwner, HandleListener<Boolean> listener) {
        run(() -> {
            EMClient.getInstance().groupManager().changeOwner(group.getGroupId(), newOwner);
            return true;
        }, listener);
    }

    public void removeUsers(String[] users, HandleListener<Boolean> listener) {
        run(() -> {
            EMClient.getInstance().groupManager().removeUsersFromGroup(group.getGroupId(), Arrays.asList(users));
            return true;
        }, listener);
    }

    /** The first count members. */
    public void loadGroupUser(int count, HandleListener<List<String>> listener) {
        run(() -> {
            List<String> members = group.getMembers();
            // Math.min keeps the end in range: with 10 members, a count of 3 gives the first 3 and
            // a count of 20 gives all 10. The sublist view is then copied into a new list.
            return new ArrayList<>(members.subList(0, Math.min(count, members.size())));
        }, listener);
    }

    private static <T> void run(GroupCall<T> call, HandleListener<T> listener) {
        new Thread(() -> {
            try {
                T result = call.run();
                if (listener != null) MAIN.post(() -> listener.onSuccess(result));
            } catch (HyphenateException e) {
                if (listener != null) MAIN.post(listener::onFail);
            }
        }).start();
    }
}
