/*
 * Paints a rounded speech bubble in one fixed colour, with a pointer sticking out of its left
 * edge. draw sets up the paint and copies the drawable's size into the reused bounds rectangle at
 * origin zero. It then has buildPath trace the outline from that rectangle and the two arrow
 * fields, so buildPath relies on draw filling bounds first.
 */
package cn.telvobex.feep.location.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telvobex.feep.core.common.util.DensityUtils;

/**
 * 自定义背景
 */

public class BubbleDrawable extends Drawable {

    private RectF bounds = new RectF();

    private Path path = new Path();

    private Paint paint = new Paint();


    /**
     * Arrow top and height are measured from the bubble's top edge, since bounds always starts at
     * zero; if dp2px(10) returns 30, the arrow spans y 30 to 60 with its tip at 45.
     */
    private float arrowTop = DensityUtils.dp2px(10);
    private float arrowHeight = DensityUtils.dp2px(10);

    /**
     * Traces clockwise from the top edge. The body starts 35 px right of the left edge to leave
     * room for the arrow, and each 30 px arc box gives a corner of 15 px radius. It reuses the
     * single path field, so the returned object is overwritten on the next call.
     */
    private Path buildPath() {
        path.reset();

        path.moveTo(bounds.left + 35 + 30, bounds.top);
        path.lineTo(bounds.width() - 30, bounds.top);

        RectF r = new RectF(bounds.right - 30, bounds.top, bounds.right, bounds.top + 30);
        path.arcTo(r, 270, 90);

        path.lineTo(bounds.right, bounds.bottom - 30);

        RectF r1 = new RectF(bounds.right - 30, bounds.bottom - 30, bounds.right, bounds.bottom);
        path.arcTo(r1, 0, 90);

        path.lineTo(bounds.left + 30 + 35, bounds.bottom);

        RectF r2 = new RectF(bounds.left + 35, bounds.bottom - 30, bounds.left + 35 + 30, bounds.bottom);
        path.arcTo(r2, 90, 90);

        // 左侧箭头
        path.lineTo(bounds.left + 35, arrowTop + arrowHeight);
        path.lineTo(bounds.left, arrowTop + arrowHeight / 2);
        path.lineTo(bounds.left + 35, arrowTop);

        path.lineTo(bounds.left + 35, bounds.top + 30);

        RectF r4 = new RectF(bounds.left + 35, bounds.top, bounds.left + 35 + 30, bounds.top + 30);
        path.arcTo(r4, 180, 90);

        path.close();


        return path;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#F7F8F8"));

        Rect bound = getBounds();

        // Zeroing the origin draws the bubble at the canvas origin rather than at getBounds' left
        // and top offset.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = bound.width();
        bounds.bottom = bound.height();

        canvas.drawPath(buildPath(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
