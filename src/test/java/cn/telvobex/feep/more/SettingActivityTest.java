/*
 * Tests the settings screen with HomeSession logged in for each test. Confirming logout must clear
 * the user id and the fingerprint flag, start NewLoginActivity from the application, finish
 * settings and end the IM login. The chat-settings row must be visible and must open
 * ChatSettingActivity. Clearing the cache must delete the cached file and update the size label.
 */
package cn.telvobex.feep.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.main.HomeSession;

import com.hyphenate.chatui.R;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void login() {
        HomeSession.login("zhangsan");
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    @Test
    public void logoutForgetsTheUsersQuickLoginsAndReturnsToLogin() {
        // The flag is set first so the test can see logout reset it; the read below falls back to
        // true, so only a stored false passes.
        PreferenceUtils.put("fingerprint_identifier", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_exit_login).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirmation before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", FeepCore.getCircleTransformation().getUserId());
        assertFalse(PreferenceUtils.get("fingerprint_identifier", true));
        // The login screen is started through the application context, so the application's shadow
        // is the one queried.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertFalse(IMHuanXinHelper.getInstance().isImLogin());
    }

    @Test
    public void theChatSettingsRowShowsOnceImIsSignedInAndOpensItsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_chat_setting).getVisibility());
        settings.findViewById(R.id.rl_chat_setting).performClick();
        Intent chatSettings = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChatSettingActivity.class.getName(), chatSettings.getComponent().getClassName());
        // Building ChatSettingActivity from the captured intent checks that the screen can be
        // created from what settings sends.
        Robolectric.buildActivity(ChatSettingActivity.class, chatSettings).setup();
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 × 1024 = 3,145,728 zero bytes. The label must read "3.0 MB", so the size is
            // shown in units of 1024 squared, and this file must be the only content counted.
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertEquals("3.0 MB", size.getText().toString());

        settings.findViewById(R.id.ll_clear_cache).performClick();
        // The label change is waited for, not read at once; "0.0 MB" marks the clear as finished.
        HomeSession.await(() -> "0.0 MB".contentEquals(size.getText()));
        assertFalse(cached.exists());
    }
}
