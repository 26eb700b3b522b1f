/*
 * Checks location tracking against the test office server, with a session for the user started
 * before each test and stopped after it. Building MainActivity must start LocationService.
 * Robolectric only records a started service and does not run it, so startedTracking creates and
 * starts it from the recorded intent. The first test waits until the server holds a track point
 * for the user, then expects the track viewer to show exactly one marker at that point. The second
 * denies fine location first and expects the service to open the permission screen instead.
 */
package cn.telvobex.feep.location;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapFragment;
import com.amap.api.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.telvobex.feep.location.service.LocationService;
import cn.telvobex.feep.location.views.LocusActivity;
import cn.telvobex.feep.main.MainActivity;
import cn.telvobex.feep.server.OfficeServer;

/** The main screen after the login starts the track recording; its points show in the track viewer. */
@RunWith(RobolectricTestRunner.class)
public class TrackRecordingTest {

    @Before
    public void setUp() throws Exception {
        OfficeTestSession.start("u1002");
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    /** The service the main screen started, run as the system would run it. */
    private static LocationService startedTracking() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Pops the service intent that the shadow application recorded, so the service later runs
        // with whatever extras MainActivity put on it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // Creating the service and calling startCommand with flags 0 and start id 1 follows the
        // lifecycle the system would use for the first start.
        return Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
    }

    @Test
    public void aRecordedPointShowsInTheTrackViewer() {
        startedTracking();
        // The point reaches the server asynchronously, so the check is polled until some stored
        // track point belongs to u1002.
        waitFor(() -> OfficeServer.store().table("trackPoints").stream().anyMatch(point -> "u1002".equals(point.get("userId").getAsString())));

        LocusActivity viewer = Robolectric.buildActivity(LocusActivity.class).setup().get();
        AMap map = ((TextureMapFragment) viewer.getFragmentManager().findFragmentById(R.id.texture_map_fragment)).getMap();
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
        LatLng point = map.getMapScreenMarkers().get(0).getPosition();
        // A tolerance of 1e-6 degrees lets the coordinates survive float conversions on the way
        // through the server and the map.
        assertEquals(22.5431, point.latitude, 1e-6);
        assertEquals(113.9300, point.longitude, 1e-6);
    }

    @Test
    public void withoutTheLocationPermissionTheServiceAsksForIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The denial has to come before startedTracking, because the service checks the permission
        // while it starts.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        startedTracking();
        assertEquals(LocationPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
