package cn.telvobex.feep.qrcode;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feep.R;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.server.OfficeServer;

/** Signing in to a meeting with its QR code: the attendee is signed in once and told so; others are refused. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSignInTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        OfficeTestSession.start("u1003");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    // The dialog's texts are read by number; these are their names.
    private String text(String name) {
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    private DialogFragment shown() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("meetingSignIn");
    }

    private static String status(String userId) {
        for (JsonObject meeting : OfficeServer.store().table("meetings")) {
            if (!"m1".equals(meeting.get("id").getAsString())) continue;
            for (JsonElement attendee : meeting.getAsJsonArray("attendees")) {
                JsonObject row = attendee.getAsJsonObject();
                if (userId.equals(row.get("userId").getAsString())) return row.get("status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void theMeetingsCodeSignsTheAttendeeIn() {
        MeetingSignIn.signIn(activity, "meeting:m1:5f1c2d");
        waitFor(() -> shown() != null && shown().getView() != null);
        assertEquals(text("meeting_sign_title_prefix") + "项目周会",
                ((TextView) shown().getView().findViewById(R.id.title)).getText().toString());
        assertEquals("4", status("u1003"));
        shown().dismiss();
        waitFor(() -> shown() == null);

        MeetingSignIn.signIn(activity, "meeting:m1:5f1c2d");
        waitFor(() -> shown() != null && shown().getView() != null);
        assertEquals(text("meeting_sign_remark_prefix"),
                ((TextView) shown().getView().findViewById(R.id.meeting_sign_date_time)).getText().toString().substring(0, 3));
    }

    @Test
    public void anUnknownCodeIsRefused() {
        MeetingSignIn.signIn(activity, "meeting:x:0");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
        assertNull(shown());
    }
}
