// Stand-in for the android-wheel widget library (not served on Maven Central), doing its job: a
// vertical wheel showing VISIBLE_ITEMS rows of its adapter's items with the current one in the
// middle row between two lines. Dragging turns it: each time the drag passes half a row the next
// item becomes current (wrapping round when cyclic, stopping at the ends when not), and the
// changing listeners are told; on release the wheel settles on the current item.
package com.kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /**
     * Fixed at five rows; the library's wheel lets setVisibleItems change this and uses five only
     * as its default.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelViewAdapter adapter;
    private View itemView;
    private boolean cyclic;
    private int currentItem;
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Unlike the library, no data-set observer is registered on the adapter, so a change in its
     * data is drawn only at the next call here or the next redraw.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        itemView = null;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * When the wheel is not cyclic, an index out of range is clamped to the nearest end; the
     * library's setCurrentItem ignores such an index and keeps the current item.
     */
    public void setCurrentItem(int index) {
        scrollOffset = 0;
        select(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void select(int index) {
        int count = itemsCount();
        if (count == 0) return;
        index = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private int itemHeight() {
        if (getHeight() > 0) return getHeight() / VISIBLE_ITEMS;
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    private View itemAt(int index) {
        itemView = adapter.getItem(index, itemView, null);
        return itemView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        if (itemsCount() > 0) {
            View item = itemAt(currentItem);
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rowHeight = itemHeight();
        int middleTop = rowHeight * (VISIBLE_ITEMS / 2);
        int count = itemsCount();
        for (int row = -VISIBLE_ITEMS / 2 - 1; count > 0 && row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = currentItem + row;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            View item = itemAt(index);
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, getWidth(), rowHeight);
            canvas.save();
            canvas.translate(0, middleTop + row * rowHeight + scrollOffset);
            item.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, middleTop, getWidth(), middleTop, linePaint);
        canvas.drawLine(0, middleTop + rowHeight, getWidth(), middleTop + rowHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            // On release the wheel stops at once on the current item; the library's wheel flings
            // on, settles on the nearest item and tells its scrolling listeners, which this stub
            // lacks.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** A drag down (positive dy) brings earlier items to the middle. */
    private void dragBy(float dy) {
        float half = itemHeight() / 2f;
        int count = itemsCount();
        scrollOffset += dy;
        while (scrollOffset > half && (cyclic || currentItem > 0)) {
            scrollOffset -= 2 * half;
            select(currentItem - 1);
        }
        while (scrollOffset < -half && (cyclic || currentItem < count - 1)) {
            scrollOffset += 2 * half;
            select(currentItem + 1);
        }
        scrollOffset = Math.max(-half, Math.min(half, scrollOffset));
        invalidate();
    }
}
