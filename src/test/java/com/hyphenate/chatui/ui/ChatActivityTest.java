/*
 * Walks chat flows end to end across several signed-in users. Each test signs in through
 * OfficeTestSession, builds real activities with Robolectric and follows each started intent into
 * the next activity by hand, because Robolectric only records started activities. After one user
 * acts, the test signs in as another and reopens the conversation to see what that side received.
 * The helpers lay RecyclerViews out at a fixed size to read their rows, wait on
 * OfficeTestLogin.await for asynchronous loads and treat the last laid-out row of the message list
 * as the newest message.
 */
package com.hyphenate.chatui.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.addressbook.AddressBookDetailActivity;
import cn.telvobex.feep.addressbook.MineAttentionActivity;
import cn.telvobex.feep.addressbook.SubordinatesActivity;
import cn.telvobex.feep.chat.ChatContactActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.email.MailDetailActivity;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.common.AttachmentFileUtils;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.location.views.LocationSendActivity;
import cn.telvobex.feep.location.views.LocationSendDetailActivity;
import cn.telvobex.feep.server.OfficeTestLogin;

import com.hyphenate.chatui.R;
import com.hyphenate.chatui.group.GroupAllUserActivity;
import com.hyphenate.chatui.group.GroupListActivity;
import com.hyphenate.chatui.group.GroupUserManageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @After
    public void stopServer() {
        // Stops the session after every test; each test then signs in again from the start.
        OfficeTestSession.stop();
    }

    @Test
    public void aMailAttachmentForwardedToAContactIsInTheirConversation() {
        signIn("u1001");
        Activity caller = Robolectric.setupActivity(Activity.class);
        // start only records an intent on the caller; the next line builds the real activity from
        // that intent.
        MailDetailActivity.start(caller, "InBox", "m1");
        MailDetailActivity mail = Robolectric.buildActivity(MailDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView attachments = mail.findViewById(cn.telvobex.feep.email.R.id.attachmentListView);
        // Waits for mail m1's attachment list to load its single entry.
        OfficeTestLogin.await(() -> attachments.getAdapter().getItemCount() == 1);
        // The first long click starts the download; the second, after the wait below, brings up
        // the forward dialog.
        rows(attachments).get(0).performLongClick();
        // downloaded and encrypted in place: the file there no longer reads as the plain text
        File downloaded = new File(new AttachmentDirectories.DownloadConfigBuilder().build().getEncryptedDirectory(),
                AttachmentFileUtils.buildEncryptedName("m1_a-m1", "会议纪要.txt"));
        // The file must exist, have no ".plain" companion and no longer contain the plain text; a
        // read that fails while the file is still being written counts as not yet, so the wait
        // tries again.
        OfficeTestLogin.await(() -> {
            try {
                return downloaded.exists() && !new File(downloaded + ".plain").exists()
                        && !new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8).contains("例会");
            } catch (IOException e) {
                return false;
            }
        });
        rows(attachments).get(0).performLongClick();
        // Waits for the dialog fragment tagged "forward" before clicking its forward entry.
        OfficeTestLogin.await(() -> mail.getSupportFragmentManager().findFragmentByTag("forward") != null);
        DialogFragment forward = (DialogFragment) mail.getSupportFragmentManager().findFragmentByTag("forward");
        forward.getDialog().findViewById(cn.telvobex.feep.media.R.id.tvForward).performClick();

        ChatContactActivity targets = Robolectric.buildActivity(ChatContactActivity.class, shadowOf(mail).getNextStartedActivity()).setup().get();
        // Row 3 of the forwarding targets opens the followed contacts, as the activity built next
        // shows.
        rows(targets.findViewById(R.id.contactRecyclerView)).get(3).findViewById(R.id.contacItemContainerView).performClick();
        MineAttentionActivity followed = Robolectric.buildActivity(MineAttentionActivity.class, shadowOf(targets).getNextStartedActivity()).setup().get();
        RecyclerView contacts = followed.findViewById(cn.telvobex.feep.addressbook.R.id.recyclerView);
        OfficeTestLogin.await(() -> !rows(contacts).isEmpty());
        // The first followed contact receives the forward; the chat built from the resulting
        // intent already shows the file.
        rows(contacts).get(0).performClick();
        ChatActivity sent = Robolectric.buildActivity(ChatActivity.class, shadowOf(followed).getNextStartedActivity()).setup().get();
        assertEquals("[会议纪要.txt]", shown(sent, R.id.tv_file_name));

        signIn("u1003");
        // As u1003, the chat with u1001 shows the same file, which makes u1003 the followed
        // contact the file went to.
        assertEquals("[会议纪要.txt]", shown(chatFromDetail("u1001"), R.id.tv_file_name));
    }

    @Test
    public void aFileForwardedThroughMySubordinatesIsInTheSubordinatesConversation() throws IOException {
        signIn("u1001");
        File plan = new File(RuntimeEnvironment.getApplication().getFilesDir(), "周计划.txt");
        // A plain file in app storage to forward, passed to the targets screen by its path.
        Files.write(plan.toPath(), "周一例会".getBytes(StandardCharsets.UTF_8));
        ChatContactActivity targets = Robolectric.buildActivity(ChatContactActivity.class,
                new Intent().putExtra("message_file_path", plan.getPath())).setup().get();
        // Row 0 holds the entry into the subordinates list.
        rows(targets.findViewById(R.id.contactRecyclerView)).get(0).findViewById(R.id.subordinatesView).performClick();
        SubordinatesActivity subordinates = Robolectric.buildActivity(SubordinatesActivity.class, shadowOf(targets).getNextStartedActivity()).setup().get();
        RecyclerView contacts = subordinates.findViewById(cn.telvobex.feep.addressbook.R.id.recyclerView);
        // u1001 has two subordinates; the first is picked.
        OfficeTestLogin.await(() -> rows(contacts).size() == 2);
        rows(contacts).get(0).performClick();
        ChatActivity sent = Robolectric.buildActivity(ChatActivity.class, shadowOf(subordinates).getNextStartedActivity()).setup().get();
        assertEquals("[周计划.txt]", shown(sent, R.id.tv_file_name));

        signIn("u1002");
        // u1002 sees the file from u1001, which makes u1002 that first subordinate.
        assertEquals("[周计划.txt]", shown(chatFromDetail("u1001"), R.id.tv_file_name));
    }

    @Test
    public void textShowsOnBothSidesAndAnEmptyMessageIsNotSent() {
        signIn("u1001");
        ChatActivity chat = chatFromDetail("u1002");
        // The row count before sending, to show that the blank message adds nothing.
        int before = rows(chat.findViewById(R.id.message_list)).size();
        EditText input = chat.findViewById(R.id.et_sendmessage);
        input.setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        // Whitespace-only text is not sent, so the row count is unchanged.
        assertEquals(before, rows(chat.findViewById(R.id.message_list)).size());
        input.setText("下午三点开会");
        chat.findViewById(R.id.btn_send).performClick();
        // Sending clears the input.
        assertEquals("", input.getText().toString());
        assertEquals("下午三点开会", last(chat, R.id.tv_chatcontent));

        signIn("u1002");
        ChatActivity received = chatFromDetail("u1001");
        assertEquals("下午三点开会", last(received, R.id.tv_chatcontent));
        ((EditText) received.findViewById(R.id.et_sendmessage)).setText("收到");
        received.findViewById(R.id.btn_send).performClick();

        signIn("u1001");
        ChatActivity again = chatFromDetail("u1002");
        // Back as u1001, the reply is the newest row.
        assertEquals("收到", last(again, R.id.tv_chatcontent));
        List<View> rows = rows(again.findViewById(R.id.message_list));
        // The row before it is u1001's own message, which shows "已读" once u1002 has opened the
        // conversation.
        assertEquals("已读", ((TextView) rows.get(rows.size() - 2).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aGroupConversationOpensFromTheGroupListAndReachesTheMembers() {
        signIn("u1001");
        ChatActivity chat = newGroupChat();
        // The new group's title joins the names of the two other members.
        assertEquals("李四、王五", toolbarTitle(chat));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("大家好");
        chat.findViewById(R.id.btn_send).performClick();

        signIn("u1003");
        // The last row of u1003's group list is taken to be the group just created.
        ChatActivity member = openLastGroup(Robolectric.buildActivity(GroupListActivity.class).setup().get());
        assertEquals("大家好", last(member, R.id.tv_chatcontent));
    }

    @Test
    public void theOwnerMutesAMemberWhoseGroupMessageIsRefusedUntilHeIsMadeOwner() {
        signIn("u1001");
        GroupUserManageActivity manage = Robolectric.buildActivity(GroupUserManageActivity.class,
                new Intent().putExtra("groupId", newGroupChat().getIntent().getStringExtra("userId"))).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        OfficeTestLogin.await(() -> list.getCount() == 3);
        // Position 2 is the third listed member.
        list.performItemClick(null, 2, 2);
        manage.findViewById(R.id.btnMute).performClick();
        OfficeTestLogin.await(() -> manage.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Once the progress bar hides, the "已禁言" toast confirms the mute.
        assertEquals("已禁言", ShadowToast.getTextOfLatestToast());

        signIn("u1003");
        ChatActivity muted = openLastGroup(Robolectric.buildActivity(GroupListActivity.class).setup().get());
        // As u1003 the muted member's text adds no row.
        assertPostRefused(muted);

        // The owner can't be muted, and the member he hands the group over to speaks again.
        signIn("u1001");
        // The same position again clears its selection, and position 0, the owner, is chosen;
        // muting the owner gives the generic failure toast.
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 0, 0);
        manage.findViewById(R.id.btnMute).performClick();
        OfficeTestLogin.await(() -> manage.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(manage.getString(R.string.message_operation_fail), ShadowToast.getTextOfLatestToast());
        // Selection moves back from the owner to the third member, who is made owner; the screen
        // finishes when the handover is done.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        manage.findViewById(R.id.btnChangeOwner).performClick();
        OfficeTestLogin.await(manage::isFinishing);
        // u1003 posts from the same chat screen opened while muted, and the text now shows.
        signIn("u1003");
        ((EditText) muted.findViewById(R.id.et_sendmessage)).setText("我来主持");
        muted.findViewById(R.id.btn_send).performClick();
        assertEquals("我来主持", last(muted, R.id.tv_chatcontent));
    }

    @Test
    public void theOwnerRemovesAMemberWhoLosesTheGroupAndHandsItOver() {
        signIn("u1001");
        ChatActivity chat = newGroupChat();
        signIn("u1003");
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        ChatActivity removed = openLastGroup(groups);
        // How many groups u1003 has before the removal, to check for one fewer afterwards.
        int listed = rows(groups.findViewById(cn.telvobex.feep.core.R.id.listView)).size();
        signIn("u1001");
        ((FEToolbar) chat.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        GroupAllUserActivity members = Robolectric.buildActivity(GroupAllUserActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        assertEquals("[张三, 李四, 王五]", names(members.findViewById(R.id.listView)));

        members.findViewById(R.id.btnManage).performClick();
        Intent manageIntent = shadowOf(members).getNextStartedActivity();
        GroupUserManageActivity manage = Robolectric.buildActivity(GroupUserManageActivity.class, manageIntent).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        OfficeTestLogin.await(() -> list.getCount() == 3);
        list.performItemClick(null, 2, 2);
        // With one member selected, the delete button shows the count, "删除(1)".
        assertEquals("删除(1)", ((TextView) manage.findViewById(R.id.btnDelete)).getText().toString());
        manage.findViewById(R.id.btnDelete).performClick();
        // The list drops to the owner and the second member.
        OfficeTestLogin.await(() -> list.getCount() == 2);
        assertEquals("[张三, 李四]", names(list));

        // Position 1, the second member, is made owner. The result is fed back to the member list
        // by hand, after which its manage button is hidden because u1001 no longer owns the group.
        list.performItemClick(null, 1, 1);
        manage.findViewById(R.id.btnChangeOwner).performClick();
        OfficeTestLogin.await(manage::isFinishing);
        shadowOf(members).receiveResult(manageIntent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, members.findViewById(R.id.btnManage).getVisibility());

        signIn("u1003");
        groups = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        // u1003's list shows one group fewer, and the chat opened earlier no longer takes his
        // texts.
        assertEquals(listed - 1, rows(groups.findViewById(cn.telvobex.feep.core.R.id.listView)).size());
        assertPostRefused(removed);
    }

    @Test
    public void theRecordSearchFindsTheConversationsTextMessages() {
        signIn("u1001");
        ChatActivity chat = chatFromDetail("u1003");
        // Two texts, of which only the first contains the keyword searched for below.
        for (String text : new String[]{"周五交周报", "周末加班吗"}) {
            ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
            chat.findViewById(R.id.btn_send).performClick();
        }
        ((View) ReflectionHelpers.getField(chat.findViewById(cn.telvobex.feep.core.R.id.toolBar), "searchIcon")).performClick();
        ChatRecordSearchActivity search = Robolectric.buildActivity(ChatRecordSearchActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        EditText keyword = search.findViewById(cn.telvobex.feep.core.R.id.etSearch);
        keyword.setText("周报");
        // The IME search action starts the search; idling lets the posted results reach the list.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = search.findViewById(cn.telvobex.feep.core.R.id.listView);
        assertEquals(1, rows(found).size());
        assertEquals("周五交周报", ((TextView) rows(found).get(0).findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aPickedPlaceGoesAsALocationThatOpensOnTheMap() {
        signIn("u1001");
        ChatActivity chat = chatFromDetail("u1002");
        chat.findViewById(R.id.btnLocation).performClick();
        Intent pickIntent = shadowOf(chat).getNextStartedActivity();
        LocationSendActivity pick = Robolectric.buildActivity(LocationSendActivity.class, pickIntent).setup().get();
        RecyclerView places = pick.findViewById(cn.telvobex.feep.location.R.id.rvPlaces);
        OfficeTestLogin.await(() -> !rows(places).isEmpty());
        // Row 1 of the places is picked, and its result intent is handed to the chat as the
        // picker's result.
        rows(places).get(1).performClick();
        shadowOf(chat).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // The location is sent as a text row of the form "位置: " followed by the place name, a line
        // break and the address.
        assertEquals("位置: 科技园咖啡馆\n科技园南区12号", last(chat, R.id.tv_chatcontent));

        List<View> rows = rows(chat.findViewById(R.id.message_list));
        // Tapping the newest bubble starts the map detail with the place's coordinates.
        rows.get(rows.size() - 1).findViewById(R.id.bubble).performClick();
        Intent map = shadowOf(chat).getNextStartedActivity();
        assertEquals(LocationSendDetailActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(22.5440, map.getDoubleExtra("latitude", 0), 1e-6);
        LocationSendDetailActivity detail = Robolectric.buildActivity(LocationSendDetailActivity.class, map).setup().get();
        // The sender's name loads asynchronously; the wait ends when the field has any text.
        OfficeTestLogin.await(() -> ((TextView) detail.findViewById(cn.telvobex.feep.location.R.id.detail_userName)).length() > 0);
        assertEquals("张三", ((TextView) detail.findViewById(cn.telvobex.feep.location.R.id.detail_userName)).getText().toString());
        // The detail shows the address followed by the place name, with no separator.
        assertEquals("科技园南区12号科技园咖啡馆", ((TextView) detail.findViewById(cn.telvobex.feep.location.R.id.detail_address)).getText().toString());
    }

    /** zhangsan's new group with lisi and wangwu, opened from the group list. */
    private static ChatActivity newGroupChat() {
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        // The picked users reach the group list through DataKeeper under 3101, the same number as
        // the request code passed to onActivityResult; no intent data is sent.
        DataKeeper.getInstance().keepData(3101, Arrays.asList(user("u1002", "李四"), user("u1003", "王五")));
        ReflectionHelpers.callInstanceMethod(groups, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 3101),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
        return openLastGroup(groups);
    }

    /** A text sent to the group is refused: the conversation shows no new row. */
    private static void assertPostRefused(ChatActivity chat) {
        int before = rows(chat.findViewById(R.id.message_list)).size();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("我有话说");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(before, rows(chat.findViewById(R.id.message_list)).size());
    }

    private static String names(ListView list) {
        List<String> names = new ArrayList<>();
        // The string form of each item is what the asserted name lists compare against.
        for (int i = 0; i < list.getCount(); i++) names.add(String.valueOf(list.getItemAtPosition(i)));
        return names.toString();
    }

    private static void signIn(String userId) {
        // An interruption while starting the session becomes an AssertionError, so the test fails
        // and callers need no throws clause.
        try {
            OfficeTestSession.start(userId);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static ChatActivity chatFromDetail(String userId) {
        AddressBookDetailActivity detail = Robolectric.buildActivity(AddressBookDetailActivity.class,
                new Intent().putExtra("user_id", userId)).setup().get();
        // The profile loads asynchronously; the chat button is clicked only once the name shows.
        OfficeTestLogin.await(() -> ((TextView) detail.findViewById(cn.telvobex.feep.addressbook.R.id.tvUserName)).length() > 0);
        detail.findViewById(cn.telvobex.feep.addressbook.R.id.btnChat).performClick();
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    private static ChatActivity openLastGroup(GroupListActivity groups) {
        RecyclerView list = groups.findViewById(cn.telvobex.feep.core.R.id.listView);
        // Waits for at least one group row, then opens the last one.
        OfficeTestLogin.await(() -> !rows(list).isEmpty());
        List<View> rows = rows(list);
        rows.get(rows.size() - 1).performClick();
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
    }

    private static String toolbarTitle(Activity activity) {
        return ((FEToolbar) activity.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getTitle().toString();
    }

    private static UserInfo2 user(String userId, String name) {
        UserInfo2 user = new UserInfo2();
        user.userId = userId;
        user.name = name;
        return user;
    }

    private static List<View> rows(RecyclerView list) {
        // measure(0, 0) followed by a fixed 1080x5000 layout makes the RecyclerView create as many
        // rows as fit, so rows beyond 5000 px are not returned.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The texts of a view in each message row that has it. */
    private static String shown(Activity chat, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(chat.findViewById(R.id.message_list))) {
            TextView text = row.findViewById(id);
            // Rows without the view, such as other message kinds, are skipped.
            if (text != null) texts.add(text.getText().toString());
        }
        return texts.toString();
    }

    private static String last(Activity chat, int id) {
        List<View> rows = rows(chat.findViewById(R.id.message_list));
        // The newest message is the last laid-out row; this throws if the list is empty or that
        // row lacks the view.
        return ((TextView) rows.get(rows.size() - 1).findViewById(id)).getText().toString();
    }
}
