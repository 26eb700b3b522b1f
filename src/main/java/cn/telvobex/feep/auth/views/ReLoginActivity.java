/*
 * Chooses a login screen once the window is attached, starts it, and then finishes itself. Gesture
 * login wins when its preference is set. Otherwise fingerprint login is used when enabled and
 * available, and the plain login screen is the fallback.
 */
package cn.telvobex.feep.auth.views;

import android.content.Intent;

import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.auth.views.fingerprint.FingerprintLoginActivity;
import cn.telvobex.feep.auth.views.gesture.GestureLoginActivity;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.fingerprint.FingerprintIdentifier;

public class ReLoginActivity extends BaseActivity {

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Class startActivity = null;
        if (PreferenceUtils.get("login_gestrue_password", false)) {
            startActivity = GestureLoginActivity.class;
        }
        if (startActivity == null) {
            boolean enable = PreferenceUtils.get("fingerprint_identifier", false);
            // The identifier is built only when gesture login was not chosen, and it is used only
            // if the preference is on.
            FingerprintIdentifier identifier = new FingerprintIdentifier(this);
            if (enable && identifier.isFingerprintAvailable()) startActivity = FingerprintLoginActivity.class;
        }
        if (startActivity == null) startActivity = NewLoginActivity.class;
        startActivity(new Intent(this, startActivity));
        finish();
    }
}
