/*
 * Checks the sign rules at two levels: SignTimeWindow.isClosed directly, and the server's answers
 * to sign requests sent through AppEnvironment. at() moves the server's clock between requests, so
 * each send is judged at that time. tearDown stops the session and resets the clock. The range
 * test compares LocationUtils.distanceBetween with the seed's 300 m range and then sends
 * custom-place signs.
 */
package cn.telvobex.feep.location;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import cn.telvobex.android.protocol.entity.location.LocationRequest;
import cn.telvobex.android.protocol.entity.location.LocationResponse;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.location.bean.SignRecord;
import cn.telvobex.feep.location.helper.LocationUtils;
import cn.telvobex.feep.location.helper.SignTimeWindow;
import cn.telvobex.feep.server.LocationHandlers;

import com.amap.api.maps.model.LatLng;

/** When and where a sign is taken: the time windows of the working day and the distance to the sign place. */
@RunWith(RobolectricTestRunner.class)
public class SignRulesTest {

    /**
     * The same point as OfficeTestSession.HQ.
     */
    private static final LatLng HQ = new LatLng(22.5431, 113.9300);

    @After
    public void tearDown() {
        OfficeTestSession.stop();
        LocationHandlers.clock = Clock.systemDefaultZone();
    }

    private static void at(int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        LocationHandlers.clock = Clock.fixed(LocalDate.now().atTime(LocalTime.of(hour, minute)).atZone(zone).toInstant(), zone);
    }

    private static LocationResponse<SignRecord> send(LocationRequest request) {
        // A one-element array lets the anonymous callback store the answer, and waitFor runs the
        // main thread until it is set.
        Object[] answer = new Object[1];
        AppEnvironment.getInstance().request(request, new ResponseCallback<LocationResponse<SignRecord>>() {
            @Override
            public void onCompleted(LocationResponse<SignRecord> response) {
                answer[0] = response;
            }
        });
        waitFor(() -> answer[0] != null);
        @SuppressWarnings("unchecked")
        LocationResponse<SignRecord> response = (LocationResponse<SignRecord>) answer[0];
        return response;
    }

    private static LocationRequest atAttendance(LatLng where) {
        // Builds a sign at the attendance place, named as in the seed, at the given position.
        return LocationRequest.sign(LocationRequest.PLACE_ATTENDANCE, where.latitude, where.longitude, "总部大楼", "", "attendance");
    }

    @Test
    public void signInClosesWhenTheWorkingDayEndsAndSignOutStaysOpenUntilMade() {
        // Type "1" with "09:00-18:00" is open through 18:00 and closed from 18:01.
        assertFalse(SignTimeWindow.isClosed("1", "09:00-18:00", 18, 0));
        assertTrue(SignTimeWindow.isClosed("1", "09:00-18:00", 18, 1));
        // Type "2" stays open at 23:59.
        assertFalse(SignTimeWindow.isClosed("2", "09:00-18:00", 23, 59));
        // Type "0" is closed at 8:00 under the same window.
        assertTrue(SignTimeWindow.isClosed("0", "09:00-18:00", 8, 0));
        // With an empty window, nothing is closed.
        assertFalse(SignTimeWindow.isClosed("1", "", 23, 59));
    }

    @Test
    public void theServerMarksLateAndEarlyAndRefusesOutsideTheWindows() throws Exception {
        // The clock is set before start(), and at 18:30 the sign is refused with "2010".
        at(18, 30);
        OfficeTestSession.start("u1002");
        assertEquals("2010", send(atAttendance(HQ)).getErrorCode());

        at(9, 1);
        // At 9:01 the sign-in gets 102, the status that the leader test's seed names "迟到".
        assertEquals(102, send(atAttendance(HQ)).getData().status);
        at(17, 59);
        // At 17:59 the next sign gets 103, and a further sign that day is refused with "2017".
        assertEquals(103, send(atAttendance(HQ)).getData().status);
        assertEquals("2017", send(atAttendance(HQ)).getErrorCode());
    }

    @Test
    public void aSignCountsOnlyWithinTheRangeOfItsPlace() throws Exception {
        at(8, 30);
        OfficeTestSession.start("u1003");
        // 300 m is the range of the seed's rules; a custom place is checked against where the user is.
        LatLng near = new LatLng(22.5431 + 0.0025, 113.9300);
        LatLng far = new LatLng(22.5431 + 0.0030, 113.9300);
        assertTrue(LocationUtils.distanceBetween(HQ, near, 300) <= 0);
        assertTrue(LocationUtils.distanceBetween(HQ, far, 300) > 0);

        // The place is HQ and the user is about 334 m from it, so the answer is "2012".
        LocationRequest tooFar = LocationRequest.sign(LocationRequest.PLACE_CUSTOM, far.latitude, far.longitude, "总部大楼", "", "p1").setPlace(HQ.latitude, HQ.longitude);
        assertEquals("2012", send(tooFar).getErrorCode());
        // With no title and no place given, the answer is "2011".
        LocationRequest noPlace = LocationRequest.sign(LocationRequest.PLACE_CUSTOM, near.latitude, near.longitude, null, null, null);
        assertEquals("2011", send(noPlace).getErrorCode());
        // The user is about 278 m from HQ, within range, and at 8:30 the status is 101.
        LocationRequest inRange = LocationRequest.sign(LocationRequest.PLACE_CUSTOM, near.latitude, near.longitude, "总部大楼", "", "p1").setPlace(HQ.latitude, HQ.longitude);
        assertEquals(101, send(inRange).getData().status);
    }
}
