package cn.telvobex.feep.meeting7.ui;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.time.Clock;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import cn.telvobex.feep.addressbook.department.ContactSelectEvent;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDescription;
import cn.telvobex.feep.meeting7.ui.component.TimeQuantumLayout;
import cn.telvobex.feep.server.LocationHandlers;
import cn.telvobex.feep.server.OfficeServer;

import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.meeting7.R;

/** The meeting rooms, opened from the meeting screen, listed; a room's detail shown. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomActivityTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        OfficeTestSession.stop();
        TimeZone.setDefault(zone);
        LocationHandlers.clock = Clock.systemDefaultZone();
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

    @Test
    public void theRoomsHalfHoursCloseWhenTheScreenIsRebuilt() throws Exception {
        OfficeTestSession.start("u1001");
        MeetingRoomDescription room = new MeetingRoomDescription();
        room.setRoomId("r2");
        room.setName("大会议室");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Intent intent = MeetingCreateActivity.Companion.roomIntent(RuntimeEnvironment.getApplication(), room, tomorrow, tomorrow);
        ActivityController<MeetingCreateActivity> create = Robolectric.buildActivity(MeetingCreateActivity.class, intent).setup();
        create.get().findViewById(R.id.nmsTvStartTime).performClick();
        waitFor(() -> create.get().getSupportFragmentManager().findFragmentByTag("roomTime") != null);

        // The rebuilt picker would have lost its room: it closes, and the time is picked again.
        create.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(create.get().getSupportFragmentManager().findFragmentByTag("roomTime"));
    }

    @Test
    public void aRoomBookedFromTheListHoldsItsMeeting() throws Exception {
        // The rooms are free from 08:00 to 22:00: the user's day is at ten in the morning, whenever the test runs.
        ZoneOffset morning = ZoneOffset.ofHours(10 - OffsetDateTime.now(ZoneOffset.UTC).getHour());
        TimeZone.setDefault(TimeZone.getTimeZone(morning));
        LocationHandlers.clock = Clock.system(morning);
        OfficeTestSession.start("u1001");
        JsonObject taken = new JsonObject();
        taken.addProperty("id", "taken");
        taken.addProperty("roomId", "r2");
        taken.addProperty("startTime", LocalDate.now(morning) + " 14:00");
        taken.addProperty("endTime", LocalDate.now(morning) + " 15:00");
        taken.add("attendees", new com.google.gson.JsonArray());
        OfficeServer.store().table("meetings").add(taken);
        MeetingManagerActivity manager = Robolectric.buildActivity(MeetingManagerActivity.class).setup().get();
        manager.findViewById(R.id.nmsMeetingMineRoom).performClick();
        Intent opened = shadowOf(manager).getNextStartedActivity();
        MeetingRoomActivity rooms = Robolectric.buildActivity(MeetingRoomActivity.class, opened).setup().get();
        RecyclerView list = rooms.findViewById(R.id.nmsRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View big = list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, big.findViewById(R.id.nmsTvMeetingRoomUseUp).getVisibility());
        big.findViewById(R.id.nmsTvMeetingRoomBook).performClick();

        waitFor(() -> rooms.getSupportFragmentManager().findFragmentByTag("timeSelection") != null);
        View times = ((DialogFragment) rooms.getSupportFragmentManager().findFragmentByTag("timeSelection")).requireView();
        times.findViewById(R.id.nmsTvCreateMeeting).performClick();

        Intent create = shadowOf(rooms).getNextStartedActivity();
        MeetingCreateActivity activity = Robolectric.buildActivity(MeetingCreateActivity.class, create).setup().get();
        assertEquals("大会议室", ((EditText) activity.findViewById(R.id.nmsEtPlace)).getText().toString());
        // The time is chosen again among the room's half hours: those of the booking (14:00 to 15:00) are taken.
        activity.findViewById(R.id.nmsTvStartTime).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("roomTime") != null
                && ((RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("roomTime").requireView()).getAdapter().getItemCount() == 48);
        RecyclerView cells = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("roomTime").requireView();
        cells.measure(0, 0);
        cells.layout(0, 0, 1080, 5000);
        assertTrue(!cells.getLayoutManager().findViewByPosition(28).findViewById(R.id.nmsTvTime).isEnabled());
        cells.getLayoutManager().findViewByPosition(27).performClick();
        cells.getLayoutManager().findViewByPosition(31).performClick();
        waitFor(() -> "起止时间不能涵盖已被占用的时间".equals(ShadowToast.getTextOfLatestToast()));
        cells.getLayoutManager().findViewByPosition(31).performClick();
        cells.getLayoutManager().findViewByPosition(32).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("roomTime") == null);
        String chosen = "15:30-16:30";
        ((EditText) activity.findViewById(R.id.nmsEtTitle)).setText("季度复盘");
        EventBus.getDefault().post(new ContactSelectEvent("u1002"));
        ((FEToolbar) activity.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        waitFor(activity::isFinishing);
        List<JsonObject> meetings = OfficeServer.store().table("meetings");
        JsonObject made = meetings.get(meetings.size() - 1);
        assertEquals("r2", made.get("roomId").getAsString());
        assertEquals(chosen, made.get("startTime").getAsString().substring(11) + "-" + made.get("endTime").getAsString().substring(11));

        // Back in the list, the booked hour is no longer free.
        shadowOf(rooms).receiveResult(create, Activity.RESULT_OK, null);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            TimeQuantumLayout free = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.nmsTimeQuantumLayout);
            for (int i = 0; i < free.getChildCount(); i++) {
                String from = ((TextView) free.getChildAt(i).findViewById(R.id.nmsTvBookStartTime)).getText().toString();
                String to = ((TextView) free.getChildAt(i).findViewById(R.id.nmsTvBookEndTime)).getText().toString();
                if (from.compareTo(chosen.substring(0, 5)) <= 0 && to.compareTo(chosen.substring(6)) >= 0) return false;
            }
            return true;
        });

        // Back in 我的会议, the meeting is listed.
        shadowOf(manager).receiveResult(opened, shadowOf(rooms).getResultCode(), null);
        RecyclerView mine = manager.findViewById(R.id.nmsRecyclerView);
        waitFor(() -> {
            mine.measure(0, 0);
            mine.layout(0, 0, 1080, 1920);
            for (int i = 0; i < mine.getChildCount(); i++) {
                TextView title = mine.getChildAt(i).findViewById(R.id.nmsTvMeetingTitle);
                if (title != null && "季度复盘".contentEquals(title.getText())) return true;
            }
            return false;
        });
    }
}
