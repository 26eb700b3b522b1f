package cn.telvobex.feep.collaboration.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.android.protocol.entity.NewCollaborationRequest;
import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.model.WaitingSend;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.core.network.request.ResponseContent;

/**
 * 写信: a new collaboration with a title, text and receivers (picked in the address book), and
 * the attachments of the item it was started from. It can also be saved to the waiting-to-send list, and a waiting
 * item opens here to be sent.
 */
public class NewCollaborationActivity extends BaseEditableActivity {

    private static final int REQUEST_RECEIVERS = 101;

    private EditText titleEdit;
    private EditText contentEdit;
    private TextView receiverView;
    private List<UserInfo2> receivers = new ArrayList<>();
    private List<AttachmentBean> attachments = new ArrayList<>();
    private String waitingId;

    /** A collaboration that starts with another item's title, text and attachments. */
    public static void startWithContent(Activity activity, String title, String content, List<AttachmentBean> attachments) {
        activity.startActivity(new Intent(activity, NewCollaborationActivity.class)
                .putExtra("title", title)
                .putExtra("content", content)
                .putExtra("attachments", JsonUtils.getInstance().toJson(attachments)));
    }

    /** A saved collaboration, opened to be edited and sent. */
    public static void startWaiting(Activity activity, WaitingSend waiting) {
        activity.startActivity(new Intent(activity, NewCollaborationActivity.class)
                .putExtra("title", waiting.title)
                .putExtra("content", waiting.content)
                .putExtra("receiverIds", waiting.receiverIds)
                .putExtra("attachments", JsonUtils.getInstance().toJson(waiting.attachments))
                .putExtra("waitingId", waiting.id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_collaboration);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.collaboration_new);
        toolbar.setRightText(R.string.collaboration_send);
        toolbar.setRightTextClickListener(v -> send());
    }

    @Override
    public void bindView() {
        titleEdit = findViewById(R.id.etTitle);
        contentEdit = findViewById(R.id.etContent);
        receiverView = findViewById(R.id.tv_person);
    }

    @Override
    public void bindData() {
        titleEdit.setText(getIntent().getStringExtra("title"));
        contentEdit.setText(getIntent().getStringExtra("content"));
        String json = getIntent().getStringExtra("attachments");
        if (!TextUtils.isEmpty(json)) {
            List<AttachmentBean> given = JsonUtils.getInstance().fromJsonToType(json, new TypeToken<List<AttachmentBean>>() {}.getType());
            if (given != null) attachments = given;
        }
        waitingId = getIntent().getStringExtra("waitingId");
        String receiverIds = getIntent().getStringExtra("receiverIds");
        if (!TextUtils.isEmpty(receiverIds)) showReceivers(FeepCore.getSettings().getUsersByIds(Arrays.asList(receiverIds.split(","))));
        TextView attachmentView = findViewById(R.id.tv_attachment);
        attachmentView.setText(attachments.isEmpty() ? getString(R.string.collaboration_attachment)
                : getString(R.string.collaboration_has_attachment, attachments.size()));
    }

    @Override
    public void bindListener() {
        receiverView.setOnClickListener(v -> {
            if (CollectionUtils.isNotEmpty(receivers)) DataKeeper.getInstance().keepData(REQUEST_RECEIVERS, receivers);
            FRouter.build(this, "/addressBook/list")
                    .withBool("select_mode", true)
                    .withBool("except_selected", true)
                    .withBool("only_user_company", true)
                    .withString("address_title", getString(R.string.collaboration_receivers))
                    .withInt("data_keep", REQUEST_RECEIVERS)
                    .requestCode(REQUEST_RECEIVERS)
                    .go();
        });
        findViewById(R.id.save).setOnClickListener(v -> send("1"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RECEIVERS) return;
        // The address book hands the chosen people back through DataKeeper under the request code.
        List<UserInfo2> selected = (List<UserInfo2>) DataKeeper.getInstance().getKeepData(REQUEST_RECEIVERS);
        DataKeeper.getInstance().removeKeepData(REQUEST_RECEIVERS);
        showReceivers(selected);
    }

    private void showReceivers(List<UserInfo2> selected) {
        receivers = selected == null ? new ArrayList<>() : selected;
        List<String> names = new ArrayList<>();
        for (UserInfo2 user : receivers) names.add(user.name);
        receiverView.setText(names.isEmpty() ? getString(R.string.collaboration_receivers) : TextUtils.join("、", names));
    }

    private boolean hasInput() {
        return titleEdit.length() > 0 || contentEdit.length() > 0 || !receivers.isEmpty();
    }

    @Override
    public void onBackPressed() {
        if (hasInput()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void send() {
        send(null);
    }

    /** Sends it, or with waiting "1" keeps it to be sent later (which needs only a title). */
    private void send(String waiting) {
        String title = titleEdit.getText().toString().trim();
        if (title.isEmpty()) {
            ToastUtils2.show(getString(R.string.collaboration_title_required));
            return;
        }
        if (receivers.isEmpty() && waiting == null) {
            ToastUtils2.show(getString(R.string.collaboration_receivers_required));
            return;
        }
        List<String> receiverIds = new ArrayList<>();
        for (UserInfo2 user : receivers) receiverIds.add(user.userId);
        List<String> attachmentIds = new ArrayList<>();
        for (AttachmentBean attachment : attachments) attachmentIds.add(attachment.getId());
        NewCollaborationRequest request = new NewCollaborationRequest(title, contentEdit.getText().toString(),
                TextUtils.join(",", receiverIds), TextUtils.join(",", attachmentIds));
        request.waiting = waiting;
        request.waitingId = waitingId;
        AppEnvironment.getInstance().request(request, new ResponseCallback<ResponseContent>(this) {
            @Override
            public void onCompleted(ResponseContent response) {
                if ("0".equals(response.getErrorCode())) {
                    if (waiting == null) ToastUtils2.show(getString(R.string.collaboration_send_success));
                    finish();
                } else {
                    ToastUtils2.show(response.getErrorMessage());
                }
            }
        });
    }
}
