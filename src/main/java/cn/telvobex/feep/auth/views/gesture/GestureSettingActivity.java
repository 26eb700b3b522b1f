/*
 * Asks for a gesture twice and stores it only when both drawings are equal strings. firstPattern
 * carries the first drawing from one listener call to the next. A mismatch resets it, so the user
 * starts over from the first drawing rather than retrying only the second. On success the pattern
 * and the on-flag are written to preferences, a toast is shown and the screen closes.
 */
package cn.telvobex.feep.auth.views.gesture;

import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

import com.hyphenate.chatui.R;

/**
 * Records the gesture of the gesture login: drawn twice alike, it is saved as "gesture_password" and the
 * gesture login is turned on ("login_gestrue_password"), so the next start offers it.
 */
public class GestureSettingActivity extends BaseActivity {

    /**
     * Null while the first drawing is awaited; otherwise holds the drawing the second one must
     * equal.
     */
    private String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_setting);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.gesture_setting_title);
    }

    @Override
    public void bindListener() {
        TextView prompt = findViewById(R.id.gesturepwd_create_text);
        GestureLockView lockView = findViewById(R.id.gesturepwd_create_lockview);
        lockView.setOnPatternListener(pattern -> {
            lockView.clearPattern();
            if (firstPattern == null) {
                firstPattern = pattern;
                prompt.setText(R.string.gesture_draw_again);
            } else if (!firstPattern.equals(pattern)) {
                // Both drawings are discarded. For example, A then B leaves this null, so the next
                // drawing counts as a new first one.
                firstPattern = null;
                prompt.setText(R.string.gesture_draw_mismatch);
            } else {
                PreferenceUtils.put("gesture_password", pattern);
                PreferenceUtils.put("login_gestrue_password", true);
                ToastUtils2.showToast(R.string.gesture_password_saved);
                finish();
            }
        });
    }
}
