/*
 * Drives the nearby-places list of the sign tab against the places seeded in
 * OfficeTestSession.POIS. A test either starts the session and opens the screen at once, so the HQ
 * fix is there before the rules, or goes through openThenLocate, which opens with GPS off and no
 * position, waits until the rules show and only then turns GPS on at a position. Signs are checked
 * in the server's signRecords table, and dialogs through SignInMainTabActivityTest.resultDialog.
 * setUp fixes the server clock at 8:45, and tearDown stops the session and restores the system
 * clock.
 */
package cn.telvobex.feep.location;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static cn.telvobex.feep.location.SignInMainTabActivityTest.at;
import static cn.telvobex.feep.location.SignInMainTabActivityTest.resultDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Clock;
import java.time.Duration;
import java.util.function.Predicate;

import cn.telvobex.feep.location.views.SignInSearchActivity;

import cn.telvobex.feep.server.LocationHandlers;
import cn.telvobex.feep.server.OfficeServer;

/**
 * The places within the rules' range on the sign tab, whether the position comes before the rules or after them (as
 * on a device): a sign at one is recorded and "查看记录" shows it in the calendar; away from the office the attendance
 * place is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbySignInTest {

    /**
     * Kept so a test can hand a started intent back to the same activity with newIntent.
     */
    private ActivityController<SignInMainTabActivity> controller;

    @Before
    public void setUp() {
        // Sets the server clock to today at 8:45, the time at which SignInMainTabActivityTest's
        // sign-in is recorded with status 101.
        at(8, 45);
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
        // LocationHandlers.clock is static and would outlive the test, so it is put back here.
        LocationHandlers.clock = Clock.systemDefaultZone();
    }

    /** Opens the sign-in screen with GPS off and no fix; once the rules are in, GPS goes on at the position. */
    private SignInMainTabActivity openThenLocate(String userId, String position) throws Exception {
        OfficeTestSession.start(userId);
        // The search box shows once the rules have come, and that is the condition waited for.
        return openThenLocate(new Intent(), position, activity -> activity.findViewById(R.id.the_contact_relative_search).getVisibility() == View.VISIBLE);
    }

    private SignInMainTabActivity openThenLocate(Intent intent, String position, Predicate<SignInMainTabActivity> rulesIn) {
        // With no position property and GPS off, the screen gets no fix while it loads.
        System.clearProperty("amap.location");
        LocationManager manager = (LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        controller = Robolectric.buildActivity(SignInMainTabActivity.class, intent).setup();
        SignInMainTabActivity activity = controller.get();
        waitFor(() -> rulesIn.test(activity));
        System.setProperty("amap.location", position);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The switch is followed by a notification on the allowed-providers URI, so that observers
        // of that setting see GPS come on.
        activity.getContentResolver().notifyChange(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), null);
        return activity;
    }

    /** The sign screen that searching "咖啡" and tapping the place found opens. */
    private static Intent searchedCafe() {
        SignInSearchActivity search = Robolectric.buildActivity(SignInSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("咖啡");
        // Moves the main looper 600 ms ahead so that work the search posts with a delay after
        // typing gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView results = search.findViewById(R.id.listView);
        // Of the three seeded places, only the cafe's title contains "咖啡".
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.getLayoutManager().findViewByPosition(0).performClick();
        // Returns the intent that the tap started, which the callers open SignInMainTabActivity
        // with.
        return shadowOf(search).getNextStartedActivity();
    }

    private static void signsAtTheCafe(SignInMainTabActivity activity) {
        waitFor(() -> {
            TextView title = activity.findViewById(R.id.tvPlaceTitle);
            // Both the cafe's title and an enabled button are needed before the tap.
            return title != null && title.getText().toString().equals("科技园咖啡馆") && activity.findViewById(R.id.tvSignButton).isEnabled();
        });
        activity.findViewById(R.id.tvSignButton).performClick();
        waitFor(() -> resultDialog(activity) != null);
        java.util.List<JsonObject> signs = OfficeServer.store().table("signRecords");
        // The newest record is the last one in the table.
        assertEquals("科技园咖啡馆", signs.get(signs.size() - 1).get("title").getAsString());
    }

    private static RecyclerView nearby(SignInMainTabActivity activity) {
        waitFor(() -> {
            RecyclerView shown = activity.findViewById(R.id.rvNearby);
            // The list may be missing or empty until the places come, so its adapter and count are
            // checked before use.
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = activity.findViewById(R.id.rvNearby);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        // Expects the row to be laid out already, as nearby() does.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.tvNearbyTitle)).getText().toString();
    }

    @Test
    public void nearASeededPlaceTheUserSignsThereAndSeesTheRecord() throws Exception {
        // The fix comes at once, before the rules.
        OfficeTestSession.start("u1003");
        // No openThenLocate here: start() has already set the HQ position and turned GPS on.
        controller = Robolectric.buildActivity(SignInMainTabActivity.class).setup();
        SignInMainTabActivity activity = controller.get();
        RecyclerView list = nearby(activity);
        // From HQ, 总部大楼 is 0.0001° of latitude away, about 11 m. The cafe is about 100 m north and
        // 103 m east, about 144 m. 海岸城写字楼 is nearly 3 km away, so two places are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("总部大楼", title(list, 0));
        assertEquals("距离11米", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvNearbyDistance)).getText().toString());

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvNearbySign).performClick();
        waitFor(() -> resultDialog(activity) != null && resultDialog(activity).getView() != null);
        java.util.List<JsonObject> signs = OfficeServer.store().table("signRecords");
        JsonObject sign = signs.get(signs.size() - 1);
        assertEquals("u1003", sign.get("userId").getAsString());
        assertEquals("总部大楼", sign.get("title").getAsString());

        // The dialog's left button starts the sign-in screen again, and newIntent hands that
        // intent to the open activity, which then shows the calendar tab.
        resultDialog(activity).getView().findViewById(R.id.leftBut).performClick();
        controller.newIntent(shadowOf(activity).getNextStartedActivity());
        TabLayout tabs = activity.findViewById(R.id.signInTabs);
        assertEquals(SignInMainTabActivity.calendarTabIndex(), tabs.getSelectedTabPosition());
        RecyclerView records = activity.findViewById(R.id.rvRecords);
        // The list holds the one sign just made.
        waitFor(() -> records.getAdapter().getItemCount() == 1);
    }

    @Test
    public void awayFromTheOfficeOnlyThePlacesNearTheUserAreOffered() throws Exception {
        // This position is the coordinates of 海岸城写字楼, far from HQ.
        SignInMainTabActivity activity = openThenLocate("u1001", "22.5170,113.9350");
        RecyclerView list = nearby(activity);
        // Only that place is in range, because the two near HQ are about 3 km off.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("海岸城写字楼", title(list, 0));
        assertEquals(activity.getString(R.string.location_worktime_title),
                ((TextView) activity.findViewById(R.id.mTvTitle)).getText().toString());
        // There is no sign button, so the attendance place is not offered.
        assertNull(activity.findViewById(R.id.tvSignButton));
    }

    @Test
    public void reachingTheOfficeSwitchesFromTheNearbyPlacesToTheAttendancePlace() throws Exception {
        SignInMainTabActivity activity = openThenLocate("u1001", "22.5170,113.9350");
        RecyclerView list = nearby(activity);

        // At the office, GPS off and on locates again.
        System.setProperty("amap.location", OfficeTestSession.HQ);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS goes off and then on, each change followed by the notification, so the screen
        // locates again at HQ.
        for (boolean on : new boolean[]{false, true}) {
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
            activity.getContentResolver().notifyChange(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), null);
        }
        waitFor(() -> activity.findViewById(R.id.tvSignButton) != null && activity.findViewById(R.id.tvSignButton).isShown());
        // The nearby list taken earlier is now hidden.
        assertFalse(list.isShown());
        assertEquals(activity.getString(R.string.location_sign_in_addendance),
                ((TextView) activity.findViewById(R.id.mTvTitle)).getText().toString());
    }

    @Test
    public void aSearchedPlaceOpensItsSignScreenAndIsSignedAtWhicheverComesFirst() throws Exception {
        // The fix first.
        OfficeTestSession.start("u1001");
        // start() put the position at HQ, so the cafe screen has its fix at once.
        Intent cafe = searchedCafe();
        signsAtTheCafe(Robolectric.buildActivity(SignInMainTabActivity.class, cafe).setup().get());

        // The rules first: they are in once the leader's tab shows.
        OfficeTestSession.start("u1001");
        // Uses the same cafe intent but opens with no fix. Three tabs mean the rules of leader
        // u1001 are in, and then the fix comes at HQ, about 144 m from the cafe.
        signsAtTheCafe(openThenLocate(cafe, OfficeTestSession.HQ,
                activity -> ((TabLayout) activity.findViewById(R.id.signInTabs)).getTabCount() == 3));
    }
}
