/*
 * Builds its layout in code: a FrameLayout with a generated id holds the pattern fragment, and on
 * first creation a fingerprint dialog may be laid over it. The fragment reports a recorded pattern
 * through LockVerifyCallback, and this screen stores it. The dialog reports through
 * FingerprintDialog.Callback: a match returns RESULT_OK, and the positive button either logs out
 * of the VPN or opens the system security settings.
 */
package com.garsadex.sdk.nativeauth;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.garsadex.sdk.nativeauth.fingerprint.FingerprintDialog;
import com.garsadex.sdk.nativeauth.util.TicketAuthManager;
import com.garsadex.vpn.base.BaseActivity;

/**
 * The SDK's pattern lock screen: hosts GestureFragment (tag TAG.Fragment.Gesture), which reads its
 * mode from this screen's intent (EasyApp.Lock.AuthType and the other EasyApp.Lock extras). A
 * recorded pattern is kept in the lock model, where the verify mode checks it. When the gateway
 * asks for fingerprint or gesture (TICKET_AUTH_BOTH), the verify mode first shows FingerprintDialog,
 * which reads the same extras; a matching finger unlocks, dismissing it leaves the pattern.
 */
public class GestureLockActivity extends BaseActivity implements LockVerifyCallback, FingerprintDialog.Callback {
    static final String TAG_FRAGMENT = "TAG.Fragment.Gesture";
    static final String TAG_FINGERPRINT = "TAG.Dialog.Fingerprint";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a container id; generateViewId supplies one that does not
        // clash with other generated ids.
        container.setId(View.generateViewId());
        setContentView(container);
        // After recreation the FragmentManager restores the fragment and the dialog itself, so
        // adding them again here would stack duplicates.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(container.getId(), new GestureFragment(), TAG_FRAGMENT)
                    .commit();
            // The fingerprint prompt is skipped only when recording a pattern. A missing AuthType
            // extra counts as TYPE_AUTH_LOCK_ACTIVITY, which does get the prompt when the config
            // is TICKET_AUTH_BOTH.
            if (getIntent().getIntExtra("EasyApp.Lock.AuthType", GestureFragment.TYPE_AUTH_LOCK_ACTIVITY)
                    != GestureFragment.TYPE_RECORD_PATTERN_LOCK
                    && TicketAuthManager.getInstance().getTicketLockConfig() == TicketAuthManager.TicketConfig.TICKET_AUTH_BOTH) {
                new FingerprintDialog.Builder().create().show(getFragmentManager(), TAG_FINGERPRINT);
            }
        }
    }

    @Override
    public void onRecordPatternPasswordSuccess(int type, String password) {
        // The pattern is set on the lock model and saved at once, and only then is the
        // gesture-configured flag raised.
        NativeAuthManager.getInstance().getActivityLockServerModel().setLockPassword(password).save();
        TicketAuthManager.getInstance().setGesturesConfigured(true);
    }

    @Override
    public void onUnLockVerifySuccess(int type) {
    }

    @Override
    public void onFingerprintAuthCancel() {
    }

    @Override
    public void onFingerprintAuthError(FingerprintDialog dialog) {
    }

    @Override
    public void onFingerprintAuthSuccess(FingerprintDialog dialog) {
        // The caller reads the unlock kind from "Key.Type.UnLock"; a fingerprint match reports
        // TYPE_AUTH_GENERAL there.
        setResult(RESULT_OK, new Intent().putExtra("Key.Type.UnLock", GestureFragment.TYPE_AUTH_GENERAL));
        finish();
    }

    @Override
    public void onNegativeButtonClick(FingerprintDialog.NegativeTAG tag, FingerprintDialog dialog) {
        // Dismissing closes only the dialog and leaves the pattern fragment underneath for input.
        dialog.dismiss();
    }

    @Override
    public void onPositiveButtonClick(FingerprintDialog.PositiveTAG tag, FingerprintDialog dialog) {
        dialog.dismiss();
        // Logout ends the VPN session and closes this screen without setting a result. The record
        // tag instead opens the system security settings and leaves this activity open beneath
        // them.
        if (tag == FingerprintDialog.PositiveTAG.TAG_POSITIVE_LOGOUT) {
            NativeAuthManager.getInstance().performLogoutVpn();
            finish();
        } else if (tag == FingerprintDialog.PositiveTAG.TAG_POSITIVE_RECORD) {
            startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        }
    }
}
