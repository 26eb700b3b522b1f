/*
 * Lets a row's last child be dragged sideways to uncover the first child beneath it. Taps and
 * vertical moves stay with the children until onInterceptTouchEvent sees a horizontal move past
 * the touch slop and claims the gesture. After that, onTouchEvent moves the content within the
 * actions' width. On release or cancel, settle animates it open or shut and tells the listener
 * when the state flips.
 */
package cn.telvobex.feep.commonality.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose content (its last child) slides left to uncover the actions behind it (its first
 * child, at the end). A drag past half the actions' width opens it, a shorter one springs back.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    /**
     * The pixel distance a move must exceed before it counts as a drag, scaled to the screen by
     * ViewConfiguration.
     */
    private final int touchSlop;
    private SwipeListener swipeListener;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Whether the content rests at the open position. Drags are measured from this position, and
     * settle changes it only on a real change, so the listener is never told twice.
     */
    private boolean open;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private int actionsWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public void close() {
        settle(false);
    }

    private void settle(boolean toOpen) {
        content().animate().translationX(toOpen ? -actionsWidth() : 0).setDuration(150).start();
        // The animation runs for 150 ms on its own, but the state and the listener change at once,
        // before it ends.
        if (toOpen != open) {
            open = toOpen;
            if (swipeListener != null) {
                if (open) swipeListener.onOpen(this);
                else swipeListener.onClose(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // Decided again on every move: a drag needs more than the slop sideways and more
                // sideways than vertical, so a move 20 px right and 30 px down stays with the
                // children.
                dragging = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a child taking the touch, the moves come here directly.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) onInterceptTouchEvent(event);
        if (!dragging) {
            super.onTouchEvent(event);
            // Returns true even when not dragging, so this view keeps receiving the rest of the
            // gesture.
            return true;
        }
        float start = open ? -actionsWidth() : 0;
        // The offset is measured from the rest position and clamped to [-actionsWidth, 0]. With
        // actions 200 px wide and the row closed, a 120 px left drag gives -120, a 300 px one
        // gives -200, and a right drag gives 0.
        float x = Math.max(-actionsWidth(), Math.min(0, start + event.getX() - downX));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            content().setTranslationX(x);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // Opens only past halfway: with 200 px actions, -120 < -100 opens, while -80 closes.
            settle(x < -actionsWidth() / 2f);
        }
        return true;
    }
}
