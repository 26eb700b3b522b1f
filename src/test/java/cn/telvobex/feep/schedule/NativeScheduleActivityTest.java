package cn.telvobex.feep.schedule;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.schedule.cache.ScheduleCache;
import cn.telvobex.feep.server.Call;
import cn.telvobex.feep.server.OfficeServer;

/** The calendar: the agenda of the chosen day, and a schedule written for it listed there after. */
@RunWith(RobolectricTestRunner.class)
public class NativeScheduleActivityTest {

    @Before
    public void setUp() throws Exception {
        OfficeTestSession.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    @Test
    public void todaysAgendaShowsAndANewScheduleJoinsIt() {
        NativeScheduleActivity calendar = Robolectric.buildActivity(NativeScheduleActivity.class).setup().get();
        ListView agenda = calendar.findViewById(R.id.listView);
        waitFor(() -> agenda.getAdapter() != null && agenda.getAdapter().getCount() == 1);
        assertEquals("拜访客户", ((AgendaResponseItem) agenda.getAdapter().getItem(0)).title);

        calendar.findViewById(R.id.floatingActionButton).performClick();
        Intent write = shadowOf(calendar).getNextStartedActivity();
        NewScheduleActivity newSchedule = Robolectric.buildActivity(NewScheduleActivity.class, write).setup().get();
        ((EditText) newSchedule.findViewById(R.id.etScheduleTitle)).setText("周报整理");
        ((FEToolbar) newSchedule.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        waitFor(newSchedule::isFinishing);
        assertEquals(NewScheduleActivity.RESULT_SAVED, shadowOf(newSchedule).getResultCode());
        JsonObject saved = OfficeServer.store().table("agendas").get(OfficeServer.store().table("agendas").size() - 1);
        assertEquals("u1001", saved.get("userId").getAsString());

        shadowOf(calendar).receiveResult(write, NewScheduleActivity.RESULT_SAVED, null);
        waitFor(() -> agenda.getAdapter().getCount() == 2);
        assertEquals("周报整理", ((AgendaResponseItem) agenda.getAdapter().getItem(0)).title);
    }

    @Test
    public void aDayTheServerRefusedIsAskedForAgainOnTheNextVisit() {
        ScheduleCache.clear();
        AtomicInteger asked = new AtomicInteger();
        OfficeServer.register("AgendaRequest", "day", call -> {
            asked.incrementAndGet();
            return Call.refuse("-1", "日程服务繁忙");
        });
        Robolectric.buildActivity(NativeScheduleActivity.class).setup();
        waitFor(() -> "日程服务繁忙".equals(ShadowToast.getTextOfLatestToast()));

        Robolectric.buildActivity(NativeScheduleActivity.class).setup();
        waitFor(() -> asked.get() == 2);
    }

    @Test
    public void theDatePickerOpensOnTheShownMonth() {
        NativeScheduleActivity calendar = Robolectric.buildActivity(NativeScheduleActivity.class).setup().get();
        FEToolbar toolbar = calendar.findViewById(cn.telvobex.feep.core.R.id.toolBar);
        Calendar today = Calendar.getInstance();
        String shown = today.get(Calendar.YEAR) + "." + (today.get(Calendar.MONTH) + 1);
        // Picking the month the picker opens on twice keeps the calendar on that month.
        for (int i = 0; i < 2; i++) {
            toolbar.getToolbarTitle().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, toolbar.getTitle().toString());
        }
    }
}
