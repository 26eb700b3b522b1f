/*
 * Registered for activity lifecycle callbacks, it counts started activities to spot the app coming
 * back to the front, sets a lock flag at that moment, and enforces it on each resume by starting
 * the unlock screen. The lock is cleared by the unlock event through postEvent, by reset, or when
 * fingerprint unlock turns out to be off. The same list of created activities serves finishAll,
 * backToLogin and isActivityExist.
 */
package cn.telvobex.feep.protocol;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.services.CircleTransformation;
import cn.telvobex.feep.core.services.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, sends the user back to login, and runs the app lock: with fingerprint
 * unlock on, a logged-in user who brings the app back to the front more than LOCK_INTERVAL after the
 * last unlock gets the unlock screen, again on every screen shown until it is lifted.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks, Logger {

    static final String LOGIN_ACTIVITY = "cn.telvobex.feep.auth.login.NewLoginActivity";
    static final String UNLOCK_ACTIVITY = "cn.telvobex.feep.auth.views.fingerprint.FingerprintUnLockActivity";
    /** Login, unlock and server-setting screens are never locked. */
    private static final String AUTH_PACKAGE = "cn.telvobex.feep.auth.";
    /**
     * In milliseconds: 5 * 60 * 1000 = 300000, five minutes.
     */
    static final long LOCK_INTERVAL = 5 * 60 * 1000;
    private static final int EVENT_UNLOCKED = 3;

    /** Set by the unlock screen when it lifts the lock. */
    public static long lastUnlockTime;

    /**
     * Every activity created and not yet destroyed, in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Activities between start and stop; it is zero only when every screen has been stopped.
     */
    private int startedCount;
    private boolean locked;
    /**
     * Written by onActivityStopped and consumed by the very next onActivityStarted.
     */
    private boolean changingConfig;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first start after all screens were stopped: the app comes back to the front,
        // unless a screen is only being recreated for a configuration change.
        boolean recreated = changingConfig;
        changingConfig = false;
        // The test uses the count before the increment, so only a start from 0 to 1 can lock; with
        // lastUnlockTime at 0, any such start by a logged-in user passes the interval test.
        if (startedCount++ == 0 && !recreated && !isAuthScreen(activity) && isLoggedIn()
                && System.currentTimeMillis() - lastUnlockTime > LOCK_INTERVAL) {
            locked = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Auth screens, the unlock screen among them, pass through, so the unlock screen can show
        // without starting itself again.
        if (!locked || isAuthScreen(activity)) {
            return;
        }
        // With fingerprint unlock off, the pending lock is dropped rather than enforced.
        if (!PreferenceUtils.get("fingerprint_identifier", false)) {
            locked = false;
            return;
        }
        Intent intent = new Intent().setClassName(activity, UNLOCK_ACTIVITY);
        intent.putExtra("isLockMainActivity", true);
        intent.putExtra("isAllowForgetPwd", true);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Recorded before the count drops, so a restart for a configuration change does not count
        // as a return to the front.
        changingConfig = activity.isChangingConfigurations();
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    private static boolean isAuthScreen(Activity activity) {
        return activity.getClass().getName().startsWith(AUTH_PACKAGE);
    }

    private static boolean isLoggedIn() {
        CircleTransformation user = FeepCore.getCircleTransformation();
        return user != null && !TextUtils.isEmpty(user.getUserId());
    }

    /** outLineTime goes to the login screen as the extra "outLineTime". */
    @Override
    public void backToLogin(boolean outLineTime) {
        Context context = FeepCore.getContext();
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        // The login screen starts in a new, cleared task, and finishAll then closes the tracked
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("outLineTime", outLineTime);
        context.startActivity(intent);
        finishAll();
    }

    @Override
    public void finishAll() {
        // Iterates a copy so that removals in onActivityDestroyed cannot change the list during
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void postEvent(int event) {
        if (event == EVENT_UNLOCKED) {
            locked = false;
        }
    }

    @Override
    public void reset() {
        locked = false;
        // Zero makes the next return to the front exceed LOCK_INTERVAL.
        lastUnlockTime = 0;
    }

    @Override
    public void clear() {
        reset();
        backToLogin(false);
    }

    @Override
    public boolean isActivityExist(Class<?> activityClass) {
        for (Activity activity : activities) {
            // Exact class match only; subclasses do not count.
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }
}
