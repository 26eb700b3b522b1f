/*
 * Builds a mail and hands it to EmailComposePresenter to send or save as a draft. The presenter is
 * made from the intent's mail id, box and transmit type; for a new mail these may be null.
 * Recipients are kept in three lists: colleagues picked in the address book for to and cc, which
 * go out to the picker and come back through DataKeeper keyed by the request code, and typed
 * addresses. onReplyLoaded fills every field from an earlier mail. send merges the lists through
 * the presenter, splits them again by whether an id contains '@', and passes one request on; the
 * presenter's callbacks then show progress and close the screen on success.
 */
package cn.telvobex.feep.email;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.email.adapter.FilterableListAdapter;
import cn.telvobex.feep.email.entity.EmailReplyResponse;
import cn.telvobex.feep.email.entity.EmailSendDoRequest;
import cn.telvobex.feep.email.model.SelectedPerson;
import cn.telvobex.feep.email.mvp.EmailComposePresenter;
import cn.telvobex.feep.email.mvp.EmailComposeView;
import cn.telvobex.feep.media.attachments.AttachmentActivity;
import cn.telvobex.feep.media.attachments.LocalAttachmentListFragment;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.listener.AttachmentActionListener;
import cn.telvobex.feep.media.attachments.repository.AttachmentFactory;
import cn.telvobex.feep.media.common.AttachmentFileUtils;
import cn.telvobex.feep.media.common.CommonResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes a mail: new, or answering / forwarding / sending again / going on with a draft (filled
 * from that mail). Recipients are colleagues picked from the address book and addresses written in
 * (checked, and offered again next time); files come through the attachment screen. It is sent or
 * kept as a draft.
 */
public class EmailComposeActivity extends BaseActivity implements EmailComposeView {

    /**
     * Extra carrying a mail address to prefill; bindData checks it and adds it as a typed
     * recipient.
     */
    public static final String EXTRA_TO = "extra_to";
    private static final String EXTRA_GUID = "mail_guid";
    private static final String EXTRA_BOX = "box_type";
    private static final String EXTRA_TRANSMIT = "transmit_type";
    /**
     * Preference key for a comma-joined list of every address written to, offered as suggestions
     * in the address field.
     */
    private static final String KEY_ADDRESSES = "email_written_addresses";
    /**
     * The request codes are also used as DataKeeper keys for the picked users, so the receivers
     * and cc keys must differ.
     */
    static final int REQUEST_RECEIVERS = 120;
    static final int REQUEST_CC = 121;
    private static final int REQUEST_ATTACHMENTS = 122;

    private EmailComposePresenter presenter;
    private String mailGuid;
    /**
     * send treats "3" as a reply; MailDetailActivity passes "3" for reply and "1" for forward.
     */
    private String transmitType;
    /**
     * Colleagues picked as receivers; the whole list is replaced by each pick result or by a
     * loaded mail.
     */
    private List<UserInfo2> receivers = new ArrayList<>();
    private List<UserInfo2> ccUsers = new ArrayList<>();
    /**
     * Typed addresses, each stored with the address as both userId and userName so they can sit
     * beside colleagues in the merged list.
     */
    private final List<SelectedPerson> addresses = new ArrayList<>();
    private FEToolbar toolbar;
    /**
     * Operator of the last send call, read by onSendCompleted to choose the draft-saved or the
     * sent message.
     */
    private String operator;
    private EditText titleView;
    private EditText contentView;
    private AutoCompleteTextView addressView;
    /**
     * Lists the local files chosen for sending; showAttachmentCount rebuilds its content.
     */
    private LocalAttachmentListFragment localAttachments;

    public static void start(Context context, String mailGuid, String boxType, String transmitType) {
        context.startActivity(new Intent(context, EmailComposeActivity.class)
                .putExtra(EXTRA_GUID, mailGuid).putExtra(EXTRA_BOX, boxType).putExtra(EXTRA_TRANSMIT, transmitType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mailGuid = getIntent().getStringExtra(EXTRA_GUID);
        transmitType = getIntent().getStringExtra(EXTRA_TRANSMIT);
        // Built before super.onCreate, so the presenter already exists when the base class starts
        // up.
        presenter = new EmailComposePresenter(mailGuid, getIntent().getStringExtra(EXTRA_BOX), transmitType, null, this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_activity_compose);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setRightText(getString(R.string.lbl_text_mail_send));
        // The toolbar sends with operator "send"; the save button uses "save", which skips the
        // recipient check.
        toolbar.setRightTextClickListener(v -> send("send"));
    }

    @Override
    public void bindView() {
        titleView = findViewById(R.id.etTitle);
        contentView = findViewById(R.id.etContent);
        addressView = findViewById(R.id.etEmail);
        // TextUtils.split returns an empty array for an empty string, so with nothing stored the
        // suggestion list starts empty.
        List<String> known = new ArrayList<>(Arrays.asList(TextUtils.split(PreferenceUtils.get(KEY_ADDRESSES, ""), ",")));
        addressView.setAdapter(new FilterableListAdapter<>(this, R.layout.email_item_address, known));
        // The files to be sent are listed below the attachment row; a tap opens one.
        localAttachments = LocalAttachmentListFragment.create(true, new ArrayList<>(), new AttachmentActionListener() {
            @Override
            public void onAttachmentItemClick(int position, Attachment attachment) {
                try {
                    // The open intent is built from the file path and a MIME type derived from the
                    // attachment's type; when no app can handle it, a toast is shown instead of a
                    // crash.
                    startActivity(AttachmentFileUtils.createOpenIntent(EmailComposeActivity.this, attachment.path,
                            AttachmentFileUtils.getMimeType(attachment.type)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils2.showToast(getString(R.string.email_attachment_open_failed));
                }
            }

            @Override
            public void onAttachmentLongClick(Attachment attachment) {
            }

            @Override
            public void onSelectionChanged() {
            }
        });
        // commitNow attaches the fragment at once, so showAttachmentCount can call setAttachments
        // on it later without waiting for a pending transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.coreLayoutAttachments, localAttachments).commitNow();
    }

    @Override
    public void bindListener() {
        // Both rows open the same picker; the request code tells onActivityResult which list the
        // result replaces.
        findViewById(R.id.lyReceiver).setOnClickListener(v -> pickUsers(receivers, REQUEST_RECEIVERS));
        findViewById(R.id.lyCCUser).setOnClickListener(v -> pickUsers(ccUsers, REQUEST_CC));
        findViewById(R.id.ivEmailSend).setOnClickListener(v -> addAddress());
        findViewById(R.id.layoutAttachmentBtn).setOnClickListener(v -> {
            // The attachment screen gets copies of the current local paths and server attachments,
            // not the presenter's own lists.
            Intent intent = AttachmentActivity.createIntent(this, presenter.getFiles() == null ? new ArrayList<>() : new ArrayList<>(presenter.getFiles()));
            if (presenter.getAttachments() != null) {
                intent.putParcelableArrayListExtra(AttachmentActivity.EXTRA_NETWORK_FILE, new ArrayList<>(presenter.getAttachments()));
            }
            startActivityForResult(intent, REQUEST_ATTACHMENTS);
        });
        findViewById(R.id.btSave).setOnClickListener(v -> send("save"));
    }

    @Override
    public void bindData() {
        String to = getIntent().getStringExtra(EXTRA_TO);
        if (!TextUtils.isEmpty(to)) {
            addressView.setText(to);
            // Goes through addAddress, so an invalid address passed in is rejected with a toast
            // and left in the field.
            addAddress();
        }
        presenter.showTitleAndReply();
    }

    /** A written address is taken only when it is a valid mail address. */
    private void addAddress() {
        String address = addressView.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            ToastUtils2.showToast(getString(R.string.lbl_text_mail_address_error));
            return;
        }
        boolean known = false;
        for (SelectedPerson person : addresses) known |= TextUtils.equals(person.userId, address);
        if (!known) {
            SelectedPerson person = new SelectedPerson();
            person.userId = address;
            person.userName = address;
            addresses.add(person);
        }
        // The field is cleared even when the address was already listed.
        addressView.setText("");
        showRecipients();
    }

    private void pickUsers(List<UserInfo2> selected, int requestCode) {
        // Current picks are handed over under the request code so the picker can start from them;
        // an empty list hands over nothing.
        if (!selected.isEmpty()) DataKeeper.getInstance().keepData(requestCode, selected);
        FRouter.build(this, "/addressBook/list")
                .withBool("select_mode", true)
                .withString("address_title", getString(R.string.lbl_message_title_mail_choose))
                .withInt("data_keep", requestCode)
                .requestCode(requestCode)
                .go();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECEIVERS || requestCode == REQUEST_CC) {
            // The picked users come back through DataKeeper, not the intent, and are read whatever
            // the resultCode is. The entry is removed so it cannot leak into a later pick, and a
            // null entry empties that recipient list.
            List<UserInfo2> picked = (List<UserInfo2>) DataKeeper.getInstance().getKeepData(requestCode);
            DataKeeper.getInstance().removeKeepData(requestCode);
            if (requestCode == REQUEST_RECEIVERS) receivers = picked == null ? new ArrayList<>() : picked;
            else ccUsers = picked == null ? new ArrayList<>() : picked;
            showRecipients();
        } else if (requestCode == REQUEST_ATTACHMENTS && resultCode == RESULT_OK && data != null) {
            List<String> local = data.getStringArrayListExtra(AttachmentActivity.EXTRA_LOCAL_FILE);
            List<NetworkAttachment> network = data.getParcelableArrayListExtra(AttachmentActivity.EXTRA_NETWORK_FILE);
            presenter.setFiles(local == null ? new ArrayList<>() : local);
            presenter.updateAttachments(network == null ? new ArrayList<>() : network);
            showAttachmentCount();
        }
    }

    /**
     * Comma-joined ids in list order; an empty list gives "".
     */
    private static String ids(List<UserInfo2> users) {
        List<String> ids = new ArrayList<>();
        for (UserInfo2 user : users) ids.add(user.userId);
        return TextUtils.join(",", ids);
    }

    private static String names(List<UserInfo2> users) {
        List<String> names = new ArrayList<>();
        for (UserInfo2 user : users) names.add(user.name);
        return TextUtils.join(",", names);
    }

    /**
     * The receiver line shows picked colleagues followed by typed addresses; the cc line shows
     * picked colleagues only.
     */
    private void showRecipients() {
        List<String> shown = new ArrayList<>();
        for (UserInfo2 user : receivers) shown.add(user.name);
        for (SelectedPerson person : addresses) shown.add(person.userName);
        ((TextView) findViewById(R.id.tvReceiver)).setText(TextUtils.join(",", shown));
        ((TextView) findViewById(R.id.tvCCUser)).setText(names(ccUsers));
    }

    private void showAttachmentCount() {
        ((TextView) findViewById(R.id.tvAttachment)).setText(String.valueOf(presenter.getAttachmentCount()));
        // The files listed under the attachment row are built from the local paths only.
        localAttachments.setAttachments(presenter.getFiles() == null ? new ArrayList<>() : AttachmentFactory.fromPaths(presenter.getFiles()));
    }

    private void send(String operator) {
        // For a reply the presenter reads only the written-in list: the reply's receivers go there too.
        List<SelectedPerson> manual = new ArrayList<>(addresses);
        // Only for transmit type "3" are the picked receivers copied into the typed list; for
        // other types they reach the presenter only through the first two arguments.
        if ("3".equals(transmitType)) {
            for (UserInfo2 user : receivers) {
                SelectedPerson person = new SelectedPerson();
                person.userId = user.userId;
                person.userName = user.name;
                manual.add(person);
            }
        }
        // A null result means there is no recipient at all: "save" goes on with none, while "send"
        // stops with a toast.
        List<UserInfo2> recipients = presenter.getRecipients(ids(receivers), names(receivers), manual);
        String title = titleView.getText().toString().trim();
        if ("send".equals(operator) && recipients == null) {
            ToastUtils2.showToast(getString(R.string.lbl_text_mail_receiver_empty));
            return;
        }
        // A title is required both to send and to save.
        if (TextUtils.isEmpty(title)) {
            ToastUtils2.showToast(getString(R.string.lbl_text_mail_theme_not_empty));
            return;
        }
        List<String> colleagues = new ArrayList<>();
        List<String> written = new ArrayList<>();
        for (UserInfo2 recipient : recipients == null ? new ArrayList<UserInfo2>() : recipients) {
            (recipient.userId.contains("@") ? written : colleagues).add(recipient.userId);
        }
        EmailSendDoRequest request = new EmailSendDoRequest();
        request.title = title;
        request.content = contentView.getText().toString();
        request.receiverIds = TextUtils.join(",", colleagues);
        // Cc takes only picked colleagues; typed addresses always go in as main recipients.
        request.ccIds = ids(ccUsers);
        request.emails = TextUtils.join(",", written);
        List<String> kept = new ArrayList<>();
        if (presenter.getAttachments() != null) {
            // Only the server key of each kept attachment goes into the request; local files are
            // not part of this object.
            for (NetworkAttachment attachment : presenter.getAttachments()) kept.add(attachment.attachPK);
        }
        request.attachPKs = TextUtils.join(",", kept);
        request.mailGuid = mailGuid;
        request.bTransmit = transmitType;
        // Addresses are remembered before the answer arrives, so a failed send still adds them to
        // the suggestions; the open field's adapter shows them only the next time the screen is
        // built.
        rememberAddresses(written);
        // Stored before the call, so onSendCompleted can tell a saved draft from a send.
        this.operator = operator;
        presenter.sendWithOperator(request, operator);
    }

    private void rememberAddresses(List<String> written) {
        List<String> known = new ArrayList<>(Arrays.asList(TextUtils.split(PreferenceUtils.get(KEY_ADDRESSES, ""), ",")));
        for (String address : written) {
            if (!known.contains(address)) known.add(address);
        }
        PreferenceUtils.put(KEY_ADDRESSES, TextUtils.join(",", known));
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onReplyLoaded(EmailReplyResponse response) {
        // Any error code other than "0" leaves the fields as they were and shows the server's
        // message.
        if (!"0".equals(response.getErrorCode())) {
            ToastUtils2.showToast(response.getErrorMessage());
            return;
        }
        titleView.setText(response.title);
        contentView.setText(response.content);
        // Loaded recipients replace any picked before.
        receivers = users(response.receiverIds, response.receiverNames);
        ccUsers = users(response.ccIds, response.ccNames);
        // Each loaded address goes through the text field and addAddress, so it is checked like a
        // typed one, and an address that fails the check is left in the field.
        for (String address : TextUtils.split(response.emails == null ? "" : response.emails, ",")) {
            addressView.setText(address);
            addAddress();
        }
        if (response.accessories != null) presenter.addAccessories(response.accessories);
        showRecipients();
        showAttachmentCount();
    }

    /**
     * Pairs ids and names by position, and a missing name falls back to its id: ids "a,b" with
     * names "Ann" give Ann and b. Extra names are ignored.
     */
    private static List<UserInfo2> users(String ids, String names) {
        List<UserInfo2> users = new ArrayList<>();
        String[] idList = TextUtils.split(ids == null ? "" : ids, ",");
        String[] nameList = TextUtils.split(names == null ? "" : names, ",");
        for (int i = 0; i < idList.length; i++) {
            UserInfo2 user = new UserInfo2();
            user.userId = idList[i];
            user.name = i < nameList.length ? nameList[i] : idList[i];
            users.add(user);
        }
        return users;
    }

    @Override
    public void onReplyFailed(RequestError error) {
        ToastUtils2.showToast(error.errorMessage());
    }

    @Override
    public void updateUploadProgress(int progress) {
        // Upload progress is shown in the shared loading dialog.
        LoadingDialog.updateProgress(progress);
    }

    @Override
    public void onUploadFailed(RequestError error) {
        ToastUtils2.showToast(getString(R.string.lbl_text_mail_send_failed));
    }

    @Override
    public void onSendCompleted(CommonResponse response) {
        if (!"0".equals(response.getErrorCode())) {
            ToastUtils2.showToast(response.getErrorMessage());
            return;
        }
        // The "save" operator gives the draft message and anything else counts as a send; either
        // way the screen returns RESULT_OK and closes.
        ToastUtils2.showToast(getString("save".equals(operator) ? R.string.email_draft_saved : R.string.lbl_text_mail_send_success));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onSendFailed(RequestError error, int step) {
        ToastUtils2.showToast(getString(R.string.lbl_text_mail_send_failed));
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils2.showToast(message);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }
}
