/*
 * Exercises ParticularActivity against the office test server as u1001. The meeting test stores a
 * meeting, launches its detail through ParticularLauncher and attends with a reply. It then checks
 * the result intent, the stored attendee status and the stored reply. The notice test opens notice
 * n3 directly and saves it as a favourite via CollectionFolderActivity's result. It then removes
 * the favourite again and checks the favourites table after each step.
 */
package cn.telvobex.feep.particular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.R;
import cn.telvobex.feep.collection.CollectionFolderActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ParticularActivityTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    /** A meeting as the meetings part keeps it. */
    private static void inviteToMeeting() {
        // u1001 appears among the attendees with status "0", which attending must change to "1";
        // replies starts empty, so the new reply must be at index 0.
        JsonObject meeting = JsonUtils.getInstance().fromJsonToClass("{\"id\":\"review\",\"title\":\"产品评审会\",\"content\":\"评审新版本的需求与设计\","
                + "\"startTime\":\"2024-05-23 14:00\",\"endTime\":\"2024-05-23 16:00\",\"sendTime\":\"2024-05-20 08:00:00\","
                + "\"initiatorId\":\"u1002\",\"initiator\":\"李四\",\"attendees\":[{\"userId\":\"u1001\",\"name\":\"张三\",\"status\":\"0\"},"
                + "{\"userId\":\"u1003\",\"name\":\"王五\",\"status\":\"1\"}],\"replies\":[]}", JsonObject.class);
        // The meeting goes straight into the server's meetings table, so the detail page loads it
        // by id review.
        OfficeServer.store().table("meetings").add(meeting);
    }

    @Test
    public void attendingAMeetingIsAnsweredAndHandedBack() {
        inviteToMeeting();
        // A plain Activity is the caller, so its shadow records the intent that launch starts for
        // a result.
        Activity meetings = Robolectric.buildActivity(Activity.class).setup().get();
        new ParticularLauncher.ParticularLaunchBuilder(meetings).target(ParticularActivity.class).mode(3).id("review").type(0).build().launch();
        Intent opened = shadowOf(meetings).getNextStartedActivityForResult().intent;
        ParticularActivity detail = Robolectric.buildActivity(ParticularActivity.class, opened).setup().get();
        Button attend = detail.findViewById(R.id.btLeft);
        TextView title = detail.findViewById(R.id.tvDetailTitle);
        // The button and the title both fill in after an asynchronous load, so the wait covers
        // both.
        OfficeTestSupport.await(() -> attend.getVisibility() == View.VISIBLE && title.getText().length() > 0);
        assertEquals("产品评审会", title.getText().toString());
        assertEquals("参加", attend.getText().toString());

        attend.performClick();
        ((EditText) detail.findViewById(R.id.etReply)).setText("准时参加");
        detail.findViewById(R.id.btSubmitReply).performClick();
        OfficeTestSupport.await(detail::isFinishing);
        assertEquals("1", shadowOf(detail).getResultIntent().getStringExtra("status"));
        // The meeting is read from the end of the table, so this relies on the stored meeting
        // being the last row.
        JsonObject meeting = OfficeServer.store().table("meetings").get(OfficeServer.store().table("meetings").size() - 1);
        for (JsonElement attendee : meeting.getAsJsonArray("attendees")) {
            // Only the entry whose userId is u1001 is asserted.
            if ("u1001".equals(attendee.getAsJsonObject().get("userId").getAsString())) {
                assertEquals("1", attendee.getAsJsonObject().get("status").getAsString());
            }
        }
        assertEquals("准时参加", meeting.getAsJsonArray("replies").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aNoticeIsKeptAsAFavoriteAndDroppedAgain() {
        // The screen is opened directly with its type, business-id and request-type extras instead
        // of through ParticularLauncher.
        Intent intent = new Intent().putExtra(ParticularActivity.EXTRA_PARTICULAR_TYPE, 2)
                .putExtra(ParticularActivity.EXTRA_BUSINESS_ID, "n3").putExtra(ParticularActivity.EXTRA_REQUEST_TYPE, 6);
        ParticularActivity detail = Robolectric.buildActivity(ParticularActivity.class, intent).setup().get();
        TextView favorite = ((FEToolbar) detail.findViewById(R.id.toolBar)).getRightTextView();
        // The right toolbar text shows the favourite label only after the notice has loaded.
        OfficeTestSupport.await(() -> "收藏".contentEquals(favorite.getText()));
        LinearLayout attachments = detail.findViewById(R.id.layoutAttachments);
        // The first attachment row's text must begin with the file name.
        assertTrue(((TextView) attachments.getChildAt(0)).getText().toString().startsWith("采购清单.txt"));

        favorite.performClick();
        Intent folders = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CollectionFolderActivity.class.getName(), folders.getComponent().getClassName());
        // Returning RESULT_OK with folderId ff1 plays the part of choosing a folder on
        // CollectionFolderActivity.
        shadowOf(detail).receiveResult(folders, Activity.RESULT_OK, new Intent().putExtra("folderId", "ff1"));
        OfficeTestSupport.await(() -> "取消收藏".contentEquals(favorite.getText()));
        // The favourites table grows to one row after saving and falls back to zero after the
        // second click.
        assertEquals(1, OfficeServer.store().table("favorites").size());

        favorite.performClick();
        OfficeTestSupport.await(() -> "收藏".contentEquals(favorite.getText()));
        assertEquals(0, OfficeServer.store().table("favorites").size());
    }
}
