/*
 * Adds to BaseActivity a dialog that confirms leaving a screen with unsaved edits; the screen
 * finishes only when the user picks the positive button.
 */
package cn.telvobex.feep.core.base.component;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.dialog.CommonDialog;

/** A screen that edits something: leaving it can first ask whether to drop the edits. */
public class BaseEditableActivity extends BaseActivity {

    /** Asks whether to leave without saving; confirming closes the screen. */
    public void showExitConfirmDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage(getString(R.string.exit_edit_tig));
        // Null texts leave the button labels to CommonDialog's builder, and the negative button
        // gets no callback of its own.
        builder.setPositiveButton(null, dialog -> finish());
        builder.setNegativeButton(null, null);
        builder.create().show();
    }
}
