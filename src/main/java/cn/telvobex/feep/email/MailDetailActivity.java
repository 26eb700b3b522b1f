/*
 * Loads one mail by box type and id, then fills the header, body and attachment list from the
 * answer; an error code other than "0" shows a toast and closes the screen. Attachments are made
 * from the mail's accessories by an EmailComposePresenter used only as a converter. An
 * AttachmentPresenter2, built with the current session's download settings, then handles
 * downloading, opening and forwarding, and reports back through the AttachmentView2 callbacks
 * here. Reply and forward open the compose screen with transmit type "3" and "1"; delete asks the
 * server and closes the screen on success.
 */
package cn.telvobex.feep.email;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.email.adapter.ParticipantsAdapter;
import cn.telvobex.feep.email.entity.EmailDeleteRequest;
import cn.telvobex.feep.email.entity.EmailDetailsRequest;
import cn.telvobex.feep.email.entity.EmailDetailsResponse;
import cn.telvobex.feep.email.mvp.EmailComposePresenter;
import cn.telvobex.feep.media.attachments.AttachmentPresenter2;
import cn.telvobex.feep.media.attachments.NetworkAttachmentListDialog;
import cn.telvobex.feep.media.attachments.AttachmentView2;
import cn.telvobex.feep.media.attachments.AudioPlayer;
import cn.telvobex.feep.media.attachments.adapter.AttachmentListAdapter;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.listener.AttachmentListListener;
import cn.telvobex.feep.media.view.ChatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One mail: sender, recipients (all of them in a list on "details"), time, text and attachments,
 * which download and open here (a long press forwards one in a chat). It can be answered, forwarded
 * or deleted.
 */
public class MailDetailActivity extends BaseActivity implements AttachmentView2 {

    private static final String EXTRA_BOX = "box_type";
    private static final String EXTRA_GUID = "mail_guid";

    private String boxType;
    private String mailGuid;
    /**
     * Null until the details arrive; showParticipants does nothing before then.
     */
    private EmailDetailsResponse detail;
    private AttachmentListAdapter attachmentAdapter;
    private AttachmentPresenter2 attachmentPresenter;
    /**
     * Converter output shown in the "more" dialog; null until the details arrive, and it may stay
     * null when the converter has nothing.
     */
    private List<NetworkAttachment> networkAttachments;

    public static void start(Context context, String boxType, String mailGuid) {
        context.startActivity(new Intent(context, MailDetailActivity.class)
                .putExtra(EXTRA_BOX, boxType).putExtra(EXTRA_GUID, mailGuid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boxType = getIntent().getStringExtra(EXTRA_BOX);
        mailGuid = getIntent().getStringExtra(EXTRA_GUID);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_activity_detail);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.lbl_message_title_mail_detail);
    }

    @Override
    public void bindView() {
        RecyclerView list = findViewById(R.id.attachmentListView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the attachment list does not scroll on its own inside
        // the page.
        list.setNestedScrollingEnabled(false);
        attachmentAdapter = new AttachmentListAdapter();
        list.setAdapter(attachmentAdapter);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.tvParticipants).setOnClickListener(v -> showParticipants());
        // Reply and forward pass this mail's id and box so the compose screen can load the mail;
        // "3" is the value send treats as a reply.
        findViewById(R.id.tvReply).setOnClickListener(v -> EmailComposeActivity.start(this, mailGuid, boxType, "3"));
        findViewById(R.id.tvForward).setOnClickListener(v -> EmailComposeActivity.start(this, mailGuid, boxType, "1"));
        findViewById(R.id.tvDelete).setOnClickListener(v -> delete());
        // Picking from the dialog first closes it by its "attachments" tag, then views the
        // attachment just as a tap in the list would.
        findViewById(R.id.tvMoreAttachment).setOnClickListener(v -> NetworkAttachmentListDialog.create(networkAttachments, attachment -> {
            ((DialogFragment) getSupportFragmentManager().findFragmentByTag("attachments")).dismiss();
            attachmentPresenter.viewAttachment(attachment);
        }).show(getSupportFragmentManager(), "attachments"));
        attachmentAdapter.setListener(new AttachmentListListener() {
            @Override
            public void onAttachmentItemClick(int position, Attachment attachment) {
                attachmentPresenter.viewAttachment(attachment);
            }

            @Override
            public void onAttachmentLongClick(Attachment attachment) {
                // The selection is cleared before the long-pressed attachment is forwarded.
                attachmentAdapter.clearSelection();
                attachmentPresenter.forwardAttachment(attachment);
            }

            @Override
            public void onSelectionChanged() {
            }

            @Override
            public void onAttachmentDownloadStopped(Attachment attachment) {
                // Stop and resume map to cancelDownload and download on the presenter.
                attachmentPresenter.cancelDownload(attachment);
            }

            @Override
            public void onAttachmentDownloadResume(Attachment attachment) {
                attachmentPresenter.download(attachment);
            }
        });
    }

    @Override
    public void bindData() {
        // The loading dialog is dismissed on both success and failure.
        LoadingDialog.show(this);
        AppEnvironment.getInstance().request(new EmailDetailsRequest(boxType, mailGuid), new ResponseCallback<EmailDetailsResponse>(this) {
            @Override
            public void onCompleted(EmailDetailsResponse response) {
                LoadingDialog.dismiss();
                if (!"0".equals(response.getErrorCode())) {
                    ToastUtils2.showToast(response.getErrorMessage());
                    // An error answer closes the screen, since there is nothing to show.
                    finish();
                    return;
                }
                showDetail(response);
            }

            @Override
            public void onFailure(cn.telvobex.feep.core.network.RequestError error) {
                LoadingDialog.dismiss();
                super.onFailure(error);
            }
        });
    }

    private void showDetail(EmailDetailsResponse response) {
        detail = response;
        ((TextView) findViewById(R.id.tvTitle)).setText(response.title);
        ((TextView) findViewById(R.id.tvSender)).setText(response.sendMan);
        ((TextView) findViewById(R.id.tvTime)).setText(DateUtils2.formatTime(response.sendTime));
        ((TextView) findViewById(R.id.tvReceiver)).setText(response.receiverNames);
        ((TextView) findViewById(R.id.tvContent)).setText(response.content);
        // The presenter turns the mail's accessories into attachments that download from the mail server.
        EmailComposePresenter converter = new EmailComposePresenter(mailGuid, boxType, null, null, null);
        // With no accessories the converter gets nothing, and the list below stays empty.
        if (response.accessories != null) converter.addAccessories(response.accessories);
        List<Attachment> attachments = new ArrayList<>();
        if (converter.getAttachments() != null) attachments.addAll(converter.getAttachments());
        // Needs a signed-in user, because the session object is read directly for the token, user
        // name and server address.
        AttachmentDirectories directories = new AttachmentDirectories.DownloadConfigBuilder()
                .setSessionToken(FeepCore.getCircleTransformation().getSessionToken())
                .setUserName(FeepCore.getCircleTransformation().getUserName())
                .setDeviceToken(FeepCore.getDeviceToken())
                .setServerAddress(FeepCore.getCircleTransformation().getServerAddress())
                .build();
        // A new presenter is made each time the details are shown, bound to this attachment list.
        attachmentPresenter = new AttachmentPresenter2(this, this, attachments, directories);
        // The adapter asks the presenter for each row's progress when it binds, and
        // attachmentDownloadProgressChange redraws that one row.
        attachmentAdapter.setProgressProvider(attachmentPresenter::getDownloadProgress);
        attachmentAdapter.setAttachments(attachments);
        // The list and the "more" link are hidden together when there are no attachments.
        findViewById(R.id.attachmentListView).setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
        networkAttachments = converter.getAttachments();
        findViewById(R.id.tvMoreAttachment).setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showParticipants() {
        if (detail == null) return;
        ArrayList<ParticipantsAdapter.Participant> participants = new ArrayList<>();
        // The dialog mixes heading rows that have an empty email with people: the sender, then
        // receiver names, then typed addresses, and a cc section only when there are cc names.
        participants.add(new ParticipantsAdapter.Participant("发件人", ""));
        participants.add(new ParticipantsAdapter.Participant(detail.sendMan, ""));
        participants.add(new ParticipantsAdapter.Participant("收件人", ""));
        for (String name : split(detail.receiverNames)) participants.add(new ParticipantsAdapter.Participant(name, ""));
        // Only typed addresses carry an email; a row with an empty one passes "" to the compose
        // screen, which ignores an empty address.
        for (String email : split(detail.emails)) participants.add(new ParticipantsAdapter.Participant(email, email));
        List<String> cc = split(detail.ccNames);
        if (!cc.isEmpty()) {
            participants.add(new ParticipantsAdapter.Participant("抄送人", ""));
            for (String name : cc) participants.add(new ParticipantsAdapter.Participant(name, ""));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ParticipantsAdapter(participants, participant ->
                startActivity(new Intent(this, EmailComposeActivity.class).putExtra(EmailComposeActivity.EXTRA_TO, participant.email))));
        new AlertDialog.Builder(this).setView(list).show();
    }

    /**
     * Splits on commas, trims each part and drops empty ones: " a, ,b" gives [a, b], and null or
     * "" gives an empty list.
     */
    private static List<String> split(String csv) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(csv)) return list;
        for (String item : csv.split(",")) {
            if (!item.trim().isEmpty()) list.add(item.trim());
        }
        return list;
    }

    /**
     * Deletes only this mail from its box; the screen closes only when the code is "0".
     */
    private void delete() {
        AppEnvironment.getInstance().request(new EmailDeleteRequest(boxType, mailGuid), new ResponseCallback<ResponseContent>(this) {
            @Override
            public void onCompleted(ResponseContent response) {
                ToastUtils2.showToast("0".equals(response.getErrorCode()) ? getString(R.string.lbl_message_mail_has_delete) : response.getErrorMessage());
                if ("0".equals(response.getErrorCode())) finish();
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void attachmentDownloadProgressChange(int position) {
        attachmentAdapter.notifyItemChanged(position);
    }

    @Override
    public void decryptFileSuccess() {
        LoadingDialog.dismiss();
    }

    @Override
    public void decryptProgressChange(int decryptProgress) {
        // The dialog is opened on the first progress report if it is not already showing, and each
        // report then updates it.
        if (!LoadingDialog.isLoading()) LoadingDialog.show(this);
        LoadingDialog.updateProgress(decryptProgress);
    }

    @Override
    public void decryptFileFailed() {
        LoadingDialog.dismiss();
        ToastUtils2.showToast(getString(R.string.email_attachment_open_failed));
    }

    @Override
    public void playAudioAttachment(Attachment item, String decryptedFilePath) {
        // The loading dialog is closed before the audio player is shown.
        LoadingDialog.dismiss();
        AudioPlayer.create(item, decryptedFilePath).show(getSupportFragmentManager(), "audio");
    }

    @Override
    public void openAttachment(Intent intent) {
        LoadingDialog.dismiss();
        // A null intent means the file cannot be opened, and it is reported the same way as a
        // missing app.
        if (intent == null) {
            ToastUtils2.showToast(getString(R.string.email_attachment_open_failed));
            return;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast(getString(R.string.email_attachment_open_failed));
        }
    }

    @Override
    public void showLoadDialog(boolean show) {
        if (show) LoadingDialog.show(this);
        else LoadingDialog.dismiss();
    }

    /** A downloaded attachment can be forwarded in a chat. */
    @Override
    public void showForwardDialog(String localPath) {
        // Closes any loading dialog, then shows a chat dialog; once an operation is picked, the
        // file path is routed to the forward screen.
        LoadingDialog.dismiss();
        new ChatDialog().setOperationListener(operation ->
                FRouter.build(this, "/im/forward").withString("message_file_path", localPath).go())
                .show(getSupportFragmentManager(), "forward");
    }
}
