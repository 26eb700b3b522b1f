/*
 * Drives the payslip list and detail screens against the local test server, with user u1001 set up
 * by OfficeTestSupport. On opening, the list screen shows a password dialog. A wrong password
 * leaves the year list empty. The right one fills it with two years and expands the first, and a
 * month row then opens the detail screen, whose line list fills from the server. Cancelling the
 * dialog finishes the list screen, and each test starts the server in setUp and stops it in
 * tearDown.
 */
package cn.telvobex.feep.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SalaryListActivityTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    /**
     * Fills the most recent dialog's password field and presses its positive button, so the
     * verification dialog must be the latest one shown; any other dialog breaks the cast or the
     * field lookup.
     */
    private static void answer(String password) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etVerifyPassword)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void payslipsShowOnlyAfterThePasswordIsRight() {
        SalaryListActivity list = Robolectric.buildActivity(SalaryListActivity.class).setup().get();
        ExpandableListView years = list.findViewById(R.id.listView);
        answer("000000");
        // The toast is the only visible sign of a wrong password, so waiting for it ensures the
        // server answered before the empty list is checked.
        OfficeTestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, years.getExpandableListAdapter().getGroupCount());

        answer("123456");
        // Two groups appear only after a correct answer; group 0 must be 2024 and start expanded
        // while group 1 stays collapsed.
        OfficeTestSupport.await(() -> years.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("2024", years.getExpandableListAdapter().getGroup(0));
        assertTrue(years.isGroupExpanded(0));
        assertFalse(years.isGroupExpanded(1));

        // Row views exist only after measure and layout; without them getChildAt(1) has nothing to
        // return.
        years.measure(1080, 1920);
        years.layout(0, 0, 1080, 1920);
        // Flat position 0 is the expanded 2024 group header and position 1 its first month row,
        // which is why the started intent carries 2024-4.
        years.performItemClick(years.getChildAt(1), 1, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("2024-4", detailIntent.getStringExtra("EXTRA_REQUEST_MONTH"));

        SalaryDetailActivity detail = Robolectric.buildActivity(SalaryDetailActivity.class, detailIntent).setup().get();
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        // The detail screen is built from the same intent the list started, so it asks for the
        // month the click chose; four lines must arrive.
        OfficeTestSupport.await(() -> lines.getAdapter().getItemCount() == 4);
    }

    @Test
    public void cancellingTheVerificationClosesThePayslips() {
        SalaryListActivity list = Robolectric.buildActivity(SalaryListActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs work the cancel posted on the main looper, so the finish has taken effect before
        // isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(list.isFinishing());
    }
}
