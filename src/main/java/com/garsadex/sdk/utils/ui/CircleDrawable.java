/*
 * A ShapeDrawable filled with one solid color. Its shape is a rounded rectangle with per-corner
 * radii taken from DrawableUtils.getRoundRectShape. The single-radius constructor uses the same
 * value for all four corners.
 */
package com.garsadex.sdk.utils.ui;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class CircleDrawable extends ShapeDrawable {

    public CircleDrawable(int color, int radius) {
        this(color, radius, radius, radius, radius);
    }

    public CircleDrawable(int color,int topLeftRadius,int topRightRadius,int bottomLeftRadius,int bottomRightRadius) {
        Paint paint = getPaint();
        paint.setColor(color);

        RoundRectShape roundRectShape = DrawableUtils.getRoundRectShape(topLeftRadius,topRightRadius,bottomLeftRadius,bottomRightRadius);
        setShape(roundRectShape);
    }
}
