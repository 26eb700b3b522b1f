/*
 * Signs in and out as u1002 through the sign button and checks what the server stored. setUp fixes
 * the server clock at 8:45 before the session starts, at() moves the clock during a test, and
 * tearDown restores the system clock. todaysSigns reads the stored records, and resultDialog finds
 * the dialog that a sign shows; NearbySignInTest also uses at and resultDialog.
 */
package cn.telvobex.feep.location;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feep.location.fragment.SignInMainFragment;
import cn.telvobex.feep.server.LocationHandlers;
import cn.telvobex.feep.server.OfficeServer;

/** Signing in and out at the attendance place from the sign-in screen, and the records listed after. */
@RunWith(RobolectricTestRunner.class)
public class SignInMainTabActivityTest {

    @Before
    public void setUp() throws Exception {
        at(8, 45);
        OfficeTestSession.start("u1002");
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
        LocationHandlers.clock = Clock.systemDefaultZone();
    }

    static void at(int hour, int minute) {
        // Builds a fixed clock at the given time of today in the default zone, so at(17, 0) gives
        // today at 17:00, and the clock then stays at that instant.
        ZoneId zone = ZoneId.systemDefault();
        LocationHandlers.clock = Clock.fixed(LocalDate.now().atTime(LocalTime.of(hour, minute)).atZone(zone).toInstant(), zone);
    }

    private static List<JsonObject> todaysSigns() {
        List<JsonObject> signs = new ArrayList<>();
        // a copy: the server thread may be adding a sign meanwhile
        for (JsonObject record : new ArrayList<>(OfficeServer.store().table("signRecords"))) {
            if ("u1002".equals(record.get("userId").getAsString())
                    && record.get("time").getAsString().startsWith(LocalDate.now().toString())) signs.add(record);
        }
        return signs;
    }

    @Test
    public void signInAndOutAtTheAttendancePlaceAreRecordedAndListed() {
        SignInMainTabActivity activity = Robolectric.buildActivity(SignInMainTabActivity.class).setup().get();
        // The button is polled until it is present and enabled.
        waitFor(() -> button(activity) != null && button(activity).isEnabled());
        assertEquals("签到", button(activity).getText().toString());

        button(activity).performClick();
        waitFor(() -> todaysSigns().size() == 1 && resultDialog(activity) != null);
        // Type "1" is the sign-in, and at 8:45 its status is 101.
        assertEquals("1", todaysSigns().get(0).get("type").getAsString());
        assertEquals(101, todaysSigns().get(0).get("status").getAsInt());
        // The dialog is closed before the next sign.
        resultDialog(activity).dismiss();

        // The next sign is the sign out; at 17:00 it is early.
        at(17, 0);
        // The label turns to "签退" after the first sign, and contentEquals takes the CharSequence
        // directly.
        waitFor(() -> "签退".contentEquals(button(activity).getText()));
        button(activity).performClick();
        waitFor(() -> todaysSigns().size() == 2);
        assertEquals("2", todaysSigns().get(1).get("type").getAsString());
        // The sign-out gets type "2" with status 103, because 17:00 is before the end of the
        // working day.
        assertEquals(103, todaysSigns().get(1).get("status").getAsInt());

        ((TabLayout) activity.findViewById(R.id.signInTabs)).getTabAt(SignInMainTabActivity.calendarTabIndex()).select();
        RecyclerView records = activity.findViewById(R.id.rvRecords);
        // Both of the day's signs are listed on the calendar tab, and the day's header counts
        // them.
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) activity.findViewById(R.id.tvRecordDay)).getText().toString().contains("共2条"));
    }

    @Test
    public void farFromTheAttendancePlaceTheSignIsRefusedAndSaysWhy() {
        // Set after start(), which had put the position at HQ; this is the 海岸城写字楼 spot, nearly 3
        // km away.
        System.setProperty("amap.location", "22.5170,113.9350");
        SignInMainTabActivity activity = Robolectric.buildActivity(SignInMainTabActivity.class).setup().get();
        waitFor(() -> button(activity) != null && button(activity).isEnabled());
        button(activity).performClick();

        waitFor(() -> resultDialog(activity) != null && resultDialog(activity).getView() != null);
        assertEquals(activity.getString(R.string.location_error_work_super_range),
                ((TextView) resultDialog(activity).getView().findViewById(R.id.successHint)).getText().toString());
        // The refused sign leaves no record.
        assertTrue(todaysSigns().isEmpty());
    }

    private static TextView button(SignInMainTabActivity activity) {
        return activity.findViewById(R.id.tvSignButton);
    }

    /**
     * Looks only at top-level fragments for SignInMainFragment, since the dialog is its child
     * tagged "signResult". The result is null until the fragment and the dialog both exist, so
     * callers poll it.
     */
    static DialogFragment resultDialog(SignInMainTabActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignInMainFragment) {
                return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("signResult");
            }
        }
        return null;
    }
}
