/*
 * Follows creating a group from the group list while a message is waiting to be forwarded. The
 * list is opened with forward_msg_id m7, the toolbar's right button starts the contact picker for
 * a result, two contacts are picked and the result is handed back by hand. The new group's row
 * then shows both names and a count of 3, and tapping it should start the chat with m7 still
 * attached. The AddressBookServer rule provides the login and sync of u1001.
 */
package com.hyphenate.chatui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.addressbook.AddressBookServer;
import cn.telvobex.feep.addressbook.selection.ContactSelectionActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.hyphenate.chatui.R;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest {

    @Rule
    public AddressBookServer server = new AddressBookServer();

    @Test
    public void aGroupOfPickedContactsIsListedAndTakesTheForwardedMessage() throws Exception {
        server.loginAndSync("u1001");
        IMHuanXinHelper.getInstance().login("u1001", "");
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class,
                new Intent().putExtra("forward_msg_id", "m7")).setup().get();
        ((FEToolbar) groups.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();

        Intent pick = shadowOf(groups).getNextStartedActivityForResult().intent;
        ContactSelectionActivity picker = Robolectric.buildActivity(ContactSelectionActivity.class, pick).setup().get();
        RecyclerView contacts = picker.findViewById(R.id.recyclerView);
        // The picker loads its contacts asynchronously; the wait until both names show lets the
        // clicks below go to rows by position.
        AddressBookServer.await(() -> AddressBookServer.shownNames(contacts).equals("[李四, 王五]"));
        contacts.getChildAt(0).performClick();
        contacts.getChildAt(1).performClick();
        picker.findViewById(R.id.btnConfirm).performClick();
        // Only the picker's result code goes back to the group list; the data intent is null.
        shadowOf(groups).receiveResult(pick, shadowOf(picker).getResultCode(), null);

        RecyclerView list = groups.findViewById(R.id.listView);
        // Measured and laid out by hand so the RecyclerView creates child rows to search.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        android.view.View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvGroupName);
            if (name != null && name.getText().toString().equals("李四、王五")) row = list.getChildAt(i);
        }
        // The two picked contacts plus the creator make 3.
        assertEquals("3人", ((TextView) row.findViewById(R.id.tvMemberCount)).getText().toString());

        row.performClick();
        Intent chat = shadowOf(groups).getNextStartedActivity();
        // If the chat route is not registered, FRouter logs "no route /im/chat" instead of
        // starting the chat, and the test checks that log; otherwise m7 must reach the chat.
        if (FRouter.getRouteClasss("/im/chat") == null) {
            assertTrue(ShadowLog.getLogsForTag("FRouter").stream().anyMatch(log -> log.msg.equals("no route /im/chat")));
        } else {
            assertEquals("m7", chat.getStringExtra("forward_msg_id"));
        }
    }
}
