/*
 * Checks that the subordinates screen lists the contacts the local server reports for the
 * logged-in user, and that tapping one opens a detail screen for that contact. The server rule
 * logs in and syncs before the activity is created, so the list has data to load.
 */
package cn.telvobex.feep.addressbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubordinatesActivityTest {

    @Rule
    public AddressBookServer server = new AddressBookServer();

    @Test
    public void listsTheServersSubordinatesOfTheUser() throws Exception {
        server.loginAndSync("u1001");

        SubordinatesActivity activity = Robolectric.setupActivity(SubordinatesActivity.class);
        RecyclerView list = activity.findViewById(com.hyphenate.chatui.R.id.recyclerView);
        // The logged-in user is not listed. The wait polls until the two other contacts are shown
        // in this order.
        AddressBookServer.await(() -> AddressBookServer.shownNames(list).equals("[李四, 王五]"));

        // Index 1 is the second row shown. Its click must start an intent whose user_id names that
        // contact.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("u1003", detail.getStringExtra("user_id"));
    }
}
