/*
 * Builds and shows a centred modal dialog with an optional title, either a message or a custom
 * content view, and up to two buttons. Callers set fields on the nested Builder. create() then
 * inflates the layout, fills it from those fields, styles the buttons by how many are visible, and
 * sizes the window to a fraction of the screen width. The dialog keeps its builder, so getWeight()
 * and show() read that builder's weight and context. show() asks DialogManager first and shows
 * only when it agrees, and dismissal is reported back to DialogManager.
 */
package com.garsadex.sdk.utils.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.sandbox.common.Preconditions;
import com.garsadex.sangforsdk.R;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.sdk.utils.dialog.DialogManager;
import com.garsadex.sdk.utils.dialog.DialogWeight;
import com.garsadex.sdk.utils.dialog.IDialog;
import com.garsadex.vpn.common.Common;

/**
 * 自定义对话框
 */

public class CustomDialog extends Dialog implements IDialog {
    /**
     * Corner radius given both to the card background and to the button selectors, so both use the
     * same value of 35.
     */
    private static final int RADIUS_DEFAULT = 35;
    private static final int BACKGROUND_COLOR = 0xffffffff;
    /**
     * Fully transparent ARGB colour (alpha 00), so the card's white background shows behind the
     * buttons.
     */
    private static final int BUTTON_BACKGROUND_COLOR = 0x00fefefe;
    /**
     * Fractions of the screen width used by setDialogLayout: 0.5 when Common.isTablet() is true,
     * otherwise 0.8.
     */
    private static final float WIDTH_DEFAULT_TABLET = 0.5f;
    private static final float WIDTH_DEFAULT = 0.8f;
    private static final String TAG = "CustomDialog";


    /**
     * Collects settings through chained setters, and nothing touches views until create(). Fields
     * left at their defaults mean "not set" and create() skips the matching step: null text, -1
     * colour, size or gravity, and null cancelable.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        /**
         * Read only when enableScrollBars() has been called, where it caps the visible message
         * lines.
         */
        private int maxLine;

        /**
         * -1 means no colour resource was given, so the button keeps the layout's text colour.
         */
        private int positiveButtonTextColorRes = -1;
        private int negativeButtonTextColorRes = -1;

        private View contentView;

        /**
         * Boxed so that null can mean "never set"; create() then leaves the dialog's own cancel
         * default untouched.
         */
        private Boolean cancelable;
        private boolean enableScrollBar = false;
        private int mMsgTextSize = -1;
        private int mMsgTextGravity = -1;
        /**
         * Returned by the built dialog's getWeight(); it stays MEDIA unless setWeight() changes
         * it.
         */
        private DialogWeight mWeight = DialogWeight.MEDIA;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置dialog的相关layout参数
         *
         * @param dialog 需要设置参数的dialog
         */
        private void setDialogLayout(Dialog dialog) {
            Window dialogWindow = dialog.getWindow();

            // With no window there is nothing to size, so the method does nothing.
            if (null != dialogWindow) {
                // A transparent window background means only the layout's own rounded drawable is
                // visible.
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                DisplayMetrics dm = new DisplayMetrics();
                Context applicationContext = context.getApplicationContext();
                WindowManager windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
                // If the window manager is not available, dm keeps its zero fields and the
                // computed width is 0.
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                }

                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                final boolean isTablet = Common.isTablet();
                // The width in pixels is the screen width times the fraction, truncated. A 1080 px
                // phone gives 1080 × 0.8 = 864, and a 1600 px tablet gives 1600 × 0.5 = 800.
                layoutParams.width = (int) (dm.widthPixels * (isTablet ? WIDTH_DEFAULT_TABLET : WIDTH_DEFAULT));
                layoutParams.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(layoutParams);
            }
        }

        /**
         * Each call inflates a fresh layout and returns a new dialog built from the builder's
         * current values.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
            // Links this builder to the dialog before any view work, so getWeight() and show() see
            // this builder's weight and context.
            dialog.apply(this);
            // Touches outside never cancel this dialog, whatever setCancelable() was given.
            dialog.setCanceledOnTouchOutside(false);

            View layout = inflater.inflate(R.layout.custom_dialog_layout, null);

            // Opaque white background drawn with radius 35.
            CircleDrawable circleDrawable = new CircleDrawable(BACKGROUND_COLOR, RADIUS_DEFAULT);
            layout.setBackground(circleDrawable);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog title
            TextView dialogTitle = (TextView) layout.findViewById(R.id.dialog_title);
            // An empty or null title hides the title view instead of leaving a blank row.
            if (TextUtils.isEmpty(title)) {
                dialogTitle.setVisibility(View.GONE);
            } else {
                dialogTitle.setVisibility(View.VISIBLE);
                dialogTitle.setText(title);
            }

            // set the positive button
            Button btnPositiveButton = (Button) layout.findViewById(R.id.dialog_btn_positive);
            // A button appears only when it has text; a listener set without text is never
            // attached.
            if (TextUtils.isEmpty(positiveButtonText)) {
                btnPositiveButton.setVisibility(View.GONE);
            } else {
                btnPositiveButton.setVisibility(View.VISIBLE);
                btnPositiveButton.setText(positiveButtonText);
                if (positiveButtonTextColorRes != -1) {
                    btnPositiveButton.setTextColor(context.getResources().getColor(positiveButtonTextColorRes));
                }
                // Clicking does not dismiss the dialog here. The listener receives the dialog and
                // BUTTON_POSITIVE and must dismiss it itself if needed. With no listener, the
                // button gets no click handler.
                if (positiveButtonClickListener != null) {
                    btnPositiveButton
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            }

            // set the negative button
            Button btnNegativeButton = (Button) layout.findViewById(R.id.dialog_btn_negative);
            if (TextUtils.isEmpty(negativeButtonText)) {
                btnNegativeButton.setVisibility(View.GONE);
            } else {
                btnNegativeButton.setVisibility(View.VISIBLE);
                if (negativeButtonTextColorRes != -1) {
                    btnNegativeButton.setTextColor(context.getResources().getColor(negativeButtonTextColorRes));
                }
                btnNegativeButton.setText(negativeButtonText);
                // Works like the positive button, but reports BUTTON_NEGATIVE.
                if (negativeButtonClickListener != null) {
                    btnNegativeButton
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            }

            // Visibility is read back from the views, so the styling below follows what the two
            // blocks above decided.
            boolean positiveVisible = btnPositiveButton.getVisibility() == View.VISIBLE;
            boolean negativeVisible = btnNegativeButton.getVisibility() == View.VISIBLE;

            // With two buttons, each selector gets the radius in only one corner argument: the
            // positive in the fourth and the negative in the fifth. The divider between them stays
            // visible.
            if (positiveVisible && negativeVisible) {
                SelectorDrawable positiveButtonDrawable = new SelectorDrawable(BUTTON_BACKGROUND_COLOR,
                        0, 0, RADIUS_DEFAULT, 0);
                btnPositiveButton.setBackground(positiveButtonDrawable);

                SelectorDrawable negativeButtonDrawable = new SelectorDrawable(BUTTON_BACKGROUND_COLOR,
                        0, 0, 0, RADIUS_DEFAULT);
                btnNegativeButton.setBackground(negativeButtonDrawable);
            } else {
                // With zero or one button the divider is hidden. A lone button gets the radius in
                // both of the last two corner arguments, and with no buttons no selector is set.
                layout.findViewById(R.id.line_between_btn1_btn2).setVisibility(View.GONE);
                if (positiveVisible) {
                    SelectorDrawable positiveButtonDrawable = new SelectorDrawable(
                            BUTTON_BACKGROUND_COLOR,
                            0, 0, RADIUS_DEFAULT, RADIUS_DEFAULT);
                    btnPositiveButton.setBackground(positiveButtonDrawable);
                } else if (negativeVisible) {
                    SelectorDrawable negativeButtonDrawable = new SelectorDrawable(
                            BUTTON_BACKGROUND_COLOR,
                            0, 0, RADIUS_DEFAULT, RADIUS_DEFAULT);
                    btnNegativeButton.setBackground(negativeButtonDrawable);
                }
            }

            // A non-empty message wins: the custom content view is then ignored even if one was
            // set.
            if (!TextUtils.isEmpty(message)) {
                TextView dialogMessage = (TextView) layout.findViewById(R.id.dialog_message);
                dialogMessage.setText(message);
                // Size and gravity apply only when positive, so the -1 defaults keep the layout's
                // values. Gravity.NO_GRAVITY (0) cannot be applied this way.
                if (mMsgTextSize > 0) {
                    dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMsgTextSize);
                }
                if (mMsgTextGravity > 0) {
                    dialogMessage.setGravity(mMsgTextGravity);
                }
                // The message is capped at maxLine lines and scrolls inside them. The scrollbar is
                // kept visible instead of fading.
                if (enableScrollBar) {
                    dialogMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
                    dialogMessage.setMaxLines(maxLine);
                    dialogMessage.setScrollbarFadingEnabled(false);
                }
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.dialog_content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.dialog_content)).addView(contentView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if (null != cancelable) {
                // 未配置，将使用系统默认的
                dialog.setCancelable(cancelable);
            }

            // Setting window params
            setDialogLayout(dialog);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Affects only the message text; when a content view is shown instead, it has no effect.
         */
        public Builder enableScrollBars(int maxLine) {
            this.enableScrollBar = true;
            this.maxLine = maxLine;
            return this;
        }

        /**
         * Any call, with true or false, makes create() override the dialog's default cancel
         * behaviour.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         * If a message is set, the contentView is not added to the Dialog...
         *
         * @param v
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Takes Gravity flags; create() ignores values of 0 or less.
         */
        public Builder setMsgTextGravity(int gravity) {
            this.mMsgTextGravity = gravity;
            return this;
        }

        /**
         * Size in sp; create() keeps the layout's size for values of 0 or less.
         */
        public Builder setMsgTextSize(int size) {
            this.mMsgTextSize = size;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // The resource is resolved to a String at once, using the builder's context.
            this.message = context.getString(message);
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            // The text is resolved now. A null listener leaves the button visible but with no
            // click handler.
            this.negativeButtonText = context
                    .getString(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = context
                    .getString(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }


        /**
         * 设置Dialog的权重
         */
        public Builder setWeight(DialogWeight weight) {
            // Only stored here; it is read back through the built dialog's getWeight().
            mWeight = weight;
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            // Null or empty text hides the button in create(), and the listener is then never
            // attached.
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }


        /**
         * Set the negative button resource,it's textcolor and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener,
                                         int negativeButtonTextColorRes) {
            // The colour is a resource id that create() reads through getColor(); -1 keeps the
            // default colour.
            this.negativeButtonText = context
                    .getString(negativeButtonText);
            this.negativeButtonClickListener = listener;
            this.negativeButtonTextColorRes = negativeButtonTextColorRes;
            return this;
        }

        /**
         * Set the positive button resource,it's textcolor and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener,
                                         int positiveButtonTextColorRes) {
            this.positiveButtonText = context
                    .getString(positiveButtonText);
            this.positiveButtonClickListener = listener;
            this.positiveButtonTextColorRes = positiveButtonTextColorRes;
            return this;
        }

        /**
         * Set the negative button text ,it's textcolor and it's listener
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener,
                                         int negativeButtonTextColorRes) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            this.negativeButtonTextColorRes = negativeButtonTextColorRes;
            return this;
        }

        /**
         * Set the positive button text ,it's textcolor and it's listener
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener,
                                         int positiveButtonTextColorRes) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            this.positiveButtonTextColorRes = positiveButtonTextColorRes;
            return this;
        }
    }

    /**
     * get dialog weight
     */
    @Override
    public DialogWeight getWeight() {
        // Dialogs built by Builder.create() use that builder; others use a default one.
        return mBuilder.mWeight;
    }

    @Override
    public void show() {
        // Shows only if DialogManager.checkShowEnable() agrees for this dialog; otherwise this
        // call shows nothing. The builder's context must be an Activity, or the cast throws
        // ClassCastException.
        if (DialogManager.getInstance().checkShowEnable((Activity) mBuilder.context, this)) {
            SFLogN.info(TAG, "CustomerManager show Immediately");
            showIDialog();
        }
    }

    @Override
    public void showIDialog() {
        // A Dialog holds a single dismiss listener, so this replaces any set earlier. On
        // dismissal, DialogManager is told that this dialog is gone.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SFLogN.info(TAG, "CustomDialog onDismiss");
                DialogManager.getInstance().dismissDialog(CustomDialog.this);
            }
        });
        // super.show() is needed here, because calling show() would go back through DialogManager.
        super.show();
    }

    /**
     * A default builder gives getWeight() and show() a weight and context even when the dialog is
     * not built by Builder.create(), which replaces it through apply().
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
        mBuilder = new Builder(context);
    }

    public CustomDialog(Context context) {
        super(context);
        mBuilder = new Builder(context);
    }

    private Builder mBuilder;

    /**
     * Called from Builder.create() to swap in the builder holding the real settings.
     */
    private void apply(Builder builder) {
        mBuilder = Preconditions.checkNotNull(builder);
    }
}
