/*
 * Collects touch strokes as Paths grouped into words and redraws on each handled touch; onDraw
 * paints every Path with one black round-capped paint, and deleteWord drops the newest group.
 */
package cn.telvobex.feep.form.widget.handWritting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pad to write on by hand. Strokes begun within a second of the last one belong to the same
 * word; deleteWord takes the last word away.
 */
public class FESlate extends View {

    private static final long WORD_PAUSE_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each inner list is one word, oldest first; new strokes always join the last list.
     */
    private final List<List<Path>> words = new ArrayList<>();
    private Path stroke;
    /**
     * Event time of the last finger lift; 0 until the first stroke ends.
     */
    private long lastStrokeEnd;

    public FESlate(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new word starts when there is none yet or the gap since the last lift exceeds
                // one second: a lift at 5000 ms then a touch at 5800 ms joins the word, a touch at
                // 6200 ms starts a new one, and a gap of exactly 1000 ms still joins.
                if (words.isEmpty() || event.getEventTime() - lastStrokeEnd > WORD_PAUSE_MILLIS) words.add(new ArrayList<>());
                stroke = new Path();
                stroke.moveTo(event.getX(), event.getY());
                words.get(words.size() - 1).add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
                stroke.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastStrokeEnd = event.getEventTime();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (List<Path> word : words) {
            for (Path path : word) canvas.drawPath(path, paint);
        }
    }

    public void deleteWord() {
        if (words.isEmpty()) return;
        words.remove(words.size() - 1);
        invalidate();
    }
}
