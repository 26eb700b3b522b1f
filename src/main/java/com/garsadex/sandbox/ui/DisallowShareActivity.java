/*
 * Shows one centred full-screen message saying why the requested activity was not opened, and
 * closes itself on a tap. The text depends on the launching intent: an H5 shortcut intent gets the
 * unpublished-app text, and every other intent gets the share refusal text.
 */
package com.garsadex.sandbox.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garsadex.sandbox.business.share.shortcututils.ShortcutIntentChecker;
import com.garsadex.sandbox.common.Values;
import com.garsadex.vpn.base.BaseActivity;

/**
 * Started in place of an activity the share restriction refuses to open: another app may not
 * share to this one, or an H5 shortcut's app is not published. It says so; a tap closes it.
 */
public class DisallowShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels by the screen density and truncates the result, e.g. 24 * 2.0 =
        // 48 px on a density-2 screen.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        // With a single argument, setTextSize takes scaled pixels (sp).
        message.setTextSize(16);
        message.setText(ShortcutIntentChecker.getInstance().isH5ShortcutIntent(getIntent())
                ? Values.strings.H5_APP_IS_UNPUBLISHED : Values.strings.DISALLOW_SHARE_TO_THIS_APP);
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(message);
    }
}
