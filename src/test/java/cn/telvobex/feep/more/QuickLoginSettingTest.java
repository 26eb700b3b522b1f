/*
 * Covers the two quick logins that are turned on from the account page. setUp signs in through
 * NewLoginActivityTest. accountPage reaches AccountSecurityActivity through settings, the way a
 * user does. nextStart replays a launcher start through NewLoginActivity and ReLoginActivity to
 * see which login screen is offered. The fingerprint test fakes sensor hardware with
 * ShadowFingerprintManager. The gesture test uses draw to feed touches onto a 3 by 3 dot grid,
 * first to set a pattern and then to unlock with it.
 */
package cn.telvobex.feep.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chatui.R;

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
import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.auth.views.ReLoginActivity;
import cn.telvobex.feep.auth.views.fingerprint.FingerprintLoginActivity;
import cn.telvobex.feep.auth.views.gesture.GestureLockView;
import cn.telvobex.feep.auth.views.gesture.GestureLoginActivity;
import cn.telvobex.feep.auth.views.gesture.GestureSettingActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

/** The quick logins are turned on from the account page, and the next start offers them. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class QuickLoginSettingTest {

    @Before
    public void setUp() throws Exception {
        // A new NewLoginActivityTest is created only to reuse its instance setUp; login then signs
        // in before any screen here is opened.
        new NewLoginActivityTest().setUp();
        NewLoginActivityTest.login("zhangsan", "123456");
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    private static AccountSecurityActivity accountPage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_account_security).performClick();
        // Every call builds a fresh settings screen and account page, so each page reflects the
        // fingerprint hardware state at the moment it is built.
        return Robolectric.buildActivity(AccountSecurityActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** The app started from the launcher again: the screen the login screen hands over to, after ReLoginActivity. */
    private static Intent nextStart() {
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), NewLoginActivity.class);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, launch).setup().get();
        ReLoginActivity chooser = Robolectric.buildActivity(ReLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The intent that ReLoginActivity starts tells the test which quick-login screen the next
        // start offers.
        return shadowOf(chooser).getNextStartedActivity();
    }

    @Test
    public void theFingerprintSwitchShowsWithASensorAndTheNextStartOffersTheFingerprintLogin() {
        // Before any sensor is faked, the fingerprint row must stay hidden.
        assertEquals(View.GONE, accountPage().findViewById(R.id.layoutFingerprint).getVisibility());

        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        // Hardware is detected and one fingerprint is enrolled; a new page is built next because
        // the earlier one was created without them.
        sensor.setDefaultFingerprints(1);
        AccountSecurityActivity page = accountPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutFingerprint).getVisibility());
        page.findViewById(R.id.switchFingerprint).performClick();

        assertEquals(FingerprintLoginActivity.class.getName(), nextStart().getComponent().getClassName());
    }

    private static void draw(GestureLockView view, int... dots) {
        // Dots are numbered 0 to 8 row by row, and each maps to the centre of its cell. On a 900
        // by 900 view the cell is 300, so dot 5 (column 2, row 1) lands at x = 300 × 2.5 = 750, y
        // = 300 × 1.5 = 450.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        // x and y are kept outside the loop so ACTION_UP lands on the last dot touched; with no
        // dots, only an up event at 0,0 is sent.
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            x = cell * (dots[i] % 3 + 0.5f);
            y = cell * (dots[i] / 3 + 0.5f);
            // The event time is the dot's index, so events stay in order; the first is DOWN and
            // the rest are MOVE.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, dots.length, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aGestureDrawnTwiceAlikeLogsInAtTheNextStart() throws Exception {
        AccountSecurityActivity page = accountPage();
        TextView state = page.findViewById(R.id.tvGesturePrompt);
        assertEquals(page.getString(R.string.gesture_password_off), state.getText().toString());
        page.findViewById(R.id.rlGesture).performClick();
        GestureSettingActivity setting = Robolectric.buildActivity(GestureSettingActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        GestureLockView pad = setting.findViewById(R.id.gesturepwd_create_lockview);
        TextView prompt = setting.findViewById(R.id.gesturepwd_create_text);
        // The first pair of drawings differs and must produce the mismatch prompt; the next two
        // drawings match, which completes the setting and finishes the screen.
        draw(pad, 0, 1, 2, 5);
        draw(pad, 0, 3, 6, 7);
        assertEquals(setting.getString(R.string.gesture_draw_mismatch), prompt.getText().toString());
        draw(pad, 0, 1, 2, 5);
        draw(pad, 0, 1, 2, 5);
        assertEquals(true, setting.isFinishing());
        // USER_ID is blanked before the next start; the final assertion expects user u1001 again
        // after the gesture unlock.
        PreferenceUtils.put("USER_ID", "");

        Intent offered = nextStart();
        assertEquals(GestureLoginActivity.class.getName(), offered.getComponent().getClassName());
        GestureLoginActivity gesture = Robolectric.buildActivity(GestureLoginActivity.class, offered).setup().get();
        GestureLockView unlock = gesture.findViewById(R.id.gesturepwd_unlock_lockview);
        // A wrong pattern comes first and must show the not-match error without leaving the
        // screen.
        draw(unlock, 0, 3, 6, 7);
        assertEquals(gesture.getString(R.string.gesture_not_match), ((TextView) gesture.findViewById(R.id.tv_error_prompt)).getText().toString());
        draw(unlock, 0, 1, 2, 5);
        NewLoginActivityTest.await(gesture::isFinishing);
        Class<?> home = Class.forName(shadowOf(gesture).getNextStartedActivity().getComponent().getClassName());
        // The started home screen is identified by the path in its Route annotation rather than by
        // a class reference.
        assertEquals("/main/home", home.getAnnotation(Route.class).value());
        assertEquals("u1001", FeepCore.getCircleTransformation().getUserId());
    }
}
