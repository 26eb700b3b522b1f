/*
 * Logs in as one seeded user against the rule's local server and opens another user's detail
 * screen to check its contact fields. It then toggles following, checking both the button label
 * and the server's relation table after each tap. In between, the followed-contacts screen must
 * list two names in order. Every check after a network call waits on the main looper through
 * await, because server answers arrive there.
 */
package cn.telvobex.feep.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.server.OfficeServer;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AddressBookDetailActivityTest {

    @Rule
    public AddressBookServer server = new AddressBookServer();

    @Test
    public void showsTheContactAndFollowingSticksOnTheServer() throws Exception {
        // Must come before any activity is built, since the screens read the logged-in user and
        // the synced contacts.
        server.loginAndSync("u1001");

        AddressBookDetailActivity detail = Robolectric.buildActivity(AddressBookDetailActivity.class,
                new Intent().putExtra("user_id", "u1002")).setup().get();
        TextView phone = detail.findViewById(R.id.tvPhone);
        Button attention = detail.findViewById(R.id.btnAttention);
        // The expected text holds both phone numbers, joined by " / " in one view.
        AddressBookServer.await(() -> phone.getText().toString().contains("13800001002 / 13900001002"));
        assertEquals("研发部-工程师", ((TextView) detail.findViewById(R.id.tvUserPosition)).getText().toString());
        assertEquals("关注", attention.getText().toString());

        attention.performClick();
        AddressBookServer.await(() -> attention.getText().toString().equals("取消关注"));
        assertTrue(follows("u1001", "u1002"));

        ActivityController<MineAttentionActivity> followed = Robolectric.buildActivity(MineAttentionActivity.class).setup();
        RecyclerView list = followed.get().findViewById(R.id.recyclerView);
        AddressBookServer.await(() -> AddressBookServer.shownNames(list).equals("[李四, 王五]"));
        followed.destroy();

        attention.performClick();
        AddressBookServer.await(() -> attention.getText().toString().equals("关注"));
        assertTrue(!follows("u1001", "u1002"));
    }

    /**
     * Scans every relation row. A row missing kind, userId or targetId would fail with a
     * NullPointerException from get().
     */
    private static boolean follows(String user, String target) {
        for (JsonObject row : OfficeServer.store().table("contactRelations")) {
            if (row.get("kind").getAsString().equals("attention") && row.get("userId").getAsString().equals(user)
                    && row.get("targetId").getAsString().equals(target)) return true;
        }
        return false;
    }
}
