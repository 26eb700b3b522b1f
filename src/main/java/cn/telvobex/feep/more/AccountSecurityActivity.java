/*
 * Each tap on the shutdown row starts a fresh VerifyHelper with an AccountSecurityCallback that is
 * given this activity. showLoading, hideLoading and navigateNext are package-private, so classes
 * of this package such as that callback can call them. The fingerprint switch and the gesture
 * prompt read and write flags in the app preferences.
 */
package cn.telvobex.feep.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.auth.views.gesture.GestureSettingActivity;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.fingerprint.FingerprintIdentifier;
import cn.telvobex.feep.salary.verify.VerifyHelper;
import cn.squirtlez.frouter.FRouter;

import com.hyphenate.chatui.R;

/**
 * Account and security: shutting the account down opens its web page only after the user has
 * proved their identity; cancelling or failing leaves the user here. The quick logins are turned on
 * here: the gesture row records a gesture, and the fingerprint switch shows where the device can
 * read a fingerprint.
 */
public class AccountSecurityActivity extends BaseActivity {

    private LoadingDialog loadingDialog;
    private UISwitchButton fingerprintSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.setting_account_security);
    }

    @Override
    public void bindView() {
        // Not cancelable: back or a tap outside cannot dismiss it; only hideLoading does.
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(false).create();
        boolean fingerprint = new FingerprintIdentifier(this).isFingerprintAvailable();
        findViewById(R.id.layoutFingerprint).setVisibility(fingerprint ? View.VISIBLE : View.GONE);
        fingerprintSwitch = findViewById(R.id.switchFingerprint);
        // On only when the device can read fingerprints and the flag is set, so a leftover flag on
        // a device without that ability still shows off.
        fingerprintSwitch.setChecked(fingerprint && PreferenceUtils.get("fingerprint_identifier", false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tvGesturePrompt)).setText(PreferenceUtils.get("login_gestrue_password", false)
                ? R.string.gesture_password_on : R.string.gesture_password_off);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.rl_shutdown_account).setOnClickListener(v ->
                new VerifyHelper(this, new AccountSecurityCallback(this)).verify());
        findViewById(R.id.rlGesture).setOnClickListener(v -> startActivity(new Intent(this, GestureSettingActivity.class)));
        // Written at once on every change, with no confirmation step.
        fingerprintSwitch.setOnCheckedChangeListener((button, checked) -> PreferenceUtils.put("fingerprint_identifier", checked));
    }

    void showLoading() {
        loadingDialog.show();
    }

    void hideLoading() {
        loadingDialog.dismiss();
    }

    void navigateNext() {
        FRouter.build(this, "/x5/browser")
                .withString("appointURL", "https://portal.example/shutdown-account-micro#/pages/shutdownAccount/shutdownAccount?sta=1&cap=3&pro=1&scr=1")
                .withInt("moduleId", 10011)
                .go();
        // Finished so that going back from the web page does not land here.
        finish();
    }
}
