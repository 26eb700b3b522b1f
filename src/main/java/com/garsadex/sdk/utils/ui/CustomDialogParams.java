/*
 * Holds every setting for CustomDialogFragment as public mutable fields; its Builder fills them,
 * and onCreate() and initView() read them. The defaults stand for "unset" or standard values: -1
 * for text size and gravity, cancelable true, dismiss on click true, width 0.7 and radius 35.
 */
package com.garsadex.sdk.utils.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

public class CustomDialogParams {
    public final Context mContext;
    public final LayoutInflater mInflater;

    public CharSequence mMessage;

    public CharSequence mSubMessage;

    public CharSequence mTitle;

    public CharSequence mNegativeButtonText;
    public CharSequence mPositiveButtonText;

    /**
     * -1 means unset, and the fragment applies only positive values.
     */
    public int mMsgTextSize = -1;
    public int mMsgTextGravity = -1;

    public boolean mCancelable;
    public boolean mCanceledOnTouchOutside = true;
    public boolean mDismissWhenClick = true;

    public int mAnimStyle;
    public int mGravity = Gravity.NO_GRAVITY;
    public float mWidth = 0.7f;

    public View.OnClickListener mNegativeButtonListener;
    public View.OnClickListener mPositiveButtonListener;

    /**
     * As an ARGB int, -1 is 0xffffffff, which is opaque white.
     */
    public int mBackgroundColor = -1;
    public int mRadius = 35;
    public float mAlpha = 1.0f;
    public boolean mDimEnabled = true;

    public DialogInterface.OnCancelListener mOnCancelListener;
    public DialogInterface.OnDismissListener mOnDismissListener;

    public CharSequence mCheckBoxText;
    public CompoundButton.OnCheckedChangeListener mCheckBoxListener;

    public CustomDialogParams(Context context) {
        mContext = context;
        mCancelable = true;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
