/*
 * Builds a RoundRectShape with its own radius for each corner, for the pressed and normal layers
 * of SelectorDrawable.
 */
package com.garsadex.sdk.utils.ui;

import android.graphics.drawable.shapes.RoundRectShape;

public class DrawableUtils {
    static RoundRectShape getRoundRectShape(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        // Holds an x and a y radius for each corner, clockwise from top-left; a corner given 0 or
        // less stays square because the array starts zeroed.
        float[] outerR = new float[8];
        if (leftTop > 0) {
            outerR[0] = outerR[1] = leftTop;
        }
        if (rightTop > 0) {
            outerR[2] = outerR[3] = rightTop;

        }
        if (rightBottom > 0) {
            outerR[4] = outerR[5] = rightBottom;

        }
        if (leftBottom > 0) {
            outerR[6] = outerR[7] = leftBottom;
        }
        // Null inset and inner radii give a solid rounded rectangle with no hole.
        return new RoundRectShape(outerR, null, null);

    }
}
