/*
 * Shows a dialog fragment with a title, message, sub-message, up to two buttons and an optional
 * check box, configured by a nested Builder. The Builder fills a CustomDialogParams object, and
 * create() makes the fragment and hands it those params through apply(). onCreate() passes the
 * window settings to BaseDialogFragment. createView() finds the views and attaches handlers, and
 * initView() fills the views from the params on every onStart(). Button clicks and check box
 * changes are forwarded to listeners stored in the params.
 */
package com.garsadex.sdk.utils.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garsadex.sandbox.common.Preconditions;
import com.garsadex.sangforsdk.R;

/**
 * 自定义对话框
 */

public class CustomDialogFragment extends BaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Set only by Builder.create(). It is null after the system recreates the fragment, which
     * onCreate() handles.
     */
    private CustomDialogParams mP;
    private TextView mTitle;
    private TextView mMessage;
    private TextView mSubMessage;
    private Button mNegativeBtn;
    private Button mPositiveBtn;
    private View mDivider;
    /**
     * These view fields stay null until createView() runs, so the update methods must not be
     * called before then.
     */
    private CheckBox mCheckBox;

    private void apply(CustomDialogParams p) {
        mP = Preconditions.checkNotNull(p);
    }

    /**
     * Runs on every onStart(), so each restart resets the views from the params and overwrites
     * text set through the update methods. For example, after updateTitle("Done") the title
     * reverts to mP.mTitle on the next start.
     */
    private void initView() {
        if (TextUtils.isEmpty(mP.mTitle)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(mP.mTitle);
        }

        // An empty message leaves whatever text the layout or an earlier updateMessage() set, and
        // the message view is never hidden.
        if (!TextUtils.isEmpty(mP.mMessage)) {
            mMessage.setText(mP.mMessage);
        }

        // The -1 defaults mean unset; only positive values change the size (in sp) or the gravity.
        if (mP.mMsgTextSize > 0) {
            mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, mP.mMsgTextSize);
        }

        if (mP.mMsgTextGravity > 0) {
            mMessage.setGravity(mP.mMsgTextGravity);
        }

        if (TextUtils.isEmpty(mP.mSubMessage)) {
            mSubMessage.setVisibility(View.GONE);
        } else {
            mSubMessage.setVisibility(View.VISIBLE);
            mSubMessage.setText(mP.mSubMessage);
        }

        // The background depends on the other button: a lone button gets the selector with the
        // radius in both corner arguments, and a pair gets one corner each.
        if (TextUtils.isEmpty(mP.mNegativeButtonText)) {
            mNegativeBtn.setVisibility(View.GONE);
        } else {
            mNegativeBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setText(mP.mNegativeButtonText);

            // 只要有一个按钮，就设置为单按钮
            mNegativeBtn.setBackground(TextUtils.isEmpty(mP.mPositiveButtonText) ?
                    newSingleButton() :
                    newNegativeButton());
        }

        if (TextUtils.isEmpty(mP.mPositiveButtonText)) {
            mPositiveBtn.setVisibility(View.GONE);
        } else {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setText(mP.mPositiveButtonText);

            // 只要有一个按钮，就设置为单按钮
            mPositiveBtn.setBackground(TextUtils.isEmpty(mP.mNegativeButtonText) ?
                    newSingleButton() :
                    newPositiveButton());
        }

        // The divider shows only when both buttons are visible.
        if (mPositiveBtn.getVisibility() == View.VISIBLE && mNegativeBtn.getVisibility() == View.VISIBLE) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mP.mCheckBoxText)) {
            mCheckBox.setVisibility(View.GONE);
        } else {
            mCheckBox.setVisibility(View.VISIBLE);
            mCheckBox.setText(mP.mCheckBoxText);
        }
    }

    /**
     * Uses the same transparent colour and radius 35 as CustomDialog; the three factories differ
     * only in their corner arguments.
     */
    private static SelectorDrawable newNegativeButton() {
        return new SelectorDrawable(0x00fefefe,
                0, 0, 0, 35);
    }

    private static SelectorDrawable newPositiveButton() {
        return new SelectorDrawable(0x00fefefe,
                0, 0, 35, 0);
    }

    private static SelectorDrawable newSingleButton() {
        return new SelectorDrawable(0x00fefefe,
                0, 0, 35, 35);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the container supplies only layout params.
        View root = inflater.inflate(R.layout.layout_custom_dialog, container, false);

        mTitle = root.findViewById(R.id.tv_custom_dialog_title);
        mMessage = root.findViewById(R.id.tv_custom_dialog_text);
        mSubMessage = root.findViewById(R.id.tv_custom_dialog_sub_text);
        mNegativeBtn = root.findViewById(R.id.btn_custom_dialog_negative);
        mPositiveBtn = root.findViewById(R.id.btn_custom_dialog_positive);
        mDivider = root.findViewById(R.id.view_divider);
        mCheckBox = root.findViewById(R.id.cb_custom_dialog_checkbox);

        // The fragment handles both buttons and the check box itself, and onClick() tells the
        // buttons apart by view id.
        mNegativeBtn.setOnClickListener(this);
        mPositiveBtn.setOnClickListener(this);

        mCheckBox.setOnCheckedChangeListener(this);

        return root;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards every change to the listener given with the check box text, including changes
        // made from code through setChecked.
        mP.mCheckBoxListener.onCheckedChanged(buttonView, isChecked);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_custom_dialog_negative == id) {
            // With no listener nothing happens, not even dismissal. Otherwise the listener runs
            // first, and the fragment then dismisses if mDismissWhenClick is set (true by
            // default).
            if (null != mP.mNegativeButtonListener) {
                mP.mNegativeButtonListener.onClick(v);
                if (mP.mDismissWhenClick) {
                    dismiss();
                }
            }
        } else if (R.id.btn_custom_dialog_positive == id) {
            if (null != mP.mPositiveButtonListener) {
                mP.mPositiveButtonListener.onClick(v);
                if (mP.mDismissWhenClick) {
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the fragment has no parameters (the builder's listeners and
        // context can't be saved), so it closes instead of showing.
        if (mP == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Copies the window settings from the params into BaseDialogFragment; the texts and
        // buttons are filled later, in onStart().
        setWidth(mP.mWidth);
        setGravity(mP.mGravity);
        setCanceledBack(mP.mCancelable);
        setCanceledOnTouchOutside(mP.mCanceledOnTouchOutside);
        setAnimations(mP.mAnimStyle);
        setDimEnabled(mP.mDimEnabled);
        setBackgroundColor(mP.mBackgroundColor);
        setRadius(mP.mRadius);
        setAlpha(mP.mAlpha);
    }

    @Override
    public void onStart() {
        super.onStart();
        initView();
    }

    /**
     * Sets the text only. Unlike the other update methods, it neither hides nor shows the view.
     */
    public void updateMessage(String msg) {
        mMessage.setText(msg);
    }

    public void updateSubMessage(String subMsg) {
        // Empty or null text hides the sub-message; otherwise the view is shown with the text.
        if (TextUtils.isEmpty(subMsg)) {
            mSubMessage.setVisibility(View.GONE);
        } else {
            mSubMessage.setVisibility(View.VISIBLE);
            mSubMessage.setText(subMsg);
        }
    }

    public void updateTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
    }

    /**
     * Each setter writes straight into one CustomDialogParams, and create() passes it to the new
     * fragment through apply().
     */
    public static class Builder {
        private CustomDialogParams P;

        public Builder(Context context) {
            P = new CustomDialogParams(context);
        }

        public CustomDialogFragment create() {
            CustomDialogFragment instance = new CustomDialogFragment();

            // The cancel flags are set on the instance now and set again from the params in
            // onCreate(). A cancelable dialog also gets touch-outside cancel here, but onCreate()
            // then applies mCanceledOnTouchOutside.
            instance.setCancelable(P.mCancelable);
            if (P.mCancelable) {
                instance.setCanceledOnTouchOutside(true);
            }

            // 配置dialog
            instance.apply(P);

            return instance;
        }

        /**
         * 设置对话框动画样式。BaseDialogFragment自带，设置动画上下左右或者渐显消失
         *
         * @param animStyleId 动画文件id
         */
        public Builder setAnimStyle(int animStyleId) {
            P.mAnimStyle = animStyleId;

            return this;
        }

        /**
         * 设置对话框背景。BaseDialogFragment自带
         */
        public Builder setBackgroundColor(int color) {
            P.mBackgroundColor = color;

            return this;
        }

        /**
         * 设置是否可以用退格关闭对话框。默认true；BaseDialogFragment自带
         */
        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;

            return this;
        }

        /**
         * 设置是否可以在屏幕的外部点击关闭对话框。默认true；BaseDialogFragment自带
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            P.mCanceledOnTouchOutside = canceledOnTouchOutside;

            return this;
        }

        public Builder setCheckBoxText(int checkBoxText,
                CompoundButton.OnCheckedChangeListener listener) {
            // The resource text is resolved at once with the params' context.
            P.mCheckBoxText = P.mContext.getString(checkBoxText);
            P.mCheckBoxListener = listener;

            return this;
        }

        /**
         * 设置是否屏幕变暗。默认true；BaseDialogFragment自带
         */
        public Builder setDimEnabled(boolean dimEnabled) {
            P.mDimEnabled = dimEnabled;

            return this;
        }

        /**
         * 设置点击按钮是否关闭对话框。默认true；
         */
        public Builder setDismissWhenClick(boolean dismissWhenClick) {
            // When false, the buttons only call their listeners, and the caller must dismiss the
            // fragment.
            P.mDismissWhenClick = dismissWhenClick;

            return this;
        }

        /**
         * 设置对话框显示位置。BaseDialogFragment自带
         *
         * @param gravity New value of {@link android.view.WindowManager.LayoutParams#gravity}
         */
        public Builder setGravity(int gravity) {
            P.mGravity = gravity;

            return this;
        }

        /**
         * Custom msg
         */
        public Builder setMessage(int message) {
            P.mMessage = P.mContext.getString(message);

            return this;
        }

        /**
         * 设置对话框正文对齐方式。
         *
         * @param gravity {@link android.view.Gravity}
         */
        public Builder setMsgTextGravity(int gravity) {
            P.mMsgTextGravity = gravity;

            return this;
        }

        /**
         * 设置对话框正文字体大小。
         *
         * @param size 字体大小
         */
        public Builder setMsgTextSize(int size) {
            P.mMsgTextSize = size;

            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText, View.OnClickListener listener) {
            // getText keeps any styling in the string resource, whereas the title, message,
            // sub-message and check box setters use getString and get plain text.
            P.mNegativeButtonText = P.mContext.getText(negativeButtonText);

            P.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText, View.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(positiveButtonText);

            P.mPositiveButtonListener = listener;
            return this;
        }


        /**
         * 提示信息
         */
        public Builder setSubMessage(int subMessage) {
            P.mSubMessage = P.mContext.getString(subMessage);

            return this;
        }

        /**
         * 标题
         */
        public Builder setTitle(int title) {
            P.mTitle = P.mContext.getString(title);

            return this;
        }

        /**
         * 设置对话框宽度。
         */
        public Builder setWidth(float width) {
            // Stored as a float, 0.7 by default, and passed to setWidth() in onCreate().
            P.mWidth = width;

            return this;
        }

        /**
         * Custom msg
         *
         * @param message 文本颜色、样式 参照 {@link android.text.Html#fromHtml(String)}
         */
        public Builder setMessage(CharSequence message) {
            P.mMessage = message;

            return this;
        }

        /**
         * 提示信息
         */
        public Builder setSubMessage(CharSequence subMessage) {
            P.mSubMessage = subMessage;

            return this;
        }

        /**
         * 标题
         */
        public Builder setTitle(CharSequence title) {
            P.mTitle = title;

            return this;
        }

        public Builder setCheckBoxText(CharSequence checkBoxText,
                CompoundButton.OnCheckedChangeListener listener) {
            P.mCheckBoxText = checkBoxText;
            P.mCheckBoxListener = listener;

            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegativeButton(CharSequence negativeButtonText, View.OnClickListener listener) {
            // Null or empty text hides the button in initView(), even when a listener is set.
            P.mNegativeButtonText = negativeButtonText;
            P.mNegativeButtonListener = listener;

            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(CharSequence positiveButtonText, View.OnClickListener listener) {
            P.mPositiveButtonText = positiveButtonText;
            P.mPositiveButtonListener = listener;

            return this;
        }

    }
}
