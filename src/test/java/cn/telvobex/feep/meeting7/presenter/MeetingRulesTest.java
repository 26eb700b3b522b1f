/*
 * Exercises two presenter rules without any screen: TimePresenter.checkTime validating a
 * MeetingModel's room time, and MeetingDetailPresenter's attendee filter by answer status.
 * checkTime returns the string resource id of the first failing rule, or 0 when the time is
 * acceptable. The first test therefore moves one model through each failure in turn.
 */
package cn.telvobex.feep.meeting7.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import cn.telvobex.feep.meeting7.R;
import cn.telvobex.feep.meeting7.ui.bean.MeetingAttendee;
import cn.telvobex.feep.meeting7.ui.bean.MeetingDetail;
import cn.telvobex.feep.meeting7.ui.bean.MeetingModel;
import cn.telvobex.feep.meeting7.ui.component.TimeView;

/** A meeting's time must be whole and ahead; the attendee list shows one answer group at a time. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRulesTest {

    /**
     * Returns a Calendar shifted from now by the given minutes; negative values lie in the past,
     * so -30 means half an hour ago.
     */
    private static Calendar inMinutes(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, minutes);
        return calendar;
    }

    @Test
    public void aMeetingTimeMustBeCompleteAheadAndInOrder() {
        MeetingModel model = new MeetingModel();
        // Only getViewContext does anything in this stub, giving the presenter the application for
        // resources; the display callbacks are ignored because only checkTime's return value is
        // checked.
        TimePresenter presenter = new TimePresenter(new TimeView() {
            @Override
            public void setStartEndTime(String t) {
            }

            @Override
            public void showMessage(String message) {
            }

            @Override
            public void setStartTime(String t) {
            }

            @Override
            public void setEndTime(String t) {
            }

            @Override
            public Context getViewContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public void setDateRange(String startDate, String endDate) {
            }

            @Override
            public void showMessage(int resId) {
            }

            @Override
            public void setDurationTime(String time) {
            }
        }, model);

        // A new model has neither start nor end set, so the completeness rule fails first.
        assertEquals(R.string.meeting_create_time_validate, presenter.checkTime());
        model.getRoomInfo().setStart(inMinutes(-30));
        model.getRoomInfo().setEnd(inMinutes(30));
        // A start 30 minutes ago and an end 30 minutes ahead are in order, so only the staleness
        // rule can fail here.
        assertEquals(R.string.meeting_create_start_time_stale, presenter.checkTime());
        model.getRoomInfo().setStart(inMinutes(60));
        // A start 60 minutes ahead is no longer stale, but it lies after the end at +30, so the
        // ordering rule fails.
        assertEquals(R.string.meeting7_create_end_before_start, presenter.checkTime());
        model.getRoomInfo().setEnd(inMinutes(90));
        // With start at +60 and end at +90 every rule passes and checkTime returns 0.
        assertEquals(0, presenter.checkTime());
    }

    @Test
    public void attendeesAreGroupedByTheirAnswer() {
        MeetingDetail detail = new MeetingDetail();
        // Each pair is a user id followed by that user's answer status string.
        String[][] people = {{"u1", "0"}, {"u2", "1"}, {"u3", "2"}, {"u4", "1"}};
        for (String[] person : people) {
            MeetingAttendee attendee = new MeetingAttendee();
            attendee.setUserId(person[0]);
            attendee.setStatus(person[1]);
            detail.getAttendees().add(attendee);
        }
        // The group index is not the status: group 0 yields status "0" (u1), group 1 yields status
        // "2" (u3), and group 2 yields status "1" (u2 and u4, hence size 2).
        assertEquals("u1", MeetingDetailPresenter.Companion.attendeesOf(detail, 0).get(0).userId);
        assertEquals("u3", MeetingDetailPresenter.Companion.attendeesOf(detail, 1).get(0).userId);
        assertEquals(2, MeetingDetailPresenter.Companion.attendeesOf(detail, 2).size());
        // An index outside the groups yields an empty list rather than an error.
        assertEquals(0, MeetingDetailPresenter.Companion.attendeesOf(detail, 5).size());
    }
}
