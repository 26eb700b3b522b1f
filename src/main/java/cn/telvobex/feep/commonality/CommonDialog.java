/*
 * Builds a themed dialog with an optional title, a message and up to two buttons. Builder gathers
 * text and listeners through chained setters, then create() inflates the layout, fills its views
 * and wires the button clicks. Text, sizes and colours are read once inside create(), but the
 * listener fields are read from the builder only when a button is clicked. Each click dismisses
 * the dialog first and then passes BUTTON_NEGATIVE or BUTTON_POSITIVE to the matching listener.
 */
package cn.telvobex.feep.commonality;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telvobex.feep.R;

public class CommonDialog extends Dialog {

    /**
     * The theme resource is handed straight to Dialog; create() always passes
     * R.style.CommonDialog.
     */
    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;

        private String message;
        private String negativeText;
        private String positiveText;
        /**
         * Size in sp, applied only when above zero, so the default 0 keeps the size set by the
         * layout.
         */
        private float titleTextSize;
        private float messageTextSize;
        /**
         * A colour is applied only when it is above zero, so the default 0 leaves the layout
         * colour in place.
         */
        private int titleColor;
        private int messageColor;


        private OnClickListener negativeListener;
        private OnClickListener positiveListener;
        /**
         * Controls both back-key cancelling and cancelling on an outside touch; it defaults to
         * false, so both stay off unless it is set.
         */
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public CommonDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CommonDialog dialog = new CommonDialog(context, R.style.CommonDialog);
            // The view is inflated with no parent, so its size comes from the LayoutParams passed
            // to addContentView below.
            View layout = inflater.inflate(R.layout.custom_dialog_2, null);

            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView titleTv = layout.findViewById(R.id.titleTv);
            TextView messageTv = layout.findViewById(R.id.messageTv);
            TextView negativeBtn = layout.findViewById(R.id.negativeBtn);
            TextView positiveBtn = layout.findViewById(R.id.positiveBtn);
            layout.findViewById(R.id.dialog_button_layout);
            View mRowDivider = layout.findViewById(R.id.mRowDivider);

            // A null or empty title, or a missing view, leaves the title view in its layout state.
            if (!TextUtils.isEmpty(title) && titleTv != null) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            }
            if (titleTextSize > 0) {
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
            }
            if (titleColor > 0) {
                titleTv.setTextColor(titleColor);
            }

            if (!TextUtils.isEmpty(message) && messageTv != null) {
                messageTv.setText(message);
            }
            if (messageTextSize > 0) {
                messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize);
            }
            if (messageColor > 0) {
                titleTv.setTextColor(messageColor);
            }

            // The negative button is shown, labelled and wired only when negative text is
            // non-empty, and its divider appears with it.
            if (!TextUtils.isEmpty(negativeText) && negativeBtn != null) {
                negativeBtn.setVisibility(View.VISIBLE);
                negativeBtn.setText(negativeText);
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Dismissing before the callback means the dialog closes even if the
                        // listener throws.
                        dialog.dismiss();
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
                if (mRowDivider != null) {
                    mRowDivider.setVisibility(View.VISIBLE);
                }
            }

            // The positive button is wired even without text; empty text keeps the layout's own
            // label.
            if (positiveBtn != null) {
                if (!TextUtils.isEmpty(positiveText)) {
                    positiveBtn.setText(positiveText);
                }
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
            }
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Null or empty content means create() leaves the negative button unwired.
         */
        public Builder setNegativeButton(String content, OnClickListener listener) {
            this.negativeText = content;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String content, OnClickListener listener) {
            this.positiveText = content;
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

}
