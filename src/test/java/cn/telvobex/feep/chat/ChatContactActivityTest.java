/*
 * Exercises ChatContactActivity's forwarding mode against the address-book test server provided as
 * a JUnit rule. The first test opens the forward screen through the router, picks the
 * followed-contacts entry, and follows the message id through MineAttentionActivity into a chat.
 * The second test starts forwarding a file and checks that the own department is offered under its
 * name. Robolectric does not lay out RecyclerViews by itself, so each test measures and lays them
 * out before reading children. Rows load asynchronously, so the tests poll until they appear.
 */
package cn.telvobex.feep.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.addressbook.AddressBookServer;
import cn.telvobex.feep.addressbook.MineAttentionActivity;

import com.hyphenate.chatui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatContactActivityTest {

    /**
     * JUnit's rule applies the server to every test in this class; each test then logs in and
     * syncs as a different user.
     */
    @Rule
    public AddressBookServer server = new AddressBookServer();

    @Test
    public void forwardsAMessageToAFollowedContact() throws Exception {
        server.loginAndSync("u1001");
        // A bare activity gives the router a context to start from; the intent it starts is then
        // replayed to build the forward screen.
        Activity caller = Robolectric.setupActivity(Activity.class);
        FRouter.build(caller, "/im/forward").withString("forward_msg_id", "m42").go();
        ChatContactActivity forward = Robolectric.buildActivity(ChatContactActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // forward mode lists the header (我的下属 among it), organization, department, followed contacts and groups
        RecyclerView entries = forward.findViewById(R.id.contactRecyclerView);
        // Zero is MeasureSpec.UNSPECIFIED, and a 1000 by 2000 layout is large enough for all five
        // entries to be bound as children.
        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 2000);
        assertEquals(5, entries.getChildCount());
        // Entries count from 0: header, organization, department, followed contacts, groups, so
        // index 3 is the followed contacts.
        entries.getChildAt(3).findViewById(R.id.contacItemContainerView).performClick();
        Intent followed = shadowOf(forward).getNextStartedActivity();
        assertEquals(MineAttentionActivity.class.getName(), followed.getComponent().getClassName());
        assertEquals("m42", followed.getStringExtra("forward_msg_id"));

        ActivityController<MineAttentionActivity> attention = Robolectric.buildActivity(MineAttentionActivity.class, followed).setup();
        RecyclerView list = attention.get().findViewById(cn.telvobex.feep.addressbook.R.id.recyclerView);
        // The followed list loads asynchronously, so the test waits until the only shown name is
        // the expected one.
        AddressBookServer.await(() -> AddressBookServer.shownNames(list).equals("[王五]"));
        list.getChildAt(0).performClick();

        // the message goes to the chat with 王五 (route /im/chat), not to his detail screen
        Intent chat = shadowOf(attention.get()).getNextStartedActivity();
        assertEquals("u1003", chat.getStringExtra("userId"));
        assertEquals("m42", chat.getStringExtra("forward_msg_id"));
        // Destroys the screen explicitly, since the test built it through a controller and owns
        // its lifecycle.
        attention.destroy();
    }

    @Test
    public void forwardingToTheOwnDepartmentOffersItUnderItsName() throws Exception {
        server.loginAndSync("u1002");
        ChatContactActivity forward = Robolectric.buildActivity(ChatContactActivity.class,
                new Intent().putExtra("message_file_path", "/sdcard/plan.txt")).setup().get();
        RecyclerView entries = forward.findViewById(R.id.contactRecyclerView);
        // Layout is repeated inside the poll because the department row's subtitle is filled in
        // only after its data arrives; row 2 is the department.
        AddressBookServer.await(() -> {
            entries.measure(0, 0);
            entries.layout(0, 0, 1000, 2000);
            TextView subtitle = entries.getChildAt(2).findViewById(R.id.contactItemSubtitleTextView);
            return subtitle != null && subtitle.getText().toString().equals("研发部");
        });
        entries.getChildAt(2).findViewById(R.id.contacItemContainerView).performClick();
        // Choosing the department opens a confirmation dialog titled with the department's name.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("研发部", shadowOf(dialog).getTitle().toString());
    }
}
