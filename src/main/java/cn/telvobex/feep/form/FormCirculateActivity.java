/*
 * Lets the user send a form on to chosen colleagues with an optional note and a reminder flag.
 * Views are looked up in bindView, state is set up in bindData, and handlers are attached in
 * bindListener. Recipients come from the address book screen under request code 100. The selection
 * travels both ways through the DataKeeper slot with that same key and is read back in
 * onActivityResult. submit joins the recipients' user ids into one request and keeps a
 * non-cancelable loading dialog up until the callback. Voice input first needs RECORD_AUDIO, asked
 * for under code 115, and then continues in onRecordPermissionGranted.
 */
package cn.telvobex.feep.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.android.protocol.entity.SendReaderRequest;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionManager;
import cn.telvobex.feep.helper.LocationInputHelper;
import cn.squirtlez.frouter.FRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单的抄送
 */
public class FormCirculateActivity extends BaseEditableActivity {
    private EditText contentEdit;
    private TextView wordCountView;
    private Button voiceButton;
    private TextView personView;
    private Button confirmButton;
    private UISwitchButton mobileRemindSwitch;

    private String formId;

    /**
     * Starts empty in bindData and is replaced by whatever list DataKeeper holds after the address
     * book returns.
     */
    private List<UserInfo2> selectedPersons;

    private LocationInputHelper voiceInput;
    private LoadingDialog loadingDialog;

    /**
     * The request code doubles as the DataKeeper key sent as "data_keep", so the picker hands back
     * its result under the same key that onActivityResult reads. The current selection is stored
     * only when it is non-empty, so the picker can preselect it.
     */
    private void openAddressBook(List<UserInfo2> selectPerson, int requestCode) {
        // Hand the current selection to the address book so it can be preselected
        if (CollectionUtils.isNotEmpty(selectPerson)) DataKeeper.getInstance().keepData(requestCode, selectPerson);

        FRouter.build(this, "/addressBook/list")
                .withBool("select_mode", true)
                .withBool("except_selected", true)
                .withBool("only_user_company", true)
                .withString("address_title", getString(R.string.circulate_select_person))
                .withInt("data_keep", requestCode)
                .requestCode(requestCode)
                .go();
    }

    /**
     * With no recipients it shows a hint and opens the picker instead of sending.
     */
    private void submit() {
        if (CollectionUtils.isEmpty(selectedPersons)) {
            ToastUtils2.showToast(getString(R.string.circulate_select_person_hint));
            openAddressBook(selectedPersons, 100);
            return;
        }
        showLoading();
        StringBuilder builder = new StringBuilder();
        for (UserInfo2 userInfo : selectedPersons) {
            builder.append(userInfo.userId)
                    .append(",");
        }
        // Drops the trailing comma; the empty check above guarantees at least one id, e.g. ids 7
        // and 9 give "7,9," and then "7,9".
        builder.deleteCharAt(builder.length() - 1);
        SendReaderRequest request;
        // The fourth argument is fixed at "0", and the switch state is sent as "1" when checked
        // and "0" otherwise.
        request = new SendReaderRequest(builder.toString(), formId, contentEdit.getText().toString(), "0", mobileRemindSwitch.isChecked() ? "1" : "0");
        AppEnvironment.getInstance().request(request, new ResponseCallback<BooleanResponse>() {
            @Override
            public void onCompleted(BooleanResponse s) {
                // Success needs both an error code of "0" and isSuccess. Any other reply is routed
                // to onFailure with a null error, so the failure toast and hideLoading run there.
                if ("0".equals(s.getErrorCode()) && s.isSuccess) {
                    ToastUtils2.showToast(getString(R.string.circulate_send_success));
                    hideLoading();
                    finish();
                    return;
                }
                onFailure(null);
            }

            @Override
            public void onFailure(RequestError error) {
                super.onFailure(error);
                ToastUtils2.showToast(getString(R.string.circulate_send_error));
                hideLoading();
            }
        });
    }

    /**
     * True when either the note or the recipient list has content; the toolbar's back handler uses
     * it to decide between a confirmation dialog and closing at once.
     */
    private boolean hasInput() {
        return !TextUtils.isEmpty(contentEdit.getText().toString()) ||
                !CollectionUtils.isEmpty(selectedPersons);
    }

    private void requestRecordPermission() {
        PermissionManager.PermissionBuilder permission = PermissionManager.with(this);
        permission.permissions(new String[]{"android.permission.RECORD_AUDIO"});
        permission.rationaleMessage(getResources().getString(R.string.permission_rationale_record));
        permission.requestCode(115);
        permission.request();
    }

    @Override
    public void bindData() {
        super.bindData();
        voiceInput = new LocationInputHelper(this);
        formId = getIntent().getStringExtra("Form_ID");
        selectedPersons = new ArrayList<>();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // Asking for the permission only starts the flow; the dialog opens later from the granted
        // callback, and focus moves to the note so the dictated text has a cursor.
        voiceButton.setOnClickListener(v -> {
            requestRecordPermission();
            contentEdit.requestFocus();
        });

        personView.setOnClickListener(v -> openAddressBook(selectedPersons, 100));
        confirmButton.setOnClickListener(v -> submit());
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, final int start, int before, int count) {
                // Uses the full text length, not the changed span, so remaining = 2000 - length,
                // e.g. 1990 characters show 10. Above 2000 the label is not updated and keeps its
                // last value.
                int number = contentEdit.getText().length();
                if (number <= 2000) {
                    wordCountView.setText(String.format(getResources().getString(R.string.words_can_input), 2000 - number));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        voiceInput.setCallback(result -> {
            int cursor = contentEdit.getSelectionStart();
            // Dictated text is inserted at the selection start rather than appended at the end.
            LocationInputHelper.insertText(contentEdit, result, cursor);
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        contentEdit = (EditText) findViewById(R.id.etContent);
        wordCountView = (TextView) findViewById(R.id.title_num);
        voiceButton = (Button) findViewById(R.id.btVoice);
        personView = (TextView) findViewById(R.id.tv_person);
        confirmButton = (Button) findViewById(R.id.btConfirm);
        mobileRemindSwitch = (UISwitchButton) findViewById(R.id.btMobileRemind);
        mobileRemindSwitch.setChecked(false);
        // Starts the counter at the full 2000 before any text is typed.
        wordCountView.setText(String.format(getResources().getString(R.string.words_can_input), 2000));
    }

    @Override
    public void finish() {
        super.finish();
        // Drops the shared selection held under key 100 and empties the local list as the screen
        // closes.
        DataKeeper.getInstance().removeKeepData(100);
        if (selectedPersons != null) selectedPersons.clear();
    }

    /**
     * Nulling the field makes repeated calls harmless, and showLoading calls this first so at most
     * one dialog is ever held.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != 100) return;
        // The selection is read from DataKeeper whatever the result code is, so it reflects
        // whatever the picker last stored under key 100.
        List<UserInfo2> selected = (List<UserInfo2>) DataKeeper.getInstance().getKeepData(100);
        selectedPersons = selected;
        // Shows the chosen count through a format string, or the default label when nothing is
        // selected.
        personView.setText(CollectionUtils.isEmpty(selected) ?
                getString(R.string.circulate_person) : String.format(getString(R.string.circulate_person_has_select), selectedPersons.size()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_circulate);
    }

    /**
     * Reached through PermissionManager once code 115 is granted. The null check covers a grant
     * that arrives before bindData has created the helper.
     */
    @PermissionGranted(115)
    public void onRecordPermissionGranted() {
        if (voiceInput != null) {
            voiceInput.showDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int index, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(index, permissions, grantResults);
        // Forwards the result so PermissionManager can dispatch to the method annotated with the
        // matching code.
        PermissionManager.onRequestPermissionsResult(this, index, permissions, grantResults);
    }

    public void showLoading() {
        hideLoading();
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        // Not cancelable, so the user cannot dismiss it while the request is in flight; only
        // hideLoading closes it.
        builder.setCancelable(false);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(R.string.circulate);
        // Back navigation asks for confirmation only when something has been entered.
        toolbar.setNavigationOnClickListener(v -> {
            if (hasInput()) {
                showExitConfirmDialog();
            } else {
                finish();
            }
        });
    }
}
