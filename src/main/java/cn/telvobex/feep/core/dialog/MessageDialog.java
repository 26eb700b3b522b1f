/*
 * A one-button AlertDialog put together by its Builder. The Builder holds the single dialog
 * instance from the start and applies each setting to it directly. As a result, build returns that
 * same object however often it is called.
 */
package cn.telvobex.feep.core.dialog;

import android.app.AlertDialog;
import android.content.Context;

import cn.telvobex.feep.core.R;

/** A message with a single button. */
public class MessageDialog extends AlertDialog {

    public interface OnButtonClickListener {
        void onClick(MessageDialog dialog);
    }

    /**
     * Private, so instances come only from Builder.
     */
    private MessageDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final MessageDialog dialog;

        public Builder(Context context) {
            dialog = new MessageDialog(context);
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** Null text gives the usual "OK" label. */
        public Builder setPositiveButton(String text, OnButtonClickListener listener) {
            Context context = dialog.getContext();
            // The listener receives the dialog, and the AlertDialog button still closes it after
            // the click.
            dialog.setButton(BUTTON_POSITIVE, text != null ? text : context.getString(R.string.core_btn_positive), (d, which) -> listener.onClick(dialog));
            return this;
        }

        public MessageDialog build() {
            return dialog;
        }
    }
}
