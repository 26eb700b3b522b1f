package com.garsadex.sdk.utils.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog fragment whose content a subclass builds in createView. The content sits on a
 * rounded background of the given colour; the window gets the gravity, the width (a share of
 * the screen width), the offset, the animation, the dim and the alpha set here. The defaults
 * are those of DialogFragmentParams.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private int mGravity = Gravity.NO_GRAVITY;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mCanceledBack = true;
    private float mWidth = 0.8f;
    private int mAnimations;
    private boolean mDimEnabled = true;
    private int mBackgroundColor = Color.WHITE;
    private int mRadius = 35;
    private float mAlpha = 1.0f;
    private int mX;
    private int mY;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        mCanceledOnTouchOutside = canceled;
    }

    /**
     * Whether the back key closes the dialog.
     */
    public void setCanceledBack(boolean canceled) {
        mCanceledBack = canceled;
    }

    public void setWidth(float width) {
        mWidth = width;
    }

    public void setAnimations(int animations) {
        mAnimations = animations;
    }

    public void setDimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    /** Shifts the window from the place its gravity gives it, in pixels. */
    public void setX(int x) {
        mX = x;
    }

    public void setY(int y) {
        mY = y;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(mBackgroundColor);
        background.setCornerRadius(mRadius);
        root.setBackground(background);
        root.addView(createView(inflater.getContext(), inflater, root));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        setCancelable(mCanceledBack);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (mGravity != Gravity.NO_GRAVITY) {
            params.gravity = mGravity;
        }
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * mWidth);
        params.alpha = mAlpha;
        params.x = mX;
        params.y = mY;
        if (mAnimations != 0) {
            params.windowAnimations = mAnimations;
        }
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }
}
