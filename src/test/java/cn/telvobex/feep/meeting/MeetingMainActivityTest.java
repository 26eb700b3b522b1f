/*
 * Checks how the meeting entry activity routes. When feature switch 28 is on, it forwards to the
 * new meeting manager and finishes itself. When the module list is emptied, it opens the old list
 * instead, which the test builds from the forwarded intent and reads row by row. Every test runs
 * in a session started for user u1003 and stopped afterwards, so switch changes and server data do
 * not leak into other tests.
 */
package cn.telvobex.feep.meeting;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.meeting.old.MeetingListActivity;
import cn.telvobex.feep.meeting7.ui.MeetingManagerActivity;

/** The work tab's meeting entry: the new meetings with the meeting-room module, otherwise the old list of the user's meetings. */
@RunWith(RobolectricTestRunner.class)
public class MeetingMainActivityTest {

    @Before
    public void setUp() throws Exception {
        // The session has to start before any activity is built, because the routing reads the
        // feature switch and the old list loads meetings for the session's user.
        OfficeTestSession.start("u1003");
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    @Test
    public void withTheMeetingRoomModuleTheNewMeetingsOpen() {
        // Guards the precondition that the session's default modules have switch 28 on; otherwise
        // the forwarding asserted below would exercise the other branch.
        assertTrue(FeatureSwitch.isFeatureEnabled(28));
        MeetingMainActivity main = Robolectric.buildActivity(MeetingMainActivity.class).setup().get();
        assertEquals(MeetingManagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutItTheOldListShowsTheUsersMeetingsTheLatestSentFirst() {
        // An empty module list turns every switch off, so MeetingMainActivity takes the old-list
        // branch.
        FeatureSwitch.getInstance().setModules(Collections.emptyList());
        MeetingMainActivity main = Robolectric.buildActivity(MeetingMainActivity.class).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MeetingListActivity.class.getName(), opened.getComponent().getClassName());

        // Building the list from the captured intent carries over whatever extras
        // MeetingMainActivity set.
        MeetingListActivity list = Robolectric.buildActivity(MeetingListActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(cn.telvobex.feep.core.R.id.listView);
        // Loading is asynchronous, so waitFor polls until the adapter is attached and holds all
        // three of u1003's meetings.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // Robolectric does not lay views out by itself; measuring and laying out at 1080x1920
        // makes the RecyclerView bind rows, so position 0 has a view.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View first = rows.getLayoutManager().findViewByPosition(0);
        // Position 0 must be the most recently sent meeting, so its title and sender prove the
        // ordering.
        assertEquals("项目周会", ((TextView) first.findViewById(com.hyphenate.chatui.R.id.tvTitle)).getText().toString());
        assertEquals("张三", ((TextView) first.findViewById(com.hyphenate.chatui.R.id.text1)).getText().toString());
    }
}
