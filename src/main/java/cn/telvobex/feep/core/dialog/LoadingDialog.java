/*
 * Wraps a plain Dialog that has a transparent style and a loading layout. Builder configures it
 * once, and it is then driven through show, hide and dismiss. The label view is looked up at
 * construction and reused by updateProgress, which rewrites it with a percentage. The builder's
 * listeners are attached to the underlying dialog, so cancel and dismiss events come straight from
 * it.
 */
package cn.telvobex.feep.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.core.R;

/** A spinner with an optional label, shown while a screen waits; built with Builder. */
public class LoadingDialog {

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Dialog dialog;
    private final TextView label;
    private final String labelText;

    private LoadingDialog(Builder builder) {
        // The style resource is applied here at construction and cannot be changed later.
        dialog = new Dialog(builder.context, R.style.TransparentDialogStyle);
        dialog.setContentView(R.layout.core_view_loading_dialog);
        // Builder.cancelable starts false, so without setCancelable(true) the back key does
        // nothing.
        dialog.setCancelable(builder.cancelable);
        // Touches outside the dialog never close it, whatever cancelable says.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(builder.cancelListener);
        if (builder.dismissListener != null) {
            // The lambda adapts this class's listener to Android's. It runs on any dismissal,
            // including one that follows a cancel.
            dialog.setOnDismissListener(d -> builder.dismissListener.onDismiss());
        }
        labelText = builder.label;
        label = dialog.findViewById(R.id.tvLoadingLabel);
        // Without a label the view is left as the layout defines it until updateProgress makes it
        // visible.
        if (labelText != null) {
            label.setText(labelText);
            label.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        // Hiding keeps the window, so a later show reuses it; only dismiss removes it.
        dialog.hide();
    }

    public void dismiss() {
        // The check makes a repeated dismiss call, or one made before show, do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Shows the progress (0 to 100) after the label, e.g. "Uploading:40%". */
    public void updateProgress(int progress) {
        // The value is not clamped: with no label, 120 gives the core_complete text followed by
        // ":120%".
        String text = labelText != null ? labelText : dialog.getContext().getString(R.string.core_complete);
        label.setText(text + ":" + progress + "%");
        label.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private String label;
        private boolean cancelable;
        private DialogInterface.OnCancelListener cancelListener;
        private OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLoadingLabel(String label) {
            this.label = label;
            return this;
        }

        /** Whether the back key closes the dialog (it then reports a cancel). */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public LoadingDialog create() {
            return new LoadingDialog(this);
        }
    }
}
