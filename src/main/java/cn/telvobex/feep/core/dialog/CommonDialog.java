package cn.telvobex.feep.core.dialog;

import android.app.AlertDialog;
import android.content.Context;

import cn.telvobex.feep.core.R;

/** A message dialog with an optional title and a confirm and a cancel button. */
public class CommonDialog {

    public interface OnDialogClickListener {
        void onClick(AlertDialog dialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private OnDialogClickListener positiveListener;
        private boolean hasNegative;
        private String negativeText;
        private OnDialogClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Null leaves the dialog without a title. */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Null text gives the usual "OK" label; the dialog closes before the listener runs. */
        public Builder setPositiveButton(String text, OnDialogClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Adds the cancel button; null text gives the usual "Cancel" label. */
        public Builder setNegativeButton(String text, OnDialogClickListener listener) {
            hasNegative = true;
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            if (title != null) {
                dialog.setTitle(title);
            }
            dialog.setMessage(message);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText != null ? positiveText : context.getString(R.string.core_btn_positive), (d, which) -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog);
                }
            });
            if (hasNegative) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText != null ? negativeText : context.getString(R.string.core_btn_negative), (d, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog);
                    }
                });
            }
            return dialog;
        }
    }
}
