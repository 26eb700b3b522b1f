/*
 * Checks the activity tracker reached through FeepCore.getLogger(). It records live activities,
 * and when sent back to login or cleared it finishes them all and starts the login screen on a
 * cleared task. For a logged-in user with fingerprint unlock on, it starts the unlock screen
 * whenever an activity returns to the front. State shared between tests lives in the static
 * lastUnlockTime and in preferences, so setUp resets both. Whether a lock happens depends on the
 * stored USER_ID, on fingerprint_identifier and on how recently lastUnlockTime was set.
 */
package cn.telvobex.feep.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Zero means no unlock has happened yet, so a fresh test is never inside the no-relock
        // interval left behind by another test.
        ActivityTracker.lastUnlockTime = 0;
        // PreferenceUtils keeps the preferences of the first test's app, so each test sets what it reads.
        PreferenceUtils.put("USER_ID", "");
        PreferenceUtils.put("fingerprint_identifier", false);
    }

    @Test
    public void backToLoginOpensLoginOnClearedStackAndFinishesTheRest() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        // Two activities are open so that backToLogin is seen to finish every tracked activity,
        // not just the top one.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();

        // What FEApplication's kick listener calls.
        FeepCore.getLogger().backToLogin(true);

        // The login intent is read from the application's shadow, not from an activity's, because
        // the tracker starts it from the application context.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityTracker.LOGIN_ACTIVITY, login.getComponent().getClassName());
        // Masking with the flag checks only that CLEAR_TASK is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(login.getBooleanExtra("outLineTime", false));
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void logoutClearsTheLockAndGoesBackToLogin() {
        ActivityController<Activity> screen = lockedScreen();
        Activity activity = screen.get();
        // Discards the unlock intent left by lockedScreen's return to the front, so only what
        // clear() starts remains to be read.
        shadowOf(activity).getNextStartedActivity();

        FeepCore.getLogger().clear();

        assertEquals(ActivityTracker.LOGIN_ACTIVITY, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The same pause and resume that relocks in the next test must start nothing here, which
        // shows clear() also removed the lock.
        screen.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void returningToTheFrontLocksUntilUnlocked() {
        ActivityController<Activity> screen = lockedScreen();
        Activity activity = screen.get();

        Intent unlock = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTracker.UNLOCK_ACTIVITY, unlock.getComponent().getClassName());
        assertTrue(unlock.getBooleanExtra("isLockMainActivity", false));

        // Leaving the unlock screen without unlocking shows it again.
        screen.pause().resume();
        // Only a pause and resume, with no stop, is enough to show the unlock screen again while
        // it is still unanswered.
        assertEquals(ActivityTracker.UNLOCK_ACTIVITY, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // What FingerprintUnLockActivity does on a match.
        ActivityTracker.lastUnlockTime = System.currentTimeMillis();
        FeepCore.getLogger().postEvent(3);
        // This is the same pause and resume that relocked a moment ago; starting nothing now shows
        // the unlock took effect.
        screen.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Within the interval after an unlock the app does not lock again.
        screen.pause().stop().restart().start().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noLockWithoutFingerprintUnlockOrLogin() {
        // Logged in but with fingerprint unlock off, so a full trip to the background and back
        // must not lock.
        PreferenceUtils.put("USER_ID", "u1");
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop().restart().start().resume();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        // The opposite case: fingerprint unlock on but USER_ID empty. That does not count as a
        // login either, so nothing is started.
        PreferenceUtils.put("fingerprint_identifier", true);
        PreferenceUtils.put("USER_ID", "");
        screen.pause().stop().restart().start().resume();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void knowsWhichActivitiesAreOpen() {
        // The tracker sees the activity once it is set up and drops it on destroy, so lookup by
        // class follows the activity's lifetime.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(FeepCore.getLogger().isActivityExist(Activity.class));
        screen.pause().stop().destroy();
        assertFalse(FeepCore.getLogger().isActivityExist(Activity.class));
    }

    /** A logged-in user with fingerprint unlock brings the app back to the front. */
    private ActivityController<Activity> lockedScreen() {
        PreferenceUtils.put("USER_ID", "u1");
        PreferenceUtils.put("fingerprint_identifier", true);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Clears whatever the first start queued, so that the only intent pending afterwards comes
        // from the return to the front.
        shadowOf(screen.get()).getNextStartedActivity();
        // Stop followed by restart takes the activity to the background and back, which is what
        // triggers the lock; the controller is returned resumed, with the unlock intent pending.
        return screen.pause().stop().restart().start().resume();
    }
}
