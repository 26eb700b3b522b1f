package cn.telvobex.feep.commonality.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row whose front (the last child) slides left to uncover the actions behind it (the first
 * child). A short tap on the closed row clicks it.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private float downX;
    private boolean open;
    private SwipeListener listener;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    public void open() {
        View front = front();
        if (front == null || getChildCount() < 2) return;
        front.animate().translationX(-getChildAt(0).getWidth()).start();
        if (!open && listener != null) listener.onOpen(this);
        open = true;
    }

    public void close() {
        View front = front();
        if (front == null) return;
        front.animate().translationX(0).start();
        if (open && listener != null) listener.onClose(this);
        open = false;
    }

    private View front() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > getWidth() / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (dx < -getWidth() / 10f) open();
                else if (dx > getWidth() / 10f || open) close();
                else performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
