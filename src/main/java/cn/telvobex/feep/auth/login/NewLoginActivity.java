/*
 * The activity is the LoginView for the password login. bindData() first routes a launcher start
 * to the quick login or the guide; otherwise it fills in the saved login name, shows a pending
 * kick notice and asks for consent. The login button chooses between loginVpn() and login() from
 * the saved account row, and AuthPresenter reports back through the LoginView methods at the end
 * of the file. bindData() and bindListener() use the fields set in bindView(), so bindView() must
 * run first.
 */
package cn.telvobex.feep.auth.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.android.library.utility.LogUtils;
import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.dialog.FECheckPrivacyDialog;
import cn.telvobex.feep.auth.views.NetIPSettingActivity;
import cn.telvobex.feep.auth.views.ReLoginActivity;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.KeyboardUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.dialog.model.PromptMessage;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.more.GuideActivity;

/**
 * The password login, the app's first screen. It asks for consent to the agreements once, shows why
 * the user was sent back here (the saved "user_kick_prompt"), leads to the server settings, and after
 * a login opens the main screen.
 */
public class NewLoginActivity extends BaseActivity implements LoginView {

    private EditText userNameEditText;
    private EditText passwordEditText;
    private TextView promptTextView;
    private AuthPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_login_layout);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        userNameEditText = findViewById(R.id.et_username);
        passwordEditText = findViewById(R.id.et_password);
        promptTextView = findViewById(R.id.tv_prompt);
    }

    @Override
    public void bindData() {
        presenter = new AuthPresenter(this);
        // Started from the launcher with a quick login switched on: ReLoginActivity picks it.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())
                && (PreferenceUtils.get("login_gestrue_password", false) || PreferenceUtils.get("fingerprint_identifier", false))) {
            startActivity(new Intent(this, ReLoginActivity.class));
            finish();
            return;
        }
        // The first start from the launcher shows the guide once; it comes back here.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && !PreferenceUtils.get("guide_shown", false)) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }
        // Only the login name is filled in from the saved account; the password field stays empty.
        UserBean account = UserInfoTableUtils.find();
        if (account != null && !TextUtils.isEmpty(account.getLoginName())) {
            userNameEditText.setText(account.getLoginName());
        }
        showKickPrompt();
        // A missing flag reads as false, so the dialog appears until the user agrees. Declining
        // closes this screen, so the login cannot be reached without consent.
        if (!PreferenceUtils.get("agree_policy", false)) {
            FECheckPrivacyDialog dialog = new FECheckPrivacyDialog();
            dialog.setListener(new FECheckPrivacyDialog.PrivacyDialogListener() {
                @Override
                public void onAgree() {
                    PreferenceUtils.put("agree_policy", true);
                    dialog.dismiss();
                }

                @Override
                public void onDisagree() {
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "privacy");
        }
    }

    @Override
    public void bindListener() {
        findViewById(R.id.confirm_login).setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            // The old prompt is cleared before a new attempt, so any text shown afterwards belongs
            // to this attempt.
            promptTextView.setText("");
            // With VPN on in the server settings the login goes through the VPN first.
            UserBean account = UserInfoTableUtils.find();
            if (account != null && account.isVPN()) {
                presenter.loginVpn(account);
            } else {
                presenter.login();
            }
        });
        findViewById(R.id.open_setting).setOnClickListener(v ->
                startActivityForResult(new Intent(this, NetIPSettingActivity.class), 100));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent() makes later getIntent() calls see this intent and not the one that first
        // started the screen.
        setIntent(intent);
        // Back from the lock screen's "forgot password": the saved password is no longer offered.
        if (intent.getBooleanExtra("extra_forget_password", false)) {
            passwordEditText.setText("");
        }
        showKickPrompt();
    }

    // The reason the session ended is shown once.
    private void showKickPrompt() {
        // Missing JSON gives "" and no prompt. A stored prompt with show true is displayed, then
        // written back with the same content and show false, so the notice is shown only once.
        String json = PreferenceUtils.get("user_kick_prompt", "");
        PromptMessage prompt = TextUtils.isEmpty(json) ? null : JsonUtils.getInstance().fromJsonToClass(json, PromptMessage.class);
        if (prompt != null && prompt.show) {
            promptTextView.setText(prompt.content);
            PreferenceUtils.put("user_kick_prompt", JsonUtils.getInstance().toJson(new PromptMessage(prompt.content, false)));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getLoginName() {
        // The name is trimmed, so " user1 " is sent as "user1". The password below is not trimmed,
        // so its spaces count.
        return userNameEditText.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    @Override
    public void showLoading() {
        LogUtils.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LogUtils.hideLoading();
    }

    @Override
    public void onLoginFailed(String message) {
        // A null or empty message falls back to R.string.login_failed.
        promptTextView.setText(TextUtils.isEmpty(message) ? getString(R.string.login_failed) : message);
    }

    @Override
    public void onLoginSucceeded() {
        FRouter.build(this, "/main/home").go();
        // finish() keeps the login screen off the back stack once the home screen is open.
        finish();
    }
}
