/*
 * Checks which quick-login screen ReLoginActivity forwards to, based on saved preferences and the
 * fingerprint sensor that Robolectric shadows. Every probe goes through chosen(), which launches a
 * new ReLoginActivity. Each launch therefore sees the preferences as they stand at that moment.
 * Within the first test the flags build up in a fixed order, so each assertion depends on the
 * steps before it: gesture outranks fingerprint, and fingerprint outranks the password screen. The
 * second test checks that the normal login screen, opened as the launcher entry, hands over to
 * ReLoginActivity when a quick login is on.
 */
package cn.telvobex.feep.auth.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.auth.views.fingerprint.FingerprintLoginActivity;
import cn.telvobex.feep.auth.views.gesture.GestureLoginActivity;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class ReLoginActivityTest {

    @Before
    public void setUp() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    /**
     * Runs a new ReLoginActivity through create, start and resume, then reads the class it
     * started. If the activity started nothing, getNextStartedActivity returns null and the call
     * fails with a NullPointerException rather than a failed assertion.
     */
    private static String chosen() {
        ReLoginActivity activity = Robolectric.buildActivity(ReLoginActivity.class).setup().get();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @SuppressWarnings("deprecation")
    public void picksGestureThenFingerprintThenPassword() {
        // With no quick-login flag set, the password screen is chosen; this relies on the cleanup
        // in setUp leaving none behind.
        assertEquals(NewLoginActivity.class.getName(), chosen());

        PreferenceUtils.put("fingerprint_identifier", true);
        // The preference alone is not enough: the shadow sensor has no hardware and no enrolled
        // finger yet, so the password screen is still chosen.
        assertEquals("no finger enrolled", NewLoginActivity.class.getName(), chosen());

        FingerprintManager fingerprints = (FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprints);
        // Detected hardware plus one default enrolled fingerprint makes the fingerprint route
        // eligible, so the same preference now leads to FingerprintLoginActivity.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        assertEquals(FingerprintLoginActivity.class.getName(), chosen());

        // The fingerprint flag and sensor stay on here, so this assertion shows that gesture wins
        // when both are enabled.
        PreferenceUtils.put("login_gestrue_password", true);
        assertEquals(GestureLoginActivity.class.getName(), chosen());
    }

    @Test
    public void theLauncherHandsOverWhenAQuickLoginIsOn() {
        // Both flags are set before launching, and the assertion expects the hand-over with both
        // present.
        PreferenceUtils.put("agree_policy", true);
        PreferenceUtils.put("fingerprint_identifier", true);
        // An ACTION_MAIN intent aimed at NewLoginActivity stands in for a launch from the home
        // screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), NewLoginActivity.class);

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, launch).setup().get();

        assertEquals(ReLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
