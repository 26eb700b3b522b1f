/*
 * Draws a vertical column of letters that share the view's height equally, and maps touches to
 * those letters. A touch picks the row under the finger, clamped to the first or last letter. It
 * highlights that letter, shades the background while pressed, and calls the listener each time
 * the row changes. Lifting or cancelling the touch clears the highlight and the shading.
 */
package cn.telvobex.feep.core.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The letter index beside a contact list: touching or sliding over a letter reports it. */
public class FELetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no letter is touched.
     */
    private int touchedIndex = -1;

    public FELetterListView(Context context) {
        this(context, null);
    }

    public FELetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Copies the list, so later changes to the caller's list are not seen; passing null clears the
     * letters.
     */
    public void setShowLetters(List<String> showLetters) {
        letters.clear();
        if (showLetters != null) {
            letters.addAll(showLetters);
        }
        requestLayout();
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        // Example: a view 260 px tall with 26 letters gives 10 px rows; with no letters this
        // returns 0, so nothing divides by zero.
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = rowHeight();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#28B9FF") : Color.parseColor("#666666"));
            // Centres the text in its row: ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline down from the row's middle by half the glyph height.
            float baseline = rowHeight * i + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed when there is no letter to pick.
        if (letters.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            setBackgroundColor(Color.TRANSPARENT);
            invalidate();
            return true;
        }
        // With the 10 px rows above, y = 37 gives row 3; a finger dragged above or below the view
        // is clamped to the first or last letter.
        int index = (int) (event.getY() / rowHeight());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        // Only the first touch shades the background; later moves keep the shade until the finger
        // lifts.
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(Color.parseColor("#1F000000"));
        }
        // Sliding within one letter reports it once.
        if (index != touchedIndex) {
            touchedIndex = index;
            invalidate();
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(index));
            }
        }
        return true;
    }
}
