/*
 * Unlocks the app with a fingerprint on top of the shared unlock activity. bindData builds the
 * identifier and its callback, onResume starts scanning or, if the sensor is unavailable, turns
 * the fingerprint preference off and closes, and onDestroy cancels and drops the identifier. A
 * match either records the unlock time and posts a logger event when the main activity is locked,
 * or returns result code 1001 to the caller. Both paths finish the screen. An optional
 * forget-password link falls back to the login screen.
 */
package cn.telvobex.feep.auth.views.fingerprint;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.auth.views.BaseUnLockActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.fingerprint.FingerprintIdentifier;
import cn.telvobex.feep.fingerprint.callback.FingerprintCallback;
import cn.telvobex.feep.protocol.ActivityTracker;

public class FingerprintUnLockActivity extends BaseUnLockActivity {

    private FingerprintIdentifier fingerprintIdentifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492923);
    }

    @Override
    public void bindData() {
        super.bindData();
        FingerprintCallback fingerprintCallback = new FingerprintCallback() {
            @Override
            public void onAuthenticationError(int errId, String errString) {
                FingerprintUnLockActivity.this.mTvErrorPrompt.setTextColor(getResources().getColor(2131099990));
                FingerprintUnLockActivity.this.mTvErrorPrompt.setText(errString);
            }

            @Override
            public void onAuthenticationHelp(int helpId, String helpString) {
                // As on the login screen, only help code 7 shows a message.
                if (helpId == 7) {
                    FingerprintUnLockActivity.this.mTvErrorPrompt.setTextColor(Color.RED);
                    FingerprintUnLockActivity.this.mTvErrorPrompt.setText(getResources().getString(2131821082));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                FingerprintUnLockActivity.this.mTvErrorPrompt.setTextColor(getResources().getColor(2131099990));
                FingerprintUnLockActivity.this.mTvErrorPrompt.setText(getResources().getString(2131821081));
            }

            @Override
            public void onAuthenticationSucceeded() {
                // The else branch reports success to whichever screen started this one for a
                // result.
                if (isLockMainActivity) {
                    // Kept in a static field, so the time is readable anywhere through
                    // ActivityTracker.
                    ActivityTracker.lastUnlockTime = System.currentTimeMillis();
                    FeepCore.getLogger().postEvent(3);
                } else {
                    FingerprintUnLockActivity.this.setResult(1001);
                }

                FingerprintUnLockActivity.this.finish();
            }
        };
        fingerprintIdentifier = new FingerprintIdentifier(this, fingerprintCallback);
    }

    @Override
    public void bindListener() {
        if (isAllowForgetPwd) {
            mTvForgetPwd.setVisibility(View.VISIBLE);
            mTvForgetPwd.setOnClickListener(v -> {
                // Fingerprint login is switched off before leaving, so the flag reads false from
                // here on.
                PreferenceUtils.put("fingerprint_identifier", false);
                FeepCore.getLogger().reset();

                Intent intent = new Intent();
                // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing login activity
                // and delivers this intent to it instead of creating a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("extra_forget_password", true);
                intent.setClass(this, NewLoginActivity.class);
                startActivity(intent);

                sendBroadcast(new Intent("CANCELLATION_LOCK_RECEIVER"));
                finish();
            });
        } else {
            mTvForgetPwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        // Unlike the login screen, the retry prompt is hidden from the start.
        mTvRetryPrompt.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fingerprintIdentifier != null) {
            // Availability is rechecked on every resume, so a sensor that became unavailable while
            // the screen was in the background closes the screen instead of scanning.
            if (fingerprintIdentifier.isFingerprintAvailable()) {
                fingerprintIdentifier.startIdentify();
            } else {
                ToastUtils2.showToast(getResources().getString(2131821083));
                PreferenceUtils.put("fingerprint_identifier", false);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fingerprintIdentifier != null) {
            fingerprintIdentifier.cancelIdentify();
            // Cleared after cancelling so that the null checks skip it afterwards.
            fingerprintIdentifier = null;
        }
    }
}
