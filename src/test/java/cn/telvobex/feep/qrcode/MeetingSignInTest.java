package cn.telvobex.feep.qrcode;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.views.CaptureActivity;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.main.MainActivity;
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
        RxJavaPlugins.reset();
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
    public void aMeetingsCodeScannedOnTheContactsTabSignsIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity = main;
        GridView menu = main.findViewById(com.hyphenate.chatui.R.id.main_menu_grid);
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        RecyclerView contacts = main.findViewById(com.hyphenate.chatui.R.id.contactRecyclerView);
        waitFor(() -> {
            contacts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            contacts.layout(0, 0, 1080, 4000);
            return contacts.getChildCount() > 0;
        });
        contacts.getChildAt(0).findViewById(com.hyphenate.chatui.R.id.scanView).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.EXTRA_RESULT, "meeting:m1:5f1c2d"));

        waitFor(() -> shown() != null && shown().getView() != null);
        assertEquals("4", status("u1003"));
        // Closed with back before the countdown ends, the app keeps running past it.
        shown().getDialog().onBackPressed();
        waitFor(() -> shown() == null);
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        waitFor(() -> true);
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void theDialogRestoredAfterTheMainScreenIsRebuiltClosesWithoutACrash() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        MeetingSignIn.signIn(activity, "meeting:m1:5f1c2d");
        waitFor(() -> shown() != null && shown().getView() != null);

        main.recreate();
        activity = main.get();
        waitFor(() -> shown() != null && shown().getDialog() != null);
        shown().getDialog().onBackPressed();
        waitFor(() -> shown() == null);
    }

    @Test
    public void aCountdownEndingWithTheAppInTheBackgroundClosesTheDialog() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        MeetingSignIn.signIn(activity, "meeting:m1:5f1c2d");
        waitFor(() -> shown() != null && shown().getView() != null);

        main.pause().saveInstanceState(new Bundle()).stop();
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        waitFor(() -> shown() == null);
    }

    @Test
    public void anUnknownCodeIsRefused() {
        MeetingSignIn.signIn(activity, "meeting:x:0");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
        assertNull(shown());
    }
}
