/*
 * Stacks fixed-height TextViews inside a ScrollView and forces its own height to 2 * offset + 1
 * rows. Scroll position y maps to item y / itemHeight, because the offset blank rows before item 0
 * put item 0 in the middle row at scroll 0. Every touch release and scroll change restarts a 100
 * ms settle timer. When it fires, settle snaps to the nearest item, recolours the rows and calls
 * the listener only if the index changed. setOffset must come before setItems, since the blank
 * rows and the highlight both depend on it.
 */
package cn.telvobex.feep.workplan7.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A wheel of text items: offset blank rows above and below let the first and last item reach the
 * middle row, which holds the selection. A scroll that comes to rest settles on the nearest item
 * and reports it.
 */
public class WheelSelectionView extends ScrollView {

    private final LinearLayout content;
    private final int itemHeight;
    private final List<String> items = new ArrayList<>();
    /**
     * Number of blank rows above and below the items; 1 gives a three-row wheel.
     */
    private int offset = 1;
    /**
     * An index into items, not into the child rows. The matching child row is seletion + offset.
     */
    private int seletion;
    private Function2<? super Integer, ? super String, Unit> onWheelViewListener;
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending settle before a new
     * one is posted.
     */
    private final Runnable settle = this::settle;

    public WheelSelectionView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
        // 40 dp converted to pixels, for example 120 on a density-3 screen.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> values) {
        items.clear();
        items.addAll(values);
        content.removeAllViews();
        for (int i = 0; i < offset; i++) content.addView(row(""));
        for (String value : values) content.addView(row(value));
        for (int i = 0; i < offset; i++) content.addView(row(""));
        // The minimum height equals the height that onMeasure forces.
        setMinimumHeight(itemHeight * (offset * 2 + 1));
        // Recolours with the current seletion, which setItems leaves unchanged.
        highlight();
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return view;
    }

    public int getSeletion() {
        return seletion;
    }

    public void setSeletion(int index) {
        if (items.isEmpty()) return;
        // Clamped to the list: with 5 items, -2 becomes 0 and 9 becomes 4. The listener is not
        // called here.
        seletion = Math.max(0, Math.min(items.size() - 1, index));
        // Posted so it runs after pending layout. The resulting scroll change posts a settle,
        // which finds this index already selected and does not notify.
        post(() -> scrollTo(0, seletion * itemHeight));
        highlight();
    }

    public String getSeletedItem() {
        return items.isEmpty() ? "" : items.get(seletion);
    }

    public Function2<? super Integer, ? super String, Unit> getOnWheelViewListener() {
        return onWheelViewListener;
    }

    public void setOnWheelViewListener(Function2<? super Integer, ? super String, Unit> listener) {
        this.onWheelViewListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always exactly 2 * offset + 1 rows, whatever the parent allows: offset 1
        // with 40 dp rows gives 120 dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // A fling keeps scrolling after ACTION_UP, and each scroll change restarts the timer.
        // settle therefore runs once movement has paused for 100 ms.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(settle);
            postDelayed(settle, 100);
        }
        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(settle);
        postDelayed(settle, 100);
    }

    private void settle() {
        if (items.isEmpty()) return;
        // Rounds to the nearest item and clamps the result. With itemHeight 120, scrollY 190 gives
        // 1.58, which rounds to 2.
        int index = Math.max(0, Math.min(items.size() - 1, Math.round((float) getScrollY() / itemHeight)));
        // smoothScrollTo causes further scroll changes that post settle again. That later call
        // finds the index unchanged and stops there.
        if (getScrollY() != index * itemHeight) smoothScrollTo(0, index * itemHeight);
        if (index != seletion) {
            seletion = index;
            highlight();
            if (onWheelViewListener != null) onWheelViewListener.invoke(index, items.get(index));
        }
    }

    /**
     * Child i shows item i - offset, so only child seletion + offset gets the highlight colour.
     */
    private void highlight() {
        for (int i = 0; i < content.getChildCount(); i++) {
            ((TextView) content.getChildAt(i)).setTextColor(i == seletion + offset ? Color.parseColor("#28B9FF") : Color.parseColor("#999999"));
        }
    }
}
