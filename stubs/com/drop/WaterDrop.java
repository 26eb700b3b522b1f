// Stand-in for a drag-to-dismiss badge library (not served on Maven Central), doing its job: a
// round count badge that, while touch is enabled, follows the finger; let go farther than
// DISMISS_DISTANCE_DP from where it sat, it hides and tells its listener, otherwise it springs
// back.
package com.drop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

public class WaterDrop extends TextView {

    private static final int DISMISS_DISTANCE_DP = 60;

    private boolean touchEnable = true;
    private DropCover.OnDragCompeteListener listener;
    private float downX;
    private float downY;

    public WaterDrop(Context context) {
        this(context, null);
    }

    public WaterDrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setOnDragCompeteListener(DropCover.OnDragCompeteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = (float) Math.hypot(event.getRawX() - downX, event.getRawY() - downY);
                setTranslationX(0);
                setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && distance > DISMISS_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    setVisibility(GONE);
                    if (listener != null) listener.onDrag();
                }
                return true;
            default:
                return true;
        }
    }
}
