package cn.telvobex.feep.core.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A message dialog with two buttons that also reports when it closes. */
public class AppDialog extends AlertDialog {

    public interface OnButtonClickListener {
        void onClick(AppDialog dialog);
    }

    private AppDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AppDialog dialog;

        public Builder(Context context) {
            dialog = new AppDialog(context);
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, OnButtonClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, (d, which) -> listener.onClick(dialog));
            return this;
        }

        public Builder setNegativeButton(String text, OnButtonClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, (d, which) -> listener.onClick(dialog));
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.setOnDismissListener(listener);
            return this;
        }

        public AppDialog build() {
            return dialog;
        }
    }
}
