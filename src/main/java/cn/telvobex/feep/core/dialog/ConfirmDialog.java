/*
 * Builds a yes/no dialog from a message resource. The positive button passes the dialog itself to
 * the listener. The negative button only closes it, since AlertDialog buttons dismiss after their
 * click.
 */
package cn.telvobex.feep.core.dialog;

import android.app.AlertDialog;
import android.content.Context;

import cn.telvobex.feep.core.R;

/** Asks the user to confirm the action named by a message; only confirming calls the listener. */
public class ConfirmDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm(ConfirmDialog dialog);
    }

    public ConfirmDialog(Context context, int messageId, OnConfirmListener listener) {
        super(context);
        setMessage(context.getString(messageId));
        setButton(BUTTON_POSITIVE, context.getString(R.string.core_btn_positive), (d, which) -> listener.onConfirm(this));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.core_btn_negative), (d, which) -> {
        });
    }
}
