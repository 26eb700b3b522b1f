/*
 * Drives the account-security flow under Robolectric. The settings screen opens
 * AccountSecurityActivity, and its shut-down-account row raises a password dialog. answer types
 * into that dialog and presses OK. A wrong password must leave only a toast and start nothing. The
 * right password must finish the page and start X5BrowserActivity with module 10011 and a
 * shutdownAccount URL. Cancelling the dialog must neither finish the page nor start anything.
 */
package cn.telvobex.feep.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;
import cn.telvobex.feep.x5.X5BrowserActivity;

import com.hyphenate.chatui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    @Before
    public void setUp() {
        // Each test runs with OfficeTestSupport started as user u1001, and tearDown stops
        // OfficeServer afterwards.
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    private static void answer(String password) {
        // Reads whichever dialog was shown last, so call it only after the click that opens the
        // verify dialog. The password field id comes from the salary module's R class, not the
        // chat UI one used for the rows.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(cn.telvobex.feep.salary.R.id.etVerifyPassword)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theAccountPageOpensFromSettingsOnlyAfterTheUserProvesWhoTheyAre() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_account_security).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountSecurityActivity.class.getName(), opened.getComponent().getClassName());

        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class, opened).setup().get();
        security.findViewById(R.id.rl_shutdown_account).performClick();
        answer("000000");
        // The password check completes asynchronously, so the test waits for the error toast
        // before asserting that no activity was started.
        OfficeTestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(security).getNextStartedActivity());

        // answer reads the latest dialog again, so the retry goes to whatever dialog is showing
        // after the failed attempt.
        answer("123456");
        // Success shows as the page finishing; the browser intent is only read after that.
        OfficeTestSupport.await(security::isFinishing);
        Intent page = shadowOf(security).getNextStartedActivity();
        assertEquals(X5BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(10011, page.getIntExtra("moduleId", 0));
        assertTrue(page.getStringExtra("appointURL").contains("shutdownAccount"));
    }

    @Test
    public void cancellingTheCheckLeavesTheUserOnTheScreen() {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.rl_shutdown_account).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(security.isFinishing());
        assertNull(shadowOf(security).getNextStartedActivity());
    }
}
