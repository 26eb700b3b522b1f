/*
 * Single-line text view whose font shrinks in 1-pixel steps until the text fits the width inside
 * the padding. It never starts above the size it was created with. fit runs on every size change
 * and every text change.
 */
package cn.telvobex.android.library.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that shrinks its font, down to half its size, until the text fits. */
public class ResizeTextView extends AppCompatTextView {

    private final float maxTextSize;
    private final Paint measurePaint = new Paint();

    public ResizeTextView(Context context) {
        this(context, null);
    }

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size from the layout attributes, in pixels, read before any fit. Every fit starts
        // again from it, so the text grows back when it gets shorter.
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    private void fit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Before the first layout, getWidth() is 0 and this returns; onSizeChanged fits the text
        // once the width is known.
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        float size = maxTextSize;
        // Copies the view's paint so typeface and style match, then measures at trial sizes
        // without touching the view.
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // The lower bound is max / 2. A max of 40 stops at 20 at the smallest, and a max of 41
        // (half 20.5) stops at 20. Text that still does not fit stays too wide at that size.
        while (size > maxTextSize / 2 && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        // Pixels, the same unit getTextSize returned.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }
}
