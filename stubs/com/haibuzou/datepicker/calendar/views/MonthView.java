// Stand-in for a calendar-view library (not served on Maven Central), doing its job: a month grid
// (rows of 7 days from the locale's first weekday). In DPMode.SINGLE a tap picks a day ("y.m.d",
// month from 1) with a growing circle while the old one shrinks (cirApr / cirDpr hold those
// circles in flight); a horizontal swipe past a quarter of the width turns to the next or previous
// month (offsetX is the swipe in progress). Days with tasks get a dot; with festival display on,
// the fixed-date (solar) festivals are named under their day. The numbers are drawn once into a
// cache, redrawn when isUseCache is false.
package com.haibuzou.datepicker.calendar.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.haibuzou.datepicker.calendar.cons.DPMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthView extends View {

    public static int offsetX;

    public boolean isUseCache;
    public final Map<String, Float> cirApr = new HashMap<>();
    public final Map<String, Float> cirDpr = new HashMap<>();

    // Shared by the month and week views of a screen: the days with tasks of one month.
    private static final List<Integer> hasTaskDays = new ArrayList<>();
    private static int taskYear;
    private static int taskMonth;

    private static final Map<String, String> FESTIVALS = new HashMap<>();

    static {
        String[] festivals = {"1.1", "元旦", "2.14", "情人节", "3.8", "妇女节", "3.12", "植树节",
                "5.1", "劳动节", "5.4", "青年节", "6.1", "儿童节", "8.1", "建军节", "9.10", "教师节",
                "10.1", "国庆节", "12.25", "圣诞节"};
        for (int i = 0; i < festivals.length; i += 2) FESTIVALS.put(festivals[i], festivals[i + 1]);
    }

    private static final int SELECTED_COLOR = 0xFFBBDEFB;
    private static final int ROW_COLOR = 0xFFF2F2F2;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int FESTIVAL_COLOR = 0xFFE53935;
    private static final int TASK_COLOR = 0xFF0098F0;

    protected final Calendar shown = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String selectedKey;
    private int bgRow = -1;
    private DPMode mode;
    private boolean festivalDisplay;
    private OnDateChangeListener dateChangeListener;
    private OnDatePickedListener datePickedListener;
    private Bitmap cache;
    private float downX;
    private float downY;

    public interface OnDateChangeListener {
        void onDateChange(int year, int month);
    }

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDPMode(DPMode mode) {
        this.mode = mode;
    }

    public void setFestivalDisplay(boolean display) {
        festivalDisplay = display;
        isUseCache = false;
        invalidate();
    }

    public void setDateChangeListener(OnDateChangeListener listener) {
        dateChangeListener = listener;
    }

    public void setDatePickedListener(OnDatePickedListener listener) {
        datePickedListener = listener;
    }

    /** Shows the month (from 1) of the given day, picked. */
    public void reset(int year, int month, int day) {
        shown.clear();
        shown.set(year, month - 1, day);
        selectedKey = key(shown);
        isUseCache = false;
        invalidate();
        if (dateChangeListener != null) {
            dateChangeListener.onDateChange(year, month);
        }
    }

    /** Shades the given row (from 0). */
    public void resetBG(int row) {
        bgRow = row;
        invalidate();
    }

    public void resetHasTaskDayList() {
        hasTaskDays.clear();
        taskYear = shown.get(Calendar.YEAR);
        taskMonth = shown.get(Calendar.MONTH);
        invalidate();
    }

    public List<Integer> getHasTaskDayList() {
        return hasTaskDays;
    }

    public void updateTaskRemind() {
        invalidate();
    }

    protected int rows() {
        return 6;
    }

    protected Calendar firstCell() {
        Calendar day = (Calendar) shown.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        return day;
    }

    protected boolean showsDay(Calendar day) {
        return day.get(Calendar.MONTH) == shown.get(Calendar.MONTH);
    }

    protected void step(int direction) {
        shown.set(Calendar.DAY_OF_MONTH, 1);
        shown.add(Calendar.MONTH, direction);
        isUseCache = false;
        if (dateChangeListener != null) {
            dateChangeListener.onDateChange(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1);
        }
    }

    protected int dragOffset() {
        return offsetX;
    }

    protected void setDragOffset(int offset) {
        offsetX = offset;
    }

    private static String key(Calendar day) {
        return day.get(Calendar.YEAR) + "." + (day.get(Calendar.MONTH) + 1) + "." + day.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / 7 * rows(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) return;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows();
        if (!isUseCache || cache == null || cache.getWidth() != getWidth() || cache.getHeight() != getHeight()) {
            cache = drawNumbers(cellWidth, cellHeight);
            isUseCache = true;
        }
        canvas.save();
        canvas.translate(dragOffset(), 0);
        if (bgRow >= 0 && bgRow < rows()) {
            paint.setColor(ROW_COLOR);
            canvas.drawRect(0, bgRow * cellHeight, getWidth(), (bgRow + 1) * cellHeight, paint);
        }
        float radius = Math.min(cellWidth, cellHeight) * 0.45f;
        Calendar day = firstCell();
        for (int i = 0; i < rows() * 7; i++, day.add(Calendar.DATE, 1)) {
            if (!showsDay(day)) continue;
            String key = key(day);
            float cx = (i % 7 + 0.5f) * cellWidth;
            float cy = (i / 7 + 0.5f) * cellHeight;
            Float circle = cirDpr.get(key);
            if (key.equals(selectedKey)) circle = cirApr.containsKey(key) ? cirApr.get(key) : Float.valueOf(1f);
            if (circle != null) {
                paint.setColor(SELECTED_COLOR);
                canvas.drawCircle(cx, cy, radius * circle, paint);
            }
            if (day.get(Calendar.YEAR) == taskYear && day.get(Calendar.MONTH) == taskMonth
                    && hasTaskDays.contains(day.get(Calendar.DAY_OF_MONTH))) {
                paint.setColor(TASK_COLOR);
                canvas.drawCircle(cx, cy + radius * 0.8f, radius * 0.1f, paint);
            }
        }
        canvas.drawBitmap(cache, 0, 0, null);
        canvas.restore();
    }

    private Bitmap drawNumbers(float cellWidth, float cellHeight) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        Calendar day = firstCell();
        for (int i = 0; i < rows() * 7; i++, day.add(Calendar.DATE, 1)) {
            if (!showsDay(day)) continue;
            float cx = (i % 7 + 0.5f) * cellWidth;
            float cy = (i / 7 + 0.5f) * cellHeight;
            String festival = festivalDisplay
                    ? FESTIVALS.get((day.get(Calendar.MONTH) + 1) + "." + day.get(Calendar.DAY_OF_MONTH)) : null;
            text.setColor(TEXT_COLOR);
            text.setTextSize(cellHeight * 0.3f);
            canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), cx, cy, text);
            if (festival != null) {
                text.setColor(FESTIVAL_COLOR);
                text.setTextSize(cellHeight * 0.18f);
                canvas.drawText(festival, cx, cy + cellHeight * 0.25f, text);
            }
        }
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    setDragOffset((int) dx);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int swipe = dragOffset();
                setDragOffset(0);
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    pick(event.getX(), event.getY());
                } else if (Math.abs(swipe) > getWidth() / 4) {
                    step(swipe < 0 ? 1 : -1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setDragOffset(0);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void pick(float x, float y) {
        if (mode != DPMode.SINGLE || getWidth() == 0) return;
        int row = Math.min(rows() - 1, (int) (y / (getHeight() / (float) rows())));
        int cell = row * 7 + Math.min(6, (int) (x / (getWidth() / 7f)));
        Calendar day = firstCell();
        day.add(Calendar.DATE, cell);
        if (!showsDay(day)) return;
        String picked = key(day);
        String old = selectedKey;
        selectedKey = picked;
        if (rows() > 1) bgRow = row;
        if (!picked.equals(old)) {
            cirApr.put(picked, 0f);
            if (old != null) cirDpr.put(old, 1f);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
            animator.addUpdateListener(a -> {
                float fraction = (float) a.getAnimatedValue();
                if (cirApr.containsKey(picked)) cirApr.put(picked, fraction);
                if (old != null && cirDpr.containsKey(old)) cirDpr.put(old, 1f - fraction);
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    cirApr.remove(picked);
                    if (old != null) cirDpr.remove(old);
                    invalidate();
                }
            });
            animator.start();
        }
        if (datePickedListener != null) datePickedListener.onDatePicked(picked);
    }
}
