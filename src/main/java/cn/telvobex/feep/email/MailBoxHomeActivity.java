/*
 * Home screen of mail: four rows open MailBoxActivity for the inbox, draft, sent and deleted
 * boxes, and the toolbar opens an empty compose screen. On each onResume it first asks the server
 * to fetch new mail, and only when that answer completes does it ask for the box counts and write
 * them into the four count views. When the first request does not complete, the counts are left as
 * they were.
 */
package cn.telvobex.feep.email;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.email.entity.EmailNumberRequest;
import cn.telvobex.feep.email.entity.EmailNumberResponse;
import cn.telvobex.feep.email.entity.NewMailserverRequest;
import cn.telvobex.feep.email.entity.NewMailserverResponse;

/**
 * The mail module: the boxes with how many mails they hold (unread ones for the inbox), each opening
 * its list, and "write" for a new mail. Each time the screen shows, new mail is received from the mail server,
 * then the boxes are counted again.
 */
public class MailBoxHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_activity_box_home);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.lbl_message_title_mail_home);
        toolbar.setRightText(getString(R.string.lbl_message_title_new_mail));
        // No extras are passed, so the compose screen starts as a new mail with no mail id or
        // transmit type.
        toolbar.setRightTextClickListener(v -> startActivity(new Intent(this, EmailComposeActivity.class)));
    }

    @Override
    public void bindListener() {
        findViewById(R.id.lyInBox).setOnClickListener(v -> MailBoxActivity.start(this, MailBoxActivity.INBOX));
        findViewById(R.id.lyDraft).setOnClickListener(v -> MailBoxActivity.start(this, MailBoxActivity.DRAFT));
        findViewById(R.id.lySent).setOnClickListener(v -> MailBoxActivity.start(this, MailBoxActivity.SENT));
        findViewById(R.id.lyDeleted).setOnClickListener(v -> MailBoxActivity.start(this, MailBoxActivity.DELETED));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counting waits for this answer so that the counts include the mail just received.
        AppEnvironment.getInstance().request(new NewMailserverRequest(""), new ResponseCallback<NewMailserverResponse>(this) {
            @Override
            public void onCompleted(NewMailserverResponse response) {
                countBoxes();
            }
        });
    }

    private void countBoxes() {
        AppEnvironment.getInstance().request(new EmailNumberRequest(""), new ResponseCallback<EmailNumberResponse>(this) {
            // The inbox row shows the unread and total counts in one formatted string; each other
            // row shows a single number.
            @Override
            public void onCompleted(EmailNumberResponse response) {
                ((TextView) findViewById(R.id.tvInBoxCount)).setText(getString(R.string.lbl_text_mail_unread, response.unread, response.inBox));
                ((TextView) findViewById(R.id.tvDraftCount)).setText(String.valueOf(response.draft));
                ((TextView) findViewById(R.id.tvSentCount)).setText(String.valueOf(response.sent));
                ((TextView) findViewById(R.id.tvDeletedCount)).setText(String.valueOf(response.deleted));
            }
        });
    }
}
