/*
 * Runs fingerprint login on top of the shared login activity. bindData builds an identifier whose
 * callback turns each authentication outcome into prompt text. onResume starts scanning whenever
 * the sensor is available, and onDestroy cancels it. A match either calls initVpnSetting when the
 * user bean is flagged for VPN or calls the presenter's login directly.
 */
package cn.telvobex.feep.auth.views.fingerprint;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.auth.views.BaseThreeLoginActivity;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.fingerprint.FingerprintIdentifier;
import cn.telvobex.feep.fingerprint.callback.FingerprintCallback;

public class FingerprintLoginActivity extends BaseThreeLoginActivity {

    private FingerprintIdentifier mFingerprintIdentifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492920);
    }

    @Override
    public void bindData() {
        super.bindData();

        FingerprintCallback fingerprintCallback = new FingerprintCallback() {
            @Override
            public void onAuthenticationError(int errId, String errString) {
                // Errors and mismatches share one color resource; error text comes from the
                // identifier, while a mismatch shows a fixed string.
                FingerprintLoginActivity.this.mTvErrorPrompt.setTextColor(getResources().getColor(2131099990));
                FingerprintLoginActivity.this.mTvErrorPrompt.setText(errString);
            }

            @Override
            public void onAuthenticationHelp(int helpId, String helpString) {
                // Only help code 7 changes the prompt; every other help code is ignored.
                if (helpId == 7) {
                    FingerprintLoginActivity.this.mTvErrorPrompt.setTextColor(Color.RED);
                    FingerprintLoginActivity.this.mTvErrorPrompt.setText(getResources().getString(2131821082));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                FingerprintLoginActivity.this.mTvErrorPrompt.setTextColor(getResources().getColor(2131099990));
                FingerprintLoginActivity.this.mTvErrorPrompt.setText(2131821081);
            }

            @Override
            public void onAuthenticationSucceeded() {
                FingerprintLoginActivity.this.mTvRetryPrompt.setVisibility(View.INVISIBLE);
                // A null user bean falls through to the direct login.
                if (mUserBean != null && mUserBean.isVPN()) {
                    FingerprintLoginActivity.this.initVpnSetting();
                } else {
                    FingerprintLoginActivity.this.mAuthPresenter.login();
                }
            }
        };
        mFingerprintIdentifier = new FingerprintIdentifier(this, fingerprintCallback);
        // When the sensor is unavailable the fingerprint preference is switched off and the UI is
        // dispatched away; the identifier is kept, but the availability check in onResume keeps it
        // from starting.
        if (!mFingerprintIdentifier.isFingerprintAvailable()) {
            ToastUtils2.showToast(getString(2131821083));
            PreferenceUtils.put("fingerprint_identifier", false);
            uiDispatcher(18);
        }
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.mFingerprintIdentifier != null && this.mFingerprintIdentifier.isFingerprintAvailable()) {
            this.mFingerprintIdentifier.startIdentify();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any scan started in onResume.
        if (this.mFingerprintIdentifier != null) {
            this.mFingerprintIdentifier.cancelIdentify();
        }
    }
}
