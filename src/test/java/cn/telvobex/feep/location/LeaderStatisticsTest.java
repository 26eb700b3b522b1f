/*
 * Checks what team leader u1001 sees on the third sign-in tab, against one seeded sign record of
 * team member u1002 with status 102 and the status name "迟到". setUp logs the leader in and adds
 * that record straight to the server's signRecords table, so both tests find it without signing
 * through the app. tearDown stops the session. The month test finds the month fragment anywhere in
 * the fragment tree through month() and follows the late row into its detail screen. The day test
 * reads the count on the day board's tab.
 */
package cn.telvobex.feep.location;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import cn.telvobex.feep.location.fragment.LeaderMonthStatisFragment;
import cn.telvobex.feep.location.views.SignInLeaderMonthDetailActivity;
import cn.telvobex.feep.server.OfficeServer;

/** A team leader's sign-in screen gets the team's statistics: this month's states and who had them. */
@RunWith(RobolectricTestRunner.class)
public class LeaderStatisticsTest {

    @Before
    public void setUp() throws Exception {
        OfficeTestSession.start("u1001");
        JsonObject late = new JsonObject();
        late.addProperty("id", "late-today");
        late.addProperty("userId", "u1002");
        late.addProperty("userName", "李四");
        late.addProperty("type", "1");
        // Today's ISO date plus a time gives the "date time" shape that records are matched on, so
        // the record counts for this month and for today.
        late.addProperty("time", LocalDate.now() + " 09:20:00");
        late.addProperty("status", 102);
        late.addProperty("statusName", "迟到");
        OfficeServer.store().table("signRecords").add(late);
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    @Test
    public void monthStatisticsCountTheTeamAndOpenWhoWasLate() {
        SignInMainTabActivity activity = Robolectric.buildActivity(SignInMainTabActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.signInTabs);
        // Three tabs mean the leader's tab is there, and index 2 is that tab.
        waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();

        // The month fragment exists only after its tab is selected and its view is created, and
        // month() returns null until then.
        waitFor(() -> month(activity.getSupportFragmentManager()) != null);
        android.view.View page = month(activity.getSupportFragmentManager()).requireView();
        TextView summary = page.findViewById(R.id.mTvMonthStatisNum);
        waitFor(() -> summary.getText().toString().startsWith("共2人，异常"));
        RecyclerView states = page.findViewById(R.id.mRecyclerView);
        waitFor(() -> states.getAdapter().getItemCount() == 4);
        // Measuring and laying out in a 1080×1920 frame makes the RecyclerView create its rows;
        // without this, findViewByPosition finds nothing.
        states.measure(0, 0);
        states.layout(0, 0, 1080, 1920);
        // Row 1 is the late state, and its text starts with the status name.
        TextView lateRow = (TextView) states.getLayoutManager().findViewByPosition(1);
        assertTrue(lateRow.getText().toString().startsWith("迟到"));

        lateRow.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInLeaderMonthDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen gets the status number of the row tapped, the same 102 as the seeded
        // record.
        assertEquals(102, opened.getIntExtra("sumId", 0));
    }

    @Test
    public void theDayBoardCountsTodaysLateOnTheFirstVisit() {
        SignInMainTabActivity activity = Robolectric.buildActivity(SignInMainTabActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.signInTabs);
        waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();

        waitFor(() -> activity.findViewById(R.id.leaderDayTabs) != null
                && ((TabLayout) activity.findViewById(R.id.leaderDayTabs)).getTabCount() == 5);
        TabLayout states = activity.findViewById(R.id.leaderDayTabs);
        // Tab 1 of the five counts the one seeded record, and contentEquals compares the
        // CharSequence that getText returns.
        waitFor(() -> "迟到(1)".contentEquals(states.getTabAt(1).getText()));
    }

    /**
     * Searches depth first through each fragment and its children, and the first
     * LeaderMonthStatisFragment with a view wins; one that has no view yet is passed over and
     * found again on a later poll.
     */
    private static Fragment month(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof LeaderMonthStatisFragment && fragment.getView() != null) return fragment;
            Fragment inner = month(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
