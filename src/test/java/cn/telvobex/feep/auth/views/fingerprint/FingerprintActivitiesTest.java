/*
 * Tests the two fingerprint screens against Robolectric's shadow sensor: the login screen that
 * logs a saved account in again, and the unlock screen that lifts the app lock or falls back to
 * the password login. setUp clears shared state and enables the sensor with one enrolled finger,
 * so every screen here starts listening at once. Each test builds a screen first and only then
 * tells the shadow whether the finger matched, because the result goes to the callback the screen
 * registered during setup.
 */
package cn.telvobex.feep.auth.views.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.protocol.ActivityTracker;
import cn.telvobex.feep.server.OfficeServer;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class FingerprintActivitiesTest {

    /**
     * The shadow sensor, kept so that tests can report a failed or a matching finger.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() throws Exception {
        NewLoginActivityTest.cleanUp();
        FingerprintManager manager = (FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE);
        sensor = Shadow.extract(manager);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    @Test
    public void aMatchingFingerLogsTheSavedAccountInAgain() throws Exception {
        // Only this test needs the password-login fixture and a saved account; the unlock test
        // works without a login.
        new NewLoginActivityTest().setUp();
        NewLoginActivityTest.login("zhangsan", "123456");
        PreferenceUtils.put("USER_ID", "");

        FingerprintLoginActivity activity = Robolectric.buildActivity(FingerprintLoginActivity.class).setup().get();
        // A failed match shows the not-matching text and leaves the screen open. The successful
        // match that follows goes to the same screen, since the callback survives the failure.
        sensor.authenticationFails();
        assertEquals(activity.getString(cn.telvobex.feep.fingerprint.R.string.fp_txt_fingerprint_not_match), ((TextView) activity.findViewById(R.id.tv_error_prompt)).getText().toString());
        sensor.authenticationSucceeds();
        // The login after a match completes asynchronously, so the test polls until the screen
        // finishes.
        NewLoginActivityTest.await(activity::isFinishing);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("/main/home", Class.forName(started.getComponent().getClassName()).getAnnotation(Route.class).value());
        assertEquals("u1001", FeepCore.getCircleTransformation().getUserId());
    }

    @Test
    public void unlockLiftsTheAppLockOrSendsToThePasswordLogin() {
        // The extras ask the unlock screen to lock the main screen and to offer the
        // forgotten-password link.
        Intent lock = new Intent(RuntimeEnvironment.getApplication(), FingerprintUnLockActivity.class)
                .putExtra("isLockMainActivity", true).putExtra("isAllowForgetPwd", true);
        FingerprintUnLockActivity unlock = Robolectric.buildActivity(FingerprintUnLockActivity.class, lock).setup().get();
        // Taking the time before the match means lastUnlockTime >= before can only hold if this
        // unlock set it.
        long before = System.currentTimeMillis();
        sensor.authenticationSucceeds();
        assertTrue(unlock.isFinishing());
        assertTrue(ActivityTracker.lastUnlockTime >= before);

        // A second unlock screen, built from the same intent, leaves the first one's result out of
        // the check.
        FingerprintUnLockActivity forgot = Robolectric.buildActivity(FingerprintUnLockActivity.class, lock).setup().get();
        forgot.findViewById(R.id.tv_forget_pwd).performClick();
        Intent login = shadowOf(forgot).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // The password login is told it was reached through the forgotten-password link.
        assertTrue(login.getBooleanExtra("extra_forget_password", false));
    }
}
