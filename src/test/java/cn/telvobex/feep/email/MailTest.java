package cn.telvobex.feep.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.media.attachments.AttachmentActivity;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;

@RunWith(RobolectricTestRunner.class)
public class MailTest {

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    @Test
    public void homeReceivesNewMailCountsTheBoxesAndTheInboxListsItsMails() {
        MailBoxHomeActivity home = Robolectric.buildActivity(MailBoxHomeActivity.class).setup().get();
        TextView inbox = home.findViewById(R.id.tvInBoxCount);
        OfficeTestLogin.await(() -> inbox.getText().length() > 0);
        // the mail the mail server held for the user came in
        assertEquals(home.getString(R.string.lbl_text_mail_unread, 2, 3), inbox.getText().toString());

        home.findViewById(R.id.lyInBox).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        MailBoxActivity box = Robolectric.buildActivity(MailBoxActivity.class, opened).setup().get();
        ExpandableListView list = box.findViewById(R.id.mailListView);
        OfficeTestLogin.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("2024-05-08", list.getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void writtenAddressesAreCheckedAndTheMailReachesTheColleaguesInbox() {
        EmailComposeActivity compose = Robolectric.buildActivity(EmailComposeActivity.class).setup().get();
        EditText address = compose.findViewById(R.id.etEmail);
        address.setText("not-an-address");
        compose.findViewById(R.id.ivEmailSend).performClick();
        assertEquals(compose.getString(R.string.lbl_text_mail_address_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) compose.findViewById(R.id.tvReceiver)).getText().toString());

        address.setText("partner@example.com");
        compose.findViewById(R.id.ivEmailSend).performClick();
        UserInfo2 lisi = new UserInfo2();
        lisi.userId = "u1002";
        lisi.name = "李四";
        DataKeeper.getInstance().keepData(EmailComposeActivity.REQUEST_RECEIVERS, Collections.singletonList(lisi));
        ReflectionHelpers.callInstanceMethod(compose, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, EmailComposeActivity.REQUEST_RECEIVERS),
                ReflectionHelpers.ClassParameter.from(int.class, android.app.Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
        ((EditText) compose.findViewById(R.id.etTitle)).setText("项目进展");
        ((EditText) compose.findViewById(R.id.etContent)).setText("本周进展顺利。");
        ((FEToolbar) compose.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        OfficeTestLogin.await(compose::isFinishing);

        JsonObject delivered = null;
        for (JsonObject mail : OfficeServer.store().table("mails")) {
            if ("u1002".equals(mail.get("owner").getAsString()) && "项目进展".equals(mail.get("title").getAsString())) delivered = mail;
        }
        assertTrue(delivered != null);
        assertEquals("InBox", delivered.get("box").getAsString());
        assertEquals("partner@example.com", delivered.get("emails").getAsString());
        assertFalse(delivered.get("read").getAsBoolean());
    }

    private static RecyclerView laidOut(View view) {
        RecyclerView list = view.findViewById(cn.telvobex.feep.media.R.id.msAttachmentList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void allOfAMailsAttachmentsAreListedAndThePickedOneDownloads() {
        Intent intent = new Intent().putExtra("box_type", "InBox").putExtra("mail_guid", "m1");
        MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class, intent).setup().get();
        View more = detail.findViewById(R.id.tvMoreAttachment);
        OfficeTestLogin.await(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        OfficeTestLogin.await(() -> detail.getSupportFragmentManager().findFragmentByTag("attachments") != null);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("attachments");
        OfficeTestLogin.await(() -> !dialog.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView list = laidOut(dialog.getChildFragmentManager().getFragments().get(0).getView());
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        File encrypted = new File(new AttachmentDirectories.DownloadConfigBuilder().build().getEncryptedDirectory());
        OfficeTestLogin.await(() -> encrypted.list() != null && encrypted.list().length == 1 && encrypted.list()[0].endsWith("会议纪要.txt"));
    }

    @Test
    public void theAttachmentDialogRestoredWithTheScreenHoldsOneList() {
        Intent intent = new Intent().putExtra("box_type", "InBox").putExtra("mail_guid", "m1");
        ActivityController<MailDetailActivity> detail = Robolectric.buildActivity(MailDetailActivity.class, intent).setup();
        View more = detail.get().findViewById(R.id.tvMoreAttachment);
        OfficeTestLogin.await(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        OfficeTestLogin.await(() -> detail.get().getSupportFragmentManager().findFragmentByTag("attachments") != null);

        detail.recreate();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) detail.get().getSupportFragmentManager().findFragmentByTag("attachments");
        assertEquals(1, dialog.getChildFragmentManager().getFragments().size());
        RecyclerView list = dialog.getChildFragmentManager().getFragments().get(0).requireView().findViewById(cn.telvobex.feep.media.R.id.msAttachmentList);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theFilesToSendAreListedAndATappedOneOpens() throws Exception {
        EmailComposeActivity compose = Robolectric.buildActivity(EmailComposeActivity.class).setup().get();
        File file = new File(compose.getFilesDir(), "预算表.txt");
        Files.write(file.toPath(), "预算".getBytes(StandardCharsets.UTF_8));
        compose.findViewById(R.id.layoutAttachmentBtn).performClick();
        Intent attachments = shadowOf(compose).getNextStartedActivityForResult().intent;
        shadowOf(compose).receiveResult(attachments, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(AttachmentActivity.EXTRA_LOCAL_FILE, new ArrayList<>(Collections.singletonList(file.getPath()))));
        RecyclerView list = laidOut(compose.findViewById(R.id.coreLayoutAttachments));
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(compose).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getData().getPath().endsWith("预算表.txt"));
    }

    @Test
    public void aReplyReachesTheOriginalSendersInbox() {
        MailBoxActivity inbox = Robolectric.buildActivity(MailBoxActivity.class, new Intent().putExtra("box_type", "InBox")).setup().get();
        MailDetailActivity.start(inbox, "InBox", "m1");
        MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.tvReply).performClick();
        EmailComposeActivity compose = Robolectric.buildActivity(EmailComposeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView receiver = compose.findViewById(R.id.tvReceiver);
        OfficeTestLogin.await(() -> "李四".contentEquals(receiver.getText()));
        ((FEToolbar) compose.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        OfficeTestLogin.await(compose::isFinishing);

        boolean delivered = false;
        for (JsonObject mail : OfficeServer.store().table("mails")) {
            delivered |= "u1002".equals(mail.get("owner").getAsString()) && "InBox".equals(mail.get("box").getAsString())
                    && "回复：五月例会纪要".equals(mail.get("title").getAsString());
        }
        assertTrue(delivered);
    }
}
