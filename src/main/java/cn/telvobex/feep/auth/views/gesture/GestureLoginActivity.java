/*
 * Checks a drawn gesture against the string stored under "gesture_password" and, on a match,
 * continues the login that the base class has set up. bindListener uses the lockView that bindView
 * finds, so bindView has to run first.
 */
package cn.telvobex.feep.auth.views.gesture;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.views.BaseThreeLoginActivity;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

/** Logs the saved account in again once the user draws the gesture saved as "gesture_password". */
public class GestureLoginActivity extends BaseThreeLoginActivity {

    private GestureLockView lockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_login);
    }

    @Override
    public void bindView() {
        super.bindView();
        lockView = findViewById(R.id.gesturepwd_unlock_lockview);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        lockView.setOnPatternListener(pattern -> {
            // Clearing before the check means every attempt, right or wrong, leaves an empty grid
            // for the next one.
            lockView.clearPattern();
            String saved = PreferenceUtils.get("gesture_password", "");
            // An empty stored value never matches, so when no gesture has been saved every pattern
            // is refused with the red prompt.
            if (TextUtils.isEmpty(saved) || !saved.equals(pattern)) {
                mTvErrorPrompt.setTextColor(Color.RED);
                mTvErrorPrompt.setText(R.string.gesture_not_match);
                return;
            }
            mTvErrorPrompt.setText("");
            // A saved user marked for VPN goes through initVpnSetting instead of the presenter's
            // login. A null user bean takes the plain login.
            if (mUserBean != null && mUserBean.isVPN()) {
                initVpnSetting();
            } else {
                mAuthPresenter.login();
            }
        });
    }
}
