package com.garsadex.sdk.nativeauth;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsadex.sandbox.common.Values;
import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.vpn.common.Common;

/**
 * Holds the gesture lock state of the SDK's own login screens and logs the VPN out for them.
 */
public class NativeAuthManager {
    private static final String PREFS = "com.garsadex.prefs.lock";

    private static final class SingletonHolder {
        private static final NativeAuthManager INSTANCE = new NativeAuthManager();
    }

    private final LockModel mLockModel = new LockModel();

    private NativeAuthManager() {
    }

    public static NativeAuthManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public IActivityLockClientModel getActivityLockServerModel() {
        return mLockModel;
    }

    /**
     * Logs out and returns to the login screen for the same user, e.g. after the pattern is
     * forgotten.
     */
    public void performLogoutVpn() {
        performLogoutVpn(true, true);
    }

    /**
     * The native core ends the VPN session; keepUser keeps the user name for the next login and
     * relogin opens the login again at once.
     */
    public native void performLogoutVpn(boolean keepUser, boolean relogin);

    /**
     * Lock state in the SDK's preferences. The pattern is kept as its MD5. After
     * PARTTERN_LOCK_MAX_WRONG_TIMES wrong tries input freezes for PATTERN_LOCK_FROZEN_INTERVAL;
     * after an unlock the app stays open for PATTERN_LOCK_SHOW_INTERVAL.
     */
    private static final class LockModel implements IActivityLockClientModel {
        private static final String KEY_PASSWORD = "pattern_md5";
        private static final String KEY_WRONG_TIMES = "wrong_times";
        private static final String KEY_FROZEN_UNTIL = "frozen_until";
        private static final String KEY_UNLOCKED_AT = "unlocked_at";

        private String mPasswordMd5;
        private int mWrongTimes;
        private long mFrozenUntil;
        private long mUnlockedAt;

        private static SharedPreferences prefs() {
            return GarsadexCore.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public void load() {
            SharedPreferences p = prefs();
            mPasswordMd5 = p.getString(KEY_PASSWORD, null);
            mWrongTimes = p.getInt(KEY_WRONG_TIMES, 0);
            mFrozenUntil = p.getLong(KEY_FROZEN_UNTIL, 0);
            mUnlockedAt = p.getLong(KEY_UNLOCKED_AT, 0);
        }

        @Override
        public boolean isLocked() {
            return isLockPasswordValid()
                    && System.currentTimeMillis() - mUnlockedAt >= Values.constant.PATTERN_LOCK_SHOW_INTERVAL;
        }

        @Override
        public boolean isLockPasswordValid() {
            return mPasswordMd5 != null && !mPasswordMd5.isEmpty();
        }

        @Override
        public long getLockFrozenDuration() {
            return Math.max(0, mFrozenUntil - System.currentTimeMillis());
        }

        @Override
        public int getCurrentWrongTimes() {
            return mWrongTimes;
        }

        @Override
        public int getMaxWrongTimes() {
            return Values.constant.PARTTERN_LOCK_MAX_WRONG_TIMES;
        }

        @Override
        public boolean tryUnlock(String password) {
            if (!isLockPasswordValid() || getLockFrozenDuration() > 0 || password == null) {
                return false;
            }
            if (mPasswordMd5.equals(Common.computeMd5(password.getBytes()))) {
                mWrongTimes = 0;
                mUnlockedAt = System.currentTimeMillis();
                save();
                return true;
            }
            if (++mWrongTimes >= getMaxWrongTimes()) {
                mWrongTimes = 0;
                mFrozenUntil = System.currentTimeMillis() + Values.constant.PATTERN_LOCK_FROZEN_INTERVAL;
            }
            save();
            return false;
        }

        @Override
        public IActivityLockClientModel clearLockPassword() {
            mPasswordMd5 = null;
            mWrongTimes = 0;
            mFrozenUntil = 0;
            return this;
        }

        @Override
        public IActivityLockClientModel setLockPassword(String password) {
            mPasswordMd5 = Common.computeMd5(password.getBytes());
            mWrongTimes = 0;
            mFrozenUntil = 0;
            return this;
        }

        @Override
        public void save() {
            prefs().edit()
                    .putString(KEY_PASSWORD, mPasswordMd5)
                    .putInt(KEY_WRONG_TIMES, mWrongTimes)
                    .putLong(KEY_FROZEN_UNTIL, mFrozenUntil)
                    .putLong(KEY_UNLOCKED_AT, mUnlockedAt)
                    .apply();
        }
    }
}
