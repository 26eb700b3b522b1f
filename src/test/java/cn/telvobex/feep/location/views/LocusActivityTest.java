/*
 * Reaches the track screen the way a user does. It builds SignInMainTabActivity, selects the
 * calendar tab, presses the toolbar's right text and takes the intent that click started.
 * LocusActivity is built from that intent, so the test uses whatever extras the sign screen
 * passes. The test then waits for two map markers and checks their positions in order, along with
 * the toolbar title. The setup logs in as u1003, whose track points are seeded on the server.
 */
package cn.telvobex.feep.location.views;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapFragment;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.SignInMainTabActivity;

/** The track screen opened from the sign calendar: the user's track points of today on the map. */
@RunWith(RobolectricTestRunner.class)
public class LocusActivityTest {

    @Before
    public void setUp() throws Exception {
        // wangwu's track of today is seeded
        OfficeTestSession.start("u1003");
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    @Test
    public void todaysTrackPointsAreMarkedOnTheMap() {
        SignInMainTabActivity signIn = Robolectric.buildActivity(SignInMainTabActivity.class).setup().get();
        ((TabLayout) signIn.findViewById(R.id.signInTabs)).getTabAt(SignInMainTabActivity.calendarTabIndex()).select();
        ((FEToolbar) signIn.findViewById(R.id.toolBar)).getRightTextView().performClick();
        // Pops the recorded intent; a second call would return the next one, or null when nothing
        // else was started.
        Intent intent = shadowOf(signIn).getNextStartedActivity();

        LocusActivity activity = Robolectric.buildActivity(LocusActivity.class, intent).setup().get();
        AMap map = ((TextureMapFragment) activity.getFragmentManager().findFragmentById(R.id.texture_map_fragment)).getMap();
        // Markers appear only after the server answers, so the test polls until exactly two are on
        // the map.
        waitFor(() -> map.getMapScreenMarkers().size() == 2);
        // The assertions rely on the markers being returned in the same order as the seeded
        // points.
        LatLng first = map.getMapScreenMarkers().get(0).getPosition();
        LatLng second = map.getMapScreenMarkers().get(1).getPosition();
        assertEquals(22.5170, first.latitude, 1e-6);
        assertEquals(113.9350, first.longitude, 1e-6);
        assertEquals(22.5400, second.latitude, 1e-6);
        assertEquals(114.0560, second.longitude, 1e-6);
        assertEquals("王五", ((FEToolbar) activity.findViewById(R.id.toolBar)).getTitle().toString());
    }
}
