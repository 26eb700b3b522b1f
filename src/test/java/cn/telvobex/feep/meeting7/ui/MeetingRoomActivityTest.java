package cn.telvobex.feep.meeting7.ui;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.meeting7.R;

/** The meeting rooms, opened from the meeting screen, listed; a room's detail shown. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomActivityTest {

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    @Test
    public void theRoomsAreListedAndARoomsDetailShows() throws Exception {
        OfficeTestSession.start("u1001");
        MeetingManagerActivity manager = Robolectric.buildActivity(MeetingManagerActivity.class).setup().get();
        manager.findViewById(R.id.nmsMeetingMineRoom).performClick();
        Intent opened = shadowOf(manager).getNextStartedActivity();
        MeetingRoomActivity activity = Robolectric.buildActivity(MeetingRoomActivity.class, opened).setup().get();
        RecyclerView list = activity.findViewById(R.id.nmsRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("3楼会议室", ((TextView) first.findViewById(R.id.nmsTvMeetingRoomName)).getText().toString());
        first.findViewById(R.id.nmsTvMeetingRoomDetail).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(detail.isShowing());
        String message = shadowOf(detail).getMessage().toString();
        assertTrue(message, message.startsWith("3楼会议室") && message.contains("12") && message.contains("投影仪"));
    }
}
