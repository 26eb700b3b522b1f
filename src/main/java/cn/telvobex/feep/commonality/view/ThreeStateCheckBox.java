/*
 * Draws a rounded box whose border and fill show one of three states, building a new drawable on
 * every change. Taps toggle between checked and unchecked and then notify the listener;
 * setCheckStateType changes the look without notifying.
 */
package cn.telvobex.feep.commonality.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import cn.telvobex.feep.core.common.util.DensityUtils;

/** A check box with three states: 0 unchecked, 1 checked, 2 partly checked. A tap checks or unchecks it. */
public class ThreeStateCheckBox extends View {

    public interface OnCheckStateListener {
        void onCheckStateChanged(View view, int checkState);
    }

    private int checkState;
    private OnCheckStateListener listener;

    public ThreeStateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
        setOnClickListener(v -> {
            // From the partly checked state a tap checks the box, because only state 1 maps to 0.
            setCheckStateType(checkState == 1 ? 0 : 1);
            if (listener != null) listener.onCheckStateChanged(this, checkState);
        });
    }

    public void setCheckStateType(int state) {
        checkState = state;
        showState();
    }

    public void setOnCheckStateListener(OnCheckStateListener listener) {
        this.listener = listener;
    }

    private void showState() {
        GradientDrawable box = new GradientDrawable();
        box.setCornerRadius(DensityUtils.dip2px(3.0F));
        box.setStroke(DensityUtils.dip2px(1.5F), checkState == 0 ? 0xff999999 : 0xff2d8cf0);
        // Any state number other than 0, 1 or 2 gets the checked border with the unchecked fill.
        box.setColor(checkState == 1 ? 0xff2d8cf0 : checkState == 2 ? 0xffaed4fb : 0xffffffff);
        setBackground(box);
    }
}
