/*
 * A check box with a touch area larger than its drawn bounds, made by installing a TouchDelegate
 * on its parent. The extra sizes come from LargeTouchableAreaView attributes: "addition" sets all
 * four sides and each per-side attribute overrides its own side. Each layout that moves the view
 * replaces the parent's delegate with bounds grown by those amounts.
 */
package cn.telvobex.feep.core.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.telvobex.feep.core.R;

/**
 * desc: check box
 */
@SuppressWarnings("unused")
public class LargeTouchCheckBox extends AppCompatCheckBox {
    /**
     * Extra pixels per side, read as dimensions and truncated to int; they stay 0 without
     * attributes.
     */
    private int additionBottom = 0;
    private int additionLeft = 0;
    private int additionRight = 0;
    private int additionTop = 0;

    /**
     * Starting at -1 makes the first layout always install the delegate.
     */
    private int lastLeft = -1;
    private int lastRight = -1;
    private int lastBottom = -1;
    private int lastTop = -1;

    /**
     * This constructor skips initTouchArea, so all additions stay 0 and the delegate covers just
     * the view's own bounds.
     */
    public LargeTouchCheckBox(Context context) {
        super(context);
    }

    public LargeTouchCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchArea(context, attrs);
    }

    public LargeTouchCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchArea(context, attrs);
    }

    private void initTouchArea(Context c, AttributeSet attributeSet) {
        TypedArray a = c.obtainStyledAttributes(attributeSet, R.styleable.LargeTouchableAreaView);
        // At density 2, addition="8dp" gives 16px on every side; adding additionTop="4dp" then
        // makes only the top 8px.
        this.additionBottom = this.additionLeft = this.additionRight = this.additionTop = (int) a.getDimension(R.styleable.LargeTouchableAreaView_addition, 0);
        additionBottom = (int) a.getDimension(R.styleable.LargeTouchableAreaView_additionBottom, additionBottom);
        additionLeft = (int) a.getDimension(R.styleable.LargeTouchableAreaView_additionLeft, additionLeft);
        additionRight = (int) a.getDimension(R.styleable.LargeTouchableAreaView_additionRight, additionRight);
        additionTop = (int) a.getDimension(R.styleable.LargeTouchableAreaView_additionTop, additionTop);

        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The delegate is rebuilt only when the bounds change, not on every layout pass.
        if (left != lastLeft || top != lastTop
                || right != lastRight || bottom != lastBottom) {
            lastLeft = left;
            lastTop = top;
            lastRight = right;
            lastBottom = bottom;
            // The parent is cast to View, and left/top/right/bottom are already in its
            // coordinates.
            View parent = (View) getParent();
            // The bounds for the delegate are in the parent's coordinates,
            // enlarged by the configured additions
            Rect bounds = new Rect(left - additionLeft, top
                    - additionTop, right + additionRight, bottom
                    + additionBottom);
            // A parent keeps a single touch delegate, so this replaces any delegate another child
            // set on the same parent.
            parent.setTouchDelegate(new TouchDelegate(bounds, this));
        }
    }
}
