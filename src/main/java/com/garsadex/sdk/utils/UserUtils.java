/*
 * Builds user identity strings from the host and login name held in DataStorageManager, through a
 * lazily created singleton. The launcher user is "user_" plus Common.computeMd5 of "name@host". It
 * is cached with the host and name it came from, so it is recomputed only when either changes.
 */
package com.garsadex.sdk.utils;

import android.text.TextUtils;

import com.garsadex.sdk.storage.DataStorageManager;
import com.garsadex.vpn.common.Common;

public class UserUtils {
    private final static String TAG = "UserUtils";
    private static final String USER_SECURE_PREFIX = "user_";

    private final DataStorageManager mDataStorageManager;

    /**
     * These hold the inputs of the last launcher user, which getLauncherUser compares to decide
     * whether mLastLauncherUser is stale.
     */
    private String mLastHost;
    private String mLastUser;
    private String mLastLauncherUser;

    public static UserUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getHost() {
        return mDataStorageManager.getInputHost();
    }

    public String getLauncherUser() {
        String host = getHost();
        String user = getUserName();
        // An empty host or name yields "" and leaves the cache untouched.
        if (android.text.TextUtils.isEmpty(host) || android.text.TextUtils.isEmpty(user)) {
            return "";
        }
        // Recompute the hashed launcher user only when host or user changed
        if (!TextUtils.equals(host, mLastHost) || !TextUtils.equals(user, mLastUser)) {
            mLastHost = host;
            mLastUser = user;
            mLastLauncherUser = makeLauncherUser(user + "@" + host);
        }
        return mLastLauncherUser;
    }

    public String getUserIdentify() {
        String host = getHost();
        String user = getUserName();
        // Nothing is checked here, so a null name becomes the text "null", as in "null@host".
        return user + "@" + host;
    }

    public String getUserName() {
        return mDataStorageManager.getLoginName();
    }

    private UserUtils() {
        mDataStorageManager = DataStorageManager.getInstance();
    }

    private static class InstanceHolder {
        final static UserUtils INSTANCE = new UserUtils();
    }

    public static String makeLauncherUser(final String sourceUser) {
        return USER_SECURE_PREFIX + Common.computeMd5(sourceUser.getBytes());
    }
}
