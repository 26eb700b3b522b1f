/*
 * Tests the change-password screen, using NewLoginActivityTest to set up the server and log a
 * seeded user in with password 123456, and its cleanUp afterwards. open reaches the screen through
 * the user-info list row, and submit fills the three fields, presses submit and joins the error
 * texts shown under them. The first test checks that each local rule produces exactly its own
 * message and that the server's stored password is unchanged. The second checks that a valid
 * change finishes the screen, updates the server account and the local user row, and allows a
 * login with the new password.
 */
package cn.telvobex.feep.userinfo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.server.OfficeServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        new NewLoginActivityTest().setUp();
        NewLoginActivityTest.login("zhangsan", "123456");
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    // Opened the way the user does: the user-info screen's "change password" row.
    private static ModifyPasswordActivity open() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        RecyclerView list = info.findViewById(R.id.recyclerView);
        // The list fills only after the server answers, so rows are awaited before any layout.
        NewLoginActivityTest.await(() -> list.getAdapter().getItemCount() > 0);
        // Rows exist only after measure and layout; the 4000-pixel height lays out enough rows for
        // the password row to be among the children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Matching by title instead of by position finds the row wherever it sits in the list.
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(info.getString(R.string.userinfo_password_modify))) {
                row.performClick();
            }
        }
        // The row click started the password screen; its intent is what builds that activity.
        Intent intent = shadowOf(info).getNextStartedActivity();
        return Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
    }

    private static String submit(ModifyPasswordActivity activity, String old, String password, String confirm) {
        // Each field is a group whose child 1 is the EditText and child 2 the error TextView, in
        // the order old, new, confirm.
        int[] fields = {R.id.used_me, R.id.one_me, R.id.tow_me};
        String[] texts = {old, password, confirm};
        for (int i = 0; i < 3; i++) {
            ((EditText) ((ViewGroup) activity.findViewById(fields[i])).getChildAt(1)).setText(texts[i]);
        }
        activity.findViewById(R.id.submit).performClick();
        // Joining the three error texts gives one string: empty when no rule fired, or just the
        // one message when a single field is in error.
        StringBuilder errors = new StringBuilder();
        for (int field : fields) {
            errors.append(((TextView) ((ViewGroup) activity.findViewById(field)).getChildAt(2)).getText());
        }
        return errors.toString();
    }

    // These strings are read by their raw numbers in the screen.
    private static String text(ModifyPasswordActivity activity, String name) {
        // Resolves the string resource by its name at runtime rather than through an R field.
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    @Test
    public void rulesAreCheckedBeforeTheServerIsAsked() throws Exception {
        ModifyPasswordActivity activity = open();

        // The cases in turn are a wrong old password, a new password equal to the old, a
        // confirmation that differs, and a two-character new password that is rejected as invalid.
        assertEquals(text(activity, "password_wrong"), submit(activity, "111111", "abcdef", "abcdef"));
        assertEquals(text(activity, "password_error_same"), submit(activity, "123456", "123456", "123456"));
        assertEquals(text(activity, "modify_confirm_error"), submit(activity, "123456", "abcdef", "abcdeg"));
        assertEquals(activity.getString(R.string.userinfo_password_arg_invalid), submit(activity, "123456", "ab", "ab"));
        assertFalse(activity.isFinishing());
        // Row 0 of accounts still holds 123456, showing that no rejected submit changed the
        // server.
        assertEquals("123456", OfficeServer.store().table("accounts").get(0).get("password").getAsString());
    }

    @Test
    public void theNewPasswordReachesTheServerAndIsKept() throws Exception {
        ModifyPasswordActivity activity = open();

        // An empty error string means every local rule passed and the request was sent.
        assertEquals("", submit(activity, "123456", "abc123", "abc123"));
        NewLoginActivityTest.await(activity::isFinishing);

        assertEquals("abc123", OfficeServer.store().table("accounts").get(0).get("password").getAsString());
        assertEquals("abc123", UserInfoTableUtils.find().getPassword());
        // Logging in with the new password yields a finishing activity, so the server accepted it.
        assertTrue(NewLoginActivityTest.login("zhangsan", "abc123").isFinishing());
    }
}
