// Stand-in for a calendar-view library (not served on Maven Central), doing its job: the one-row
// form of MonthView, the week of the shown day; a swipe turns to the next or previous week. It
// shares the month view's task days. reset() can start it at a horizontal offset (as the month
// view's swipe left it), from which it slides back into place.
package com.haibuzou.datepicker.calendar.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

public class WeekView extends MonthView {

    private int moveX;
    private ValueAnimator slide;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the week of the given day (month from 1), picked, starting offset px to the side. */
    public void reset(int year, int month, int day, int offset) {
        reset(year, month, day);
        resetMove();
        if (offset != 0) {
            slide = ValueAnimator.ofInt(offset, 0).setDuration(200);
            slide.addUpdateListener(a -> {
                moveX = (int) a.getAnimatedValue();
                invalidate();
            });
            slide.start();
        }
    }

    /** Puts the row back in place, ending any slide. */
    public void resetMove() {
        if (slide != null) slide.cancel();
        slide = null;
        moveX = 0;
        invalidate();
    }

    @Override
    protected int rows() {
        return 1;
    }

    @Override
    protected Calendar firstCell() {
        Calendar day = (Calendar) shown.clone();
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        return day;
    }

    @Override
    protected boolean showsDay(Calendar day) {
        return true;
    }

    @Override
    protected void step(int direction) {
        shown.add(Calendar.DATE, 7 * direction);
        isUseCache = false;
    }

    @Override
    protected int dragOffset() {
        return moveX;
    }

    @Override
    protected void setDragOffset(int offset) {
        moveX = offset;
    }
}
