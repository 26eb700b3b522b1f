/*
 * Exercises the lock activity with a fingerprint reader provided through Robolectric shadows.
 * setUp starts the server and the SDK, then gives the context that the SDK holds a detected sensor
 * with one enrolled finger and the fingerprint system feature. open() launches the activity with a
 * lock type extra and idles the main looper, so its fragments and the fingerprint dialog are
 * attached before the test looks them up. draw() turns a list of grid dots into one touch gesture.
 * The tests record a pattern and verify against it, and unlock with a matching finger.
 */
package com.garsadex.sdk.nativeauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsadex.sangforsdk.R;
import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.SFMobileSecurity;
import com.garsadex.sdk.base.SFSDKMode;
import com.garsadex.sdk.nativeauth.fingerprint.FingerprintDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import cn.telvobex.feep.server.OfficeServer;

/**
 * The SDK's lock screen, with the gateway of the server's seed asking for fingerprint or gesture: a pattern recorded
 * on the lock page is what its verify mode checks, and a matching finger unlocks it too.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class GestureLockActivityTest {

    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        OfficeServer.start(0);
        SFMobileSecurity.getInstance().initSDK(RuntimeEnvironment.getApplication(), SFSDKMode.MODE_VPN, 0, null);
        // the reader of the context the SDK keeps (that of the first start in this JVM)
        sensor = Shadow.extract(GarsadexCore.getContext().getSystemService(Context.FINGERPRINT_SERVICE));
        // Hardware, an enrolled finger and the feature flag are all set, which is what lets the
        // fingerprint dialog show on open in the second test.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Shadows.shadowOf(GarsadexCore.getContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    private static FingerprintDialog fingerprintDialog(GestureLockActivity activity) {
        // Looked up by tag in the platform fragment manager; callers use it only after open has
        // idled the looper.
        return (FingerprintDialog) activity.getFragmentManager().findFragmentByTag(GestureLockActivity.TAG_FINGERPRINT);
    }

    private static GestureLockActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureLockActivity.class)
                .putExtra("EasyApp.Lock.AuthType", type);
        GestureLockActivity activity = Robolectric.buildActivity(GestureLockActivity.class, intent).setup().get();
        // Runs pending main-thread work so that fragments added during setup are in place when the
        // test looks them up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewGroup page(GestureLockActivity activity) {
        // The root view of the fragment tagged TAG_FRAGMENT; its first child is read as the status
        // text.
        return (ViewGroup) activity.getFragmentManager().findFragmentByTag(GestureLockActivity.TAG_FRAGMENT).getView();
    }

    /** Drags a finger over the dots (0-8, row by row) of the page's grid, as PatternView lays them out. */
    private static void draw(GestureLockActivity activity, int... dots) {
        ViewGroup page = page(activity);
        View grid = null;
        // The grid is taken to be the last child that is not a TextView; if there is none, grid
        // stays null and the next line throws.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (!(page.getChildAt(i) instanceof TextView)) grid = page.getChildAt(i);
        }
        // Cells are square, a third of the shorter side, and the grid is centred: in a 900x1200
        // view a cell is 300 and the vertical offset is (1200-900)/2=150.
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long time = SystemClock.uptimeMillis();
        // Sends dots.length+1 events: DOWN on the first dot, MOVE on each later one, and UP on the
        // last dot again, with the index clamped to stay in range. For 0,1,2,5,8 that is DOWN,
        // four MOVEs and UP over dot 8.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            // For dot 5 the column is 5%3=2 and the row is 5/3=1, so x is the offset plus 2.5
            // cells and y the offset plus 1.5 cells.
            float x = (grid.getWidth() - 3 * cell) / 2 + (dot % 3 + 0.5f) * cell;
            float y = (grid.getHeight() - 3 * cell) / 2 + (dot / 3 + 0.5f) * cell;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times step by 1 ms from one shared down time, so the events form a single
            // gesture.
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0));
        }
        // Idles afterwards so the view's reaction to the gesture has run before the caller
        // asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecordedPatternUnlocksTheLockPageAndAWrongOneCountsDown() {
        GestureLockActivity record = open(GestureFragment.TYPE_RECORD_PATTERN_LOCK);
        // Record mode takes the same pattern twice; the second matching draw finishes the
        // activity.
        draw(record, 0, 1, 2, 5, 8);
        draw(record, 0, 1, 2, 5, 8);
        assertTrue(record.isFinishing());

        GestureLockActivity lock = open(GestureFragment.TYPE_AUTH_LOCK_ACTIVITY);
        // Clicks the fingerprint dialog's positive button to reach the pattern grid, and idles so
        // the click takes effect before drawing.
        fingerprintDialog(lock).getDialog().findViewById(R.id.btn_fingerprint_positive).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A four-dot pattern that differs from the recorded one. The status then shows the
        // wrong-pattern text with one try fewer than the model's maximum (with a maximum of 5 it
        // shows 4), and the page stays open.
        draw(lock, 0, 3, 6, 7);
        IActivityLockClientModel model = NativeAuthManager.getInstance().getActivityLockServerModel();
        assertEquals(lock.getString(R.string.pattern_lock_auth_failed, model.getMaxWrongTimes() - 1),
                ((TextView) page(lock).getChildAt(0)).getText().toString());
        assertFalse(lock.isFinishing());

        // The recorded pattern finishes the page.
        draw(lock, 0, 1, 2, 5, 8);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aMatchingFingerUnlocksTheLockPage() {
        // Stores the lock password as the dot sequence 01258 directly, so this test does not
        // depend on the recording test having run first.
        NativeAuthManager.getInstance().getActivityLockServerModel().setLockPassword("01258").save();
        GestureLockActivity lock = open(GestureFragment.TYPE_AUTH_LOCK_ACTIVITY);
        assertTrue(fingerprintDialog(lock).isVisible());

        sensor.authenticationSucceeds();
        // The shadow reports success to the pending authentication; idling for a second lets any
        // delayed follow-up run before the finishing check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(lock.isFinishing());
    }
}
