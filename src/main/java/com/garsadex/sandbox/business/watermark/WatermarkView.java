/*
 * A full-size view that draws the watermark by passing itself, the canvas and the shared
 * DrawConfig to DrawUtils; WaterMarkBusiness appends it as the last child of a window's
 * FrameLayout root.
 */
package com.garsadex.sandbox.business.watermark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 覆盖在窗口上的水印
 *
 */

@SuppressLint("ViewConstructor")
public class WatermarkView extends View {

    private final DrawConfig mDrawConfig;
    @SuppressWarnings("deprecation")
    public WatermarkView(Context context, DrawConfig drawConfig) {
        super(context);
        // MATCH_PARENT makes the FrameLayout measure it with EXACTLY specs, which onMeasure needs
        // to take a nonzero size.
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mDrawConfig = drawConfig;
        // Elevation 100 raises its Z so it draws above siblings with lower elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(100);
        }
        setHapticFeedbackEnabled(false);
        setSoundEffectsEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        DrawUtils.draw(this, canvas, mDrawConfig);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY specs give a size; AT_MOST or UNSPECIFIED yield 0, so AT_MOST 1080 gives
        // width 0.
        int measuredWidth = 0;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSpecSize;
        }

        int measuredHeight = 0;
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSpecSize;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
