/*
 * Draws an icon with a small badge at its top-right corner that shows an integer counter, built
 * from two child drawables and a Paint for the number. The constructor turns fixed dp sizes into
 * pixels with the display density. onBoundsChange insets the icon by the indicator offset and pins
 * the badge to the right and top edges, shifted by the padding. setCounter, setPadding and
 * setIndicatorVisible change that layout or the visibility, then invalidate. As the callback of
 * both children, it passes their invalidate and scheduling requests to its own callback, so a
 * child that changes or animates repaints the host.
 */
package com.garsadex.sdk.utils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 带提示数字按钮的Drawable
 */
public class IconIndicatorDrawable extends Drawable implements Drawable.Callback {

    private final float DENSITY;
    private final float TEXT_SIZE;
    private final float TEXT_OFFSET_X;
    private final float TEXT_OFFSET_Y;
    private final int INDICATOR_WIDTH_1;
    private final int INDICATOR_WIDTH_2;
    private final int INDICATOR_HEIGHT;
    /**
     * Not final because setOffsetDip replaces them; onBoundsChange and the intrinsic size methods
     * read them.
     */
    private int INDICATOR_OFFSET_X;
    private int INDICATOR_OFFSET_Y;

    private final Paint mPaint;
    private Drawable mIconDrawable;
    private Drawable mIndicatorDrawable;

    private int mIndicatorWidth;
    private int mIndicatorHeight;
    /**
     * Starts at -1 so that the constructor's setCounter(0) differs from it and gets past the early
     * return, which sets the badge width, the bounds and the text scale.
     */
    private int mCounter = -1;
    private boolean mDrawIndicator = true;

    private int mPaddingX = 0;
    private int mPaddingY = 0;

    public IconIndicatorDrawable(Context context, Drawable iconDrawable,
                                 Drawable indicatorDrawable) {

        DENSITY = context.getResources().getDisplayMetrics().density;
        TEXT_SIZE = 10.0f * DENSITY;
        TEXT_OFFSET_X = 7.0f * DENSITY;
        TEXT_OFFSET_Y = 12.0f * DENSITY;
        INDICATOR_WIDTH_1 = (int) (20.0f * DENSITY + 0.5f);
        INDICATOR_WIDTH_2 = (int) (24.0f * DENSITY + 0.5f);
        INDICATOR_HEIGHT = INDICATOR_WIDTH_1;
        // Rounds dp to px as dp times density plus 0.5, truncated. At density 2, 20 dp gives 40
        // px, 24 dp gives 48 px and 6 dp gives 12 px (12.5 truncated).
        INDICATOR_OFFSET_X = INDICATOR_OFFSET_Y = (int) (6.0f * DENSITY + 0.5f);

        mIconDrawable = iconDrawable;
        mIconDrawable.setCallback(this);

        mIndicatorDrawable = indicatorDrawable;
        mIndicatorDrawable.setCallback(this);

        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(TEXT_SIZE);
        mPaint.setAntiAlias(true);
        mPaint.setFakeBoldText(true);
        mPaint.setStyle(Paint.Style.FILL);
        // With right alignment, draw gives the x where the number ends, so one-digit and two-digit
        // counts end at the same place inside the badge.
        mPaint.setTextAlign(Paint.Align.RIGHT);

        setCounter(0);
    }

    @Override
    public void draw(Canvas canvas) {
        mIconDrawable.draw(canvas);

        if (mDrawIndicator) {
            mIndicatorDrawable.draw(canvas);

            // The text ends TEXT_OFFSET_X plus the horizontal padding left of the right edge. Its
            // baseline is TEXT_OFFSET_Y plus the vertical padding, measured from the canvas
            // origin.
            canvas.drawText(Integer.toString(mCounter), getBounds().right
                            - TEXT_OFFSET_X - mPaddingX, TEXT_OFFSET_Y + mPaddingY,
                    mPaint);
        }
    }

    /**
     * 获取显示按钮的数字内容
     *
     * @return 当前数量
     */
    public int getCounter() {
        return mCounter;
    }

    @Override
    public int getIntrinsicHeight() {
        // Adds the offset on both sides, so an icon drawn at its intrinsic size keeps that size
        // after the inset; a 48 px icon at density 2 gives 48 + 2 * 12 = 72.
        return mIconDrawable.getIntrinsicHeight() + INDICATOR_OFFSET_Y * 2;
    }

    @Override
    public int getIntrinsicWidth() {
        return mIconDrawable.getIntrinsicWidth() + INDICATOR_OFFSET_X * 2;
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    /**
     * 获取角标是否可显示
     *
     * @return true可见
     */
    public boolean isIndicatorVisible() {
        return mDrawIndicator;
    }

    @Override
    public boolean isStateful() {
        // Reports stateful if either child is, so the host hands view states down to
        // onStateChange.
        return mIconDrawable.isStateful() || mIndicatorDrawable.isStateful();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Insets the icon by the offset on every side, leaving a margin that the badge overlaps at
        // the top-right.
        mIconDrawable.setBounds(bounds.left + INDICATOR_OFFSET_X, bounds.top
                + INDICATOR_OFFSET_Y, bounds.right - INDICATOR_OFFSET_X,
                bounds.bottom - INDICATOR_OFFSET_Y);

        mIndicatorDrawable.setBounds(bounds.right - mIndicatorWidth
                        - mPaddingX, bounds.top + mPaddingY,
                bounds.right - mPaddingX, bounds.top + mIndicatorHeight
                        + mPaddingY);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = false;

        // A compound |= always evaluates its right side, so both children get the new state even
        // when the first already reports a change.
        changed |= mIconDrawable.setState(stateSet);
        changed |= mIndicatorDrawable.setState(stateSet);

        return changed;
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * 设置按钮显示数字
     *
     * @param newValue 需要显示的数字大小
     */
    public void setCounter(int newValue) {
        if (mCounter == newValue) {
            return;
        }

        mCounter = newValue;

        // Counts of 10 or more get the wider badge: at density 2, a count of 9 gives 40 px and 10
        // gives 48 px. Negative counts take the narrow width.
        mIndicatorWidth = mCounter < 10 ? INDICATOR_WIDTH_1
                : INDICATOR_WIDTH_2;

        mIndicatorHeight = INDICATOR_HEIGHT;

        // Recomputes the badge bounds here because its width may have changed, while
        // onBoundsChange runs only when the outer bounds change. The arithmetic matches the badge
        // rectangle in onBoundsChange.
        Rect bounds = copyBounds();

        bounds.left = (bounds.right -= mPaddingX) - mIndicatorWidth;
        bounds.bottom = (bounds.top += mPaddingY) + mIndicatorHeight;

        mIndicatorDrawable.setBounds(bounds);

        // Squeezes multi-digit text and widens single digits to suit the two badge widths.
        mPaint.setTextScaleX(mCounter >= 10 ? 0.9f : 1.1f);

        invalidateSelf();
    }

    /**
     * 设置角标显示
     *
     * @param visible true可见
     */
    public void setIndicatorVisible(boolean visible) {
        mDrawIndicator = visible;
        invalidateSelf();
    }

    /**
     * 设置icon偏移量
     *
     * @param x x偏移量
     * @param y y偏移量
     */
    public void setOffsetDip(int x, int y) {
        // Only stores the new pixel offsets; they take effect at the next onBoundsChange or
        // intrinsic size query.
        INDICATOR_OFFSET_X = (int) (x * DENSITY + 0.5f);
        INDICATOR_OFFSET_Y = (int) (y * DENSITY + 0.5f);
    }

    /**
     * 设置角标偏移
     *
     * @param x x偏移量
     * @param y y偏移量
     */
    public void setPadding(int x, int y) {
        mPaddingX = x;
        mPaddingY = y;

        // Reapplies the current bounds so the badge moves to the new padding at once.
        onBoundsChange(getBounds());
        invalidateSelf();
    }

    /**
     * 设置角标偏移dp值
     *
     * @param x x偏移量
     * @param y y偏移量
     */
    public void setPaddingDip(int x, int y) {

        // Converts dp to px with the same rounding as the constructor, then lays out through
        // setPadding.
        setPadding((int) (x * DENSITY + 0.5f), (int) (y * DENSITY + 0.5f));
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
