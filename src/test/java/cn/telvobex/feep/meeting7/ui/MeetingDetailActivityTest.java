/*
 * Drives MeetingDetailActivity for meeting m1 against the in-process OfficeServer, once as an
 * invited user and once as its initiator. The open helper builds the activity with the meeting id
 * extra and waits for the loaded title. The attendee helper reads the server's stored meeting
 * rows, so an answer can be confirmed on the server and not only on screen. Each test starts its
 * own session with a different user, and tearDown stops it.
 */
package cn.telvobex.feep.meeting7.ui;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.meeting.MeetingQRCodeActivity;
import cn.telvobex.feep.meeting7.R;
import cn.telvobex.feep.server.OfficeServer;

/** A meeting's detail: an invited user answers and replies; its initiator shows the sign-in QR code. */
@RunWith(RobolectricTestRunner.class)
public class MeetingDetailActivityTest {

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    /**
     * The title view stays empty until the detail request returns, so a non-empty title marks the
     * end of loading and other fields can then be read.
     */
    private static MeetingDetailActivity open(String meetingId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingDetailActivity.class).putExtra("meetingId", meetingId);
        MeetingDetailActivity activity = Robolectric.buildActivity(MeetingDetailActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.nmsTvTitle)).length() > 0);
        return activity;
    }

    /**
     * Scans every stored meeting for the id, then that meeting's attendees array for the user, and
     * returns the attendee's JSON object. It returns null when either is missing, and a null makes
     * the caller's status read throw.
     */
    private static JsonObject attendee(String meetingId, String userId) {
        for (JsonObject meeting : OfficeServer.store().table("meetings")) {
            if (!meetingId.equals(meeting.get("id").getAsString())) continue;
            for (JsonElement attendee : meeting.getAsJsonArray("attendees")) {
                if (userId.equals(attendee.getAsJsonObject().get("userId").getAsString())) return attendee.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void anInvitedUserAttendsAndReplies() throws Exception {
        OfficeTestSession.start("u1002");
        MeetingDetailActivity activity = open("m1");
        assertEquals("项目周会", ((TextView) activity.findViewById(R.id.nmsTvTitle)).getText().toString());
        // u1002 has not answered yet, so the answer buttons are shown; the attachment list holds
        // the meeting's single attachment.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nmsLayoutAnswer).getVisibility());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.nmsRvAttachments)).getAdapter().getItemCount());

        // The wait requires both the stored status "1" and the hidden answer layout, because the
        // server update and the screen refresh finish separately.
        activity.findViewById(R.id.nmsTvAttend).performClick();
        waitFor(() -> "1".equals(attendee("m1", "u1002").get("status").getAsString())
                && activity.findViewById(R.id.nmsLayoutAnswer).getVisibility() == View.GONE);
        // Once the answer is given, the state line shows the attend reply text.
        assertEquals(activity.getString(R.string.meeting7_detail_reply_attend), ((TextView) activity.findViewById(R.id.nmsTvState)).getText().toString());

        ((EditText) activity.findViewById(R.id.nmsEtReply)).setText("收到，准时到");
        activity.findViewById(R.id.nmsTvSend).performClick();
        RecyclerView replies = activity.findViewById(R.id.nmsRvReplies);
        // Sending adds the reply, bringing the list to two rows; the input is cleared afterwards.
        waitFor(() -> replies.getAdapter().getItemCount() == 2);
        assertEquals("", ((EditText) activity.findViewById(R.id.nmsEtReply)).getText().toString());
    }

    @Test
    public void theInitiatorOpensTheSignInQrCode() throws Exception {
        // u1001 is m1's initiator, for whom the toolbar's right text opens the QR code.
        OfficeTestSession.start("u1001");
        MeetingDetailActivity activity = open("m1");
        // The right text becomes visible only after the detail has loaded.
        waitFor(() -> ((FEToolbar) activity.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().isShown());

        ((FEToolbar) activity.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetingQRCodeActivity.class.getName(), opened.getComponent().getClassName());
        // The QR screen receives m1's code string as its qrCode extra.
        assertEquals("meeting:m1:5f1c2d", opened.getStringExtra("qrCode"));
        // The initiator is not offered the answer buttons.
        assertTrue(activity.findViewById(R.id.nmsLayoutAnswer).getVisibility() != View.VISIBLE);
    }
}
