/*
 * Draws the watermark by handing the view it overlays and the shared DrawConfig to DrawUtils,
 * resizing its bounds to that view's current size on every draw.
 */
package com.garsadex.sandbox.business.watermark;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The watermark as a drawable for a view's overlay, for window roots that are no FrameLayout.
 * It covers the whole view and draws like WatermarkView.
 */
class WatermarkDrawable extends Drawable {
    private final DrawConfig mDrawConfig;
    private final View mView;

    WatermarkDrawable(DrawConfig drawConfig, View view) {
        mDrawConfig = drawConfig;
        mView = view;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds come from the view at draw time, so a resized view needs no separate bounds
        // update.
        setBounds(0, 0, mView.getWidth(), mView.getHeight());
        DrawUtils.draw(mView, canvas, mDrawConfig);
    }

    /**
     * Alpha and colour filters are ignored; the watermark's look comes only from DrawConfig.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent so the system does not treat the overlay as hiding the view
        // under it.
        return PixelFormat.TRANSLUCENT;
    }
}
