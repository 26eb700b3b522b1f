/*
 * Draws nine dots in a square grid, numbered row by row, so dot d sits in column d % 3 and row d /
 * 3, with the cell size taken from the view's shorter side. A touch selects each dot it comes
 * within a third of a cell of, in the order they are reached. Lifting the finger reports those
 * numbers as a string. For example, a 300x300 view has cells of 100, dot 5 is centred at (250,
 * 150), and a stroke over dots 0, 4 and 8 reports "048".
 */
package cn.telvobex.feep.auth.views.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A 3x3 grid of dots; a finger drawn across them gives the pattern, the dots' numbers 0-8 in order. */
public class GestureLockView extends View {

    public interface OnPatternListener {
        void onPatternDrawn(String pattern);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dots picked in the current stroke, in touch order; each dot appears only once.
     */
    private final List<Integer> selected = new ArrayList<>();
    private OnPatternListener listener;
    private float touchX;
    private float touchY;

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#1E88E5"));
        linePaint.setStrokeWidth(8f);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        selected.clear();
        invalidate();
    }

    private float cell() {
        // On a view that is not square, the grid uses the shorter side and starts at the top-left
        // corner, leaving the rest empty.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int dot) {
        return cell() * (dot % 3 + 0.5f);
    }

    private float centerY(int dot) {
        return cell() * (dot / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new pattern, and falling through lets the dot under the
                // first touch count.
                selected.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                for (int dot = 0; dot < 9; dot++) {
                    // The hit radius is cell()/3, twice the drawn dot radius of cell()/6. Dots
                    // reached in the same event are added in index order.
                    if (!selected.contains(dot) && Math.hypot(touchX - centerX(dot), touchY - centerY(dot)) < cell() / 3) {
                        selected.add(dot);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                StringBuilder pattern = new StringBuilder();
                for (int dot : selected) pattern.append(dot);
                // An empty stroke is not reported. The pattern stays drawn until clearPattern() is
                // called.
                if (listener != null && pattern.length() > 0) listener.onPatternDrawn(pattern.toString());
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int dot = 0; dot < 9; dot++) {
            dotPaint.setColor(selected.contains(dot) ? Color.parseColor("#1E88E5") : Color.parseColor("#BDBDBD"));
            canvas.drawCircle(centerX(dot), centerY(dot), cell() / 6, dotPaint);
        }
        // Lines join each selected dot to the one before it, in the order they were picked.
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)), centerX(selected.get(i)), centerY(selected.get(i)), linePaint);
        }
    }
}
