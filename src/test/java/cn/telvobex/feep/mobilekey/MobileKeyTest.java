/*
 * Tests the mobile key screens. MokeyModifyPwActivity changes a logged-in account's key password
 * on the server, and MobileKeyActivity activates, changes and resets the key through the set
 * screen and the change dialog. The helpers drive one screen each and hand its result back to the
 * key screen the way the framework would. The login test's cleanUp runs before and after each
 * test, so accounts, preferences and key state start fresh.
 */
package cn.telvobex.feep.mobilekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.server.OfficeServer;

@RunWith(RobolectricTestRunner.class)
public class MobileKeyTest {

    @Before
    public void setUp() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    /**
     * Each form row is a ViewGroup whose second child is the input, so the text is typed there.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) ((ViewGroup) activity.findViewById(field)).getChildAt(1)).setText(text);
    }

    /**
     * Fills the old, new and confirm fields and submits; the caller judges the outcome by a toast
     * or by the activity finishing.
     */
    private static MokeyModifyPwActivity changeOnServer(String old, String password) {
        MokeyModifyPwActivity activity = Robolectric.buildActivity(MokeyModifyPwActivity.class).setup().get();
        type(activity, R.id.oldPassword, old);
        type(activity, R.id.newPassword, password);
        type(activity, R.id.confirmPassword, password);
        activity.findViewById(R.id.bottomButton).performClick();
        return activity;
    }

    @Test
    public void theKeyPasswordChangesOnTheServerOnlyWithTheRightOldOne() throws Exception {
        // Logging in relies on the login test's setup, so the test calls it directly first.
        new NewLoginActivityTest().setUp();
        NewLoginActivityTest.login("wangwu", "123456");

        MokeyModifyPwActivity wrong = changeOnServer("key000000", "key_654321");
        // A wrong old password produces a toast and leaves the screen open.
        NewLoginActivityTest.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(wrong.isFinishing());

        MokeyModifyPwActivity right = changeOnServer("key123456", "key_654321");
        NewLoginActivityTest.await(right::isFinishing);
        // Row 2 of the accounts table holds the new key password only after the attempt with the
        // right old one.
        assertEquals("key_654321", OfficeServer.store().table("accounts").get(2).get("mokeyPassword").getAsString());
    }

    /** Activates the key from the key screen with the password typed into the set screen it opens. */
    private static void activate(MobileKeyActivity keys, String password) {
        setPassword(keys, R.id.mokey_activate, password);
    }

    /** Runs the key screen's row with the password typed into the set screen it opens. */
    private static void setPassword(MobileKeyActivity keys, int row, String password) {
        keys.findViewById(row).performClick();
        // The row must start the set screen for a result with type 1; only the new and confirm
        // fields are filled, never an old password.
        Intent ask = shadowOf(keys).getNextStartedActivityForResult().intent;
        assertEquals(1, ask.getIntExtra("type", 0));

        MokeyModifyPwActivity set = Robolectric.buildActivity(MokeyModifyPwActivity.class, ask).setup().get();
        type(set, R.id.newPassword, password);
        type(set, R.id.confirmPassword, password);
        set.findViewById(R.id.bottomButton).performClick();
        // Results are not delivered between activities here, so the set screen's result code and
        // intent are passed back by hand, and the key screen acts on them.
        shadowOf(keys).receiveResult(ask, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
    }

    @Test
    public void activatingAKeyAsksForItsPasswordAndMarksTheKey() {
        MobileKeyActivity keys = Robolectric.buildActivity(MobileKeyActivity.class).setup().get();
        activate(keys, "abc_123");

        // A successful activation sets both preference flags and shows the activation toast.
        assertTrue(PreferenceUtils.get("mokey_exist", false));
        assertTrue(PreferenceUtils.get("mokey_activate", false));
        assertEquals(keys.getString(R.string.userinfo_activate_mokey), ShadowToast.getTextOfLatestToast());
    }

    /** Changes the key's password in the SDK's dialog. */
    private static void modify(MobileKeyActivity keys, String old, String password) {
        // The change dialog's view holds two inputs, old then new. The positive button submits,
        // and idling the looper lets the resulting toast post before it is read.
        keys.findViewById(R.id.mokey_modify).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(old);
        ((EditText) fields.getChildAt(1)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theKeyRefusesAWrongPasswordAndTakesTheNewOne() {
        MobileKeyActivity keys = Robolectric.buildActivity(MobileKeyActivity.class).setup().get();
        // The refusal text is formatted with 2 and expected for every refused attempt below.
        String refused = keys.getString(R.string.mokey_error, 2);
        activate(keys, "abc_123");
        // The key already holds the first password, so activating with a different one is refused.
        activate(keys, "xyz_999");
        assertEquals(refused, ShadowToast.getTextOfLatestToast());

        modify(keys, "xyz_999", "new_456");
        // A change with the wrong old password gets the same refusal as a wrong activation.
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        modify(keys, "abc_123", "new_456");
        assertEquals(keys.getString(R.string.userinfo_password_mokey_modify_success), ShadowToast.getTextOfLatestToast());

        // The changed password now activates the key.
        activate(keys, "new_456");
        assertEquals(keys.getString(R.string.userinfo_activate_mokey), ShadowToast.getTextOfLatestToast());

        // a forgotten password: the reset sets the one used afterwards
        setPassword(keys, R.id.mokey_reset, "reset_789");
        assertEquals(keys.getString(R.string.move_reset_password_success), ShadowToast.getTextOfLatestToast());
        activate(keys, "reset_789");
        assertEquals(keys.getString(R.string.userinfo_activate_mokey), ShadowToast.getTextOfLatestToast());
    }
}
