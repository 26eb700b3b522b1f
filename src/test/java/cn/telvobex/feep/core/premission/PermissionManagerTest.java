/*
 * Checks that PermissionManager turns a request or a system result into a call of the Screen
 * method whose @PermissionGranted value equals the request code. The first test follows both grant
 * paths: asked-then-granted, where the call waits for the result, and already-granted, where it
 * happens at once. The second test shows that a denial goes to a supplied callback when there is
 * one, and otherwise to an alert dialog with the same message.
 */
package cn.telvobex.feep.core.premission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import cn.telvobex.feep.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    /**
     * Each annotated method records a tag in calls, so a test can read which methods ran and in
     * what order.
     */
    public static class Screen extends Activity {
        final List<String> calls = new ArrayList<>();

        /**
         * The values 114 and 115 are the request codes the tests pass; a result for either code
         * should run only the method carrying it.
         */
        @PermissionGranted(114)
        public void onLocationGranted() {
            calls.add("location");
        }

        @PermissionGranted(115)
        public void onRecordGranted() {
            calls.add("record");
        }
    }

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void grantCallsTheMethodAnnotatedWithTheRequestCode() {
        // setup() drives the activity to the resumed state, so it can request permissions and show
        // dialogs.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        PermissionManager.with(screen).permissions(LOCATION).rationaleMessage("why").requestCode(114).request();
        // Robolectric grants nothing by default, so the request reaches the system and no
        // annotated method has run yet.
        assertEquals("not granted yet: the system is asked", 114, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertArrayEquals(LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, screen.calls.size());

        // The system's answer is delivered by hand. A granted result for code 114 must run
        // onLocationGranted and nothing else.
        PermissionManager.onRequestPermissionsResult(screen, 114, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("location"), screen.calls);

        // The permission is granted before the request is made, so request() should skip the
        // system and call the code-115 method directly.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PermissionManager.with(screen).permissions(new String[]{Manifest.permission.RECORD_AUDIO}).requestCode(115).request();
        assertEquals("already granted: called at once", Arrays.asList("location", "record"), screen.calls);
    }

    @Test
    public void denialGoesToTheCallbackOrElseExplains() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        List<Object> seen = new ArrayList<>();

        // With a callback given, the denial hands it the request code and the failure message, and
        // no dialog is built.
        PermissionManager.onRequestPermissionsResult(screen, 114, LOCATION, denied,
                (code, permissions, results, message) -> { seen.add(code); seen.add(message); });

        assertEquals(Arrays.asList(114, screen.getString(R.string.permission_msg_request_failed_location)), seen);
        assertEquals(0, screen.calls.size());
        // This null proves the callback replaced the dialog rather than adding to it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Without a callback, the same denial falls back to an alert dialog whose message equals
        // what the callback received.
        PermissionManager.onRequestPermissionsResult(screen, 114, LOCATION, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(screen.getString(R.string.permission_msg_request_failed_location), shadowOf(dialog).getMessage().toString());
        assertEquals(0, screen.calls.size());
    }
}
