/*
 * Covers two screens of the new meeting module, for two different users. MeetingManagerActivity
 * lists u1003's meetings and opens one when tapped. MeetingCreateActivity builds a meeting that
 * lands in the server's meetings table: the test fills the form, posts the contact choice on
 * EventBus as the picker would, and sets dates in the framework date picker dialog. The pick and
 * collect helpers find that dialog's NumberPicker wheels by walking its view tree.
 */
package cn.telvobex.feep.meeting7.ui;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.telvobex.feep.addressbook.department.ContactSelectEvent;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.meeting7.R;
import cn.telvobex.feep.server.OfficeServer;

/** The user's meetings listed (a tap opens one), and a new meeting made and listed. */
@RunWith(RobolectricTestRunner.class)
public class MeetingManagerActivityTest {

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    @Test
    public void theUsersMeetingsAreListedTheLatestFirst() throws Exception {
        OfficeTestSession.start("u1003");
        MeetingManagerActivity activity = Robolectric.buildActivity(MeetingManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.nmsRecyclerView);
        // Loading is asynchronous; once all three meetings are in, the count line is formatted
        // with that number, 3.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(activity.getString(R.string.meeting7_mine_all, 3), ((TextView) activity.findViewById(R.id.nmsTvMeetingCount)).getText().toString());

        // Laying the list out is what creates rows for findViewByPosition; without it, position 0
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        // The first row must be u1003's latest meeting, and tapping its detail area must open
        // MeetingDetailActivity for m2.
        assertEquals("季度总结会", ((TextView) first.findViewById(R.id.nmsTvMeetingTitle)).getText().toString());
        first.findViewById(R.id.nmsLayoutMeetingDetail).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetingDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m2", opened.getStringExtra("meetingId"));
    }

    @Test
    public void aNewMeetingWithItsPeopleAndTimeIsMade() throws Exception {
        OfficeTestSession.start("u1001");
        MeetingCreateActivity activity = Robolectric.buildActivity(MeetingCreateActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.nmsEtTitle)).setText("预算评审");
        ((EditText) activity.findViewById(R.id.nmsEtPlace)).setText("大会议室");
        // What the contact picker reports.
        EventBus.getDefault().post(new ContactSelectEvent("u1002,u1003"));
        // The event's comma-separated ids are resolved to user names and joined with the separator
        // shown on screen.
        assertEquals("李四、王五", ((TextView) activity.findViewById(R.id.nmsTvParticipants)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.nmsTimeTypeAcrossDay)).setChecked(true);
        // Next year keeps both dates in the future, so the stale-start rule cannot reject the
        // meeting whenever the test runs.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        activity.findViewById(R.id.nmsTvStartDate).performClick();
        pick(activity, nextYear, 10);
        activity.findViewById(R.id.nmsTvEndDate).performClick();
        pick(activity, nextYear, 11);

        ((FEToolbar) activity.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        waitFor(activity::isFinishing);
        // The new meeting is appended, so it is the last row of the table.
        JsonObject made = OfficeServer.store().table("meetings").get(OfficeServer.store().table("meetings").size() - 1);
        assertEquals("预算评审", made.get("title").getAsString());
        // Two users were picked, yet three attendees are stored, one more than the picked ones.
        assertEquals(3, made.getAsJsonArray("attendees").size());
        assertEquals(nextYear, Integer.parseInt(made.get("startTime").getAsString().substring(0, 4)));
        // startTime is read as text: its first four characters are the year, and characters 11 to
        // 15 are hour and minute, for example 10:00 from pick(..., 10).
        assertEquals("10:00", made.get("startTime").getAsString().substring(11, 16));
    }

    // Sets the date picker shown to the year and hour (minute 0) and confirms.
    private static void pick(MeetingCreateActivity activity, int year, int hour) {
        // The dialog fragment is added by a transaction, so pending transactions must run before
        // it can be found by tag.
        activity.getFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag("datePicker")).getDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // Wheels are in view-tree order: index 0 is the year, 3 and 4 are the hour and minute, and
        // 1 and 2 keep their current values.
        wheels.get(0).setValue(year);
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button posted to the main looper, so the chosen date reaches
        // the form before the next click.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first, so pickers are collected in layout order and all other views are skipped.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
