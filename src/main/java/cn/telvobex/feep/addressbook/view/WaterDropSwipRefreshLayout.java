package cn.telvobex.feep.addressbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A customized version of the SwipeRefreshLayout.
 * 增加了手势的逻辑，用来手势的冲突
 * While moveDrop is true the layout does not intercept touch events, so it can not receive the swipe gesture;
 * otherwise it behaves as usual.
 */
public class WaterDropSwipRefreshLayout extends SwipeRefreshLayout {

    /**
     * Stays in effect until it is set back to false; the default keeps the stock
     * SwipeRefreshLayout behaviour.
     */
    private boolean moveDrop = false;

    public WaterDropSwipRefreshLayout(Context context) {
        super(context);
    }

    public WaterDropSwipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets the child views keep the whole gesture, so no pull to refresh can
        // start.
        if (moveDrop)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    public void setMoveDrop(boolean moveDrop) {
        this.moveDrop=moveDrop;
    }
}
