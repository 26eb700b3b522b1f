/*
 * Forwards a collaboration item: the user writes an opinion of up to 500 characters by typing or
 * by voice, picks a flow, attachments and related matters, then confirms. The activity is the
 * TransmitView half of a pair with TransmitPresenter. The presenter reads the launching intent,
 * receives forwarded activity results and calls back to update labels, the title and a loading
 * dialog. The voice callback set in bindListener needs voiceRecorder already built by bindData,
 * and the back, toolbar and result handlers all need the presenter to exist.
 */
package cn.telvobex.feep.collaboration.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.transmit.TransmitView;
import cn.telvobex.feep.collaboration.transmit.TransmitPresenter;
import cn.telvobex.feep.collaboration.model.Collaboration;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionManager;
import cn.telvobex.feep.helper.LocationInputHelper;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class TransmitActivity extends BaseEditableActivity implements TransmitView {
    private EditText contentEdit;
    private Button voiceButton;
    private TextView titleView;
    private TextView wordCountView;
    private TextView flowView;
    private TextView attachmentView;
    private TextView associationView;
    /**
     * Its checked state is written to the collaboration as isChangeIdea "1" or "0" when the user
     * confirms.
     */
    private UISwitchButton transmitSwitch;
    private Button confirmButton;
    private TransmitPresenter presenter;
    /**
     * Null until the first showLoading; each later call replaces it with a new dialog.
     */
    private LoadingDialog loadingDialog;
    private LocationInputHelper voiceRecorder;//语音输入录制

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay first.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        setContentView(R.layout.collaboration_transmitoption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed here so that neither window outlives the destroyed activity.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (voiceRecorder != null) {
            voiceRecorder.dismissDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only when something would be lost; returning true consumes the key
        // so the activity stays open behind the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasUnsavedContent()) {
            showExitConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the screens the presenter opens with this activity arrive here and are passed
        // on to it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(R.string.transmit);
        // Navigation follows the same rule as the back key: confirm when content exists, otherwise
        // finish at once.
        toolbar.setNavigationOnClickListener(view -> {
            if (hasUnsavedContent()) showExitConfirmDialog();
            else finish();
        });
    }

    /**
     * showTitle writes a prefixed title whenever the collaboration has one, so a titled item
     * always counts as unsaved here.
     */
    private boolean hasUnsavedContent() {
        return !TextUtils.isEmpty(titleView.getText().toString())
                || presenter.hasFlow()
                || presenter.hasChanges();
    }

    @Override
    public void bindView() {
        super.bindView();
        contentEdit = (EditText) this.findViewById(R.id.etContent);
        voiceButton = (Button) this.findViewById(R.id.btVoice);

        titleView = (TextView) this.findViewById(R.id.tv_title);
        flowView = (TextView) this.findViewById(R.id.tv_flow);

        attachmentView = (TextView) this.findViewById(R.id.tv_attachment);
        associationView = (TextView) this.findViewById(R.id.tv_association);

        transmitSwitch = (UISwitchButton) this.findViewById(R.id.btTransmit);
        confirmButton = (Button) this.findViewById(R.id.btConfirm);

        // Starting unchecked means isChangeIdea is saved as "0" unless the user turns the switch
        // on.
        transmitSwitch.setChecked(false);

        // The association row is made visible only when feature 9 is enabled; otherwise it keeps
        // whatever visibility the layout gives it.
        if (FeatureSwitch.isFeatureEnabled(9)) {
            findViewById(R.id.lv_association).setVisibility(View.VISIBLE);
        }

        wordCountView = (TextView) findViewById(R.id.content_num);
        // The counter starts at the full allowance of 500 remaining characters.
        wordCountView.setText(String.format(getResources().getString(R.string.words_can_input), 500));
    }

    @Override
    public void bindListener() {
        super.bindListener();
        voiceButton.setOnClickListener(v -> {
            // No dialog opens here; recording starts only in onRecordPermissionGranted once
            // permission is granted.
            requestRecordPermission();
            contentEdit.requestFocus();
        });

        flowView.setOnClickListener(v -> presenter.selectFlow(this, 4));

        attachmentView.setOnClickListener(v -> presenter.selectAttachments(this));

        associationView.setOnClickListener(v -> presenter.selectAssociations(this));

        // throttleFirst keeps the first click and drops the rest for one second, so a double tap
        // cannot transmit twice.
        RxView.clicks(confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(empty -> {
                    // A flow is required: without one the user gets a toast and the flow picker
                    // instead of a transmit.
                    if (!presenter.hasFlow()) {
                        ToastUtils2.show(getString(R.string.collaboration_add_flow));
                        presenter.selectFlow(this, 4);
                        return;
                    }
                    // The switch state and text are copied into the collaboration first, so
                    // transmit sends the current values.
                    saveCollaborationOptions();
                    presenter.transmit(this);
                }, Throwable::printStackTrace);
        /** 设置文本变化监听 */
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the full text length, not the size of this change. Typing to 120
                // characters shows 380 remaining. Past 500 the label is left unchanged, so a paste
                // that jumps from 100 to 600 characters still shows 400.
                int number = contentEdit.getText().length();
                if (number > 500) {
                    return;
                }
                wordCountView.setText(String.format(getResources().getString(R.string.words_can_input), 500 - number));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**录制结果回调*/
        voiceRecorder.setCallback(text -> LocationInputHelper.insertText(contentEdit, text, contentEdit.getSelectionStart()));
    }

    private void saveCollaborationOptions() {
        Collaboration collaboration = this.presenter.getCollaboration();
        collaboration.isChangeIdea = transmitSwitch.isChecked() ? "1" : "0";
        // Leading and trailing whitespace is trimmed, so an opinion of only spaces is saved as
        // empty.
        collaboration.setOption(contentEdit.getText().toString().trim());
    }

    @Override
    public void bindData() {
        super.bindData();
        // The recorder must exist before bindListener sets its callback and before the voice
        // button can show its dialog.
        voiceRecorder = new LocationInputHelper(this);
        presenter = new TransmitPresenter(this, false);
        // Lets the presenter read the launching intent; it then reports back through the
        // TransmitView callbacks below.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void updateLoadingProgress(int progress) {
        if (loadingDialog != null) {
            loadingDialog.updateProgress(progress);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setFlowRequired(boolean required) {
        // The flag is inverted here: false selects the "flow not" text and true selects the "flow
        // yes" text.
        flowView.setText(!required ? R.string.collaboration_flow_not : R.string.collaboration_flow_yes);
    }

    @Override
    public void setAttachmentCount(int count) {
        // Zero shows the plain attachment label; otherwise the count fills the format, e.g. 3
        // gives the "has attachment" string with 3.
        attachmentView.setText(count == 0 ? getString(R.string.collaboration_attachment) : String.format(getString(R.string.collaboration_has_attachment), count));
    }

    @Override
    public void setAssociationCount(int count) {
        // Same rule as attachments: the plain label for zero, otherwise the formatted count.
        associationView.setText(count == 0 ? getString(R.string.collaboration_matters) : String.format(getString(R.string.collaboration_has_matters), count));
    }

    @Override
    public void showTitle(Collaboration collaboration) {
        if (!TextUtils.isEmpty(collaboration.title)) {
            // The title is shown only when present, prefixed with the title hint text.
            titleView.setText(getString(R.string.title_hint) + collaboration.title);
        }
    }

    @Override
    public void showAttachments(String[] fileNames) {
    }

    @Override
    public void showTip(String text) {
    }

    @Override
    public void showLoading() {
        // Any dialog already showing is dismissed first, so only one loading dialog is on screen.
        // The new one cannot be cancelled by the user.
        hideLoading();
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setCancelable(false);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 请求录音权限
     */
    private void requestRecordPermission() {
        PermissionManager.PermissionBuilder requestRecordPermission = PermissionManager.with(this);
        requestRecordPermission.permissions(new String[]{Manifest.permission.RECORD_AUDIO});
        requestRecordPermission.rationaleMessage(getResources().getString(R.string.permission_rationale_record));
        // This code must match the value in @PermissionGranted below, or the grant never reaches
        // onRecordPermissionGranted.
        requestRecordPermission.requestCode(115);
        requestRecordPermission.request();
    }

    /**
     * 录音权限被允许
     */
    @PermissionGranted(115)
    public void onRecordPermissionGranted() {
        // The null check covers a grant arriving before bindData has built the recorder.
        if (voiceRecorder != null) {
            voiceRecorder.showDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager needs these results to find and invoke the method annotated with the
        // matching request code.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
