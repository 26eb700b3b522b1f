/*
 * Renders watermark text into a repeatable tile bitmap and covers a rotated canvas with copies of
 * it. createTile measures each newline-separated line, sizes the bitmap to the widest line plus
 * spacing, and draws fill then outline at each baseline. draw rotates the canvas about its centre
 * and aligns the tile grid with computePivotLocation. It then tiles a square as wide as the canvas
 * diagonal, so no corner is left bare after rotation.
 */
package com.garsadex.sandbox.business.watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

final class DrawUtils {


    /**
     * Gap in pixels between lines inside one tile; the gap after the last line is replaced by the
     * caller's lineSpacing.
     */
    private static final int DEFAULT_LINE_SPACING = 20;
    private static final String TAG = "DrawUtils";


    /**
     * Stores in hole a canvas point, x then y, that draw aligns the tile boundaries to.
     */
    private static void computePivotLocation(int width, int height, int degrees, int tileHeight,
                                             int[] hole) {
        // Normalises any angle, negatives included, into 0..359; -30 becomes 330.
        degrees = (degrees % 360 + 360) % 360;
        if (degrees == 180 || degrees == 0) {
            hole[0] = 0;
            hole[1] = height / 2;
            return;
        }
        if (degrees == 90) {
            hole[0] = ((width - height) / 2);
            hole[1] = (height / 2);
            return;
        }
        if (degrees == 270) {
            hole[0] = ((width - height) / 2);
            hole[1] = (height / 2);
            return;
        }


        double radians = (float) (Math.toRadians(degrees));
        float tanValue = (float) Math.tan(radians);

        float x;
        float y;

        // Finds where a ray from the centre leaves the canvas. It exits through a side edge when
        // the slope is flatter than height/width, otherwise through the top or bottom. For
        // 1000x500 at 330 degrees, |tan| is about 0.577, which is above 0.5, so y is 250 and x is
        // about -433.
        if (Math.abs(tanValue) < ((float) height / (float) width)) {
            x = (width / 2) * ((degrees > 90 && degrees < 270) ? 1 : -1);
            y = x * tanValue;
        } else {
            y = (height / 2) * ((degrees >= 180) ? 1 : -1);
            x = y / tanValue;
        }

        // Rotates that edge point by the angle, then offsets it by a tile-height term that depends
        // on the angle within its quadrant.
        float fillX1 = (float) (x * Math.cos(radians) + y * Math.sin(radians));
        float fillY1 = (float) (-x * Math.sin(radians) + y * Math.cos(radians));

        double radians1 = (float) Math.toRadians(degrees % 90);
        double fillX2 = Math.cos(radians1) * tileHeight * Math.sin(radians1);
        double fillY2 = tileHeight * Math.cos(radians1) * Math.cos(radians1);

        x = (float) (fillX1 + fillX2);
        y = (float) (fillY1 + fillY2);

        // Converts from centre-based coordinates with y up to canvas pixels with y down.
        hole[0] = (int) (x + width / 2);
        hole[1] = (int) (height / 2 - y);
    }


    private static final class LineInfo {
        public final int end;
        public final int height;

        private LineInfo(int end, int height) {
            this.end = end;
            this.height = height;
        }
    }

    /**
     * Returns null for empty text, a null paint, or a non-positive computed size, so callers must
     * handle a null tile.
     */
    public static Bitmap createTile(String text, Paint paint, Paint strokePaint, int horizontalSpacing,
                                    int lineSpacing) {
        if (TextUtils.isEmpty(text) || paint == null) {
            return null;

        }

        final int textLength = text.length();
        final Rect bound = new Rect();

        // The height of "H" stands in for empty lines, which measure zero height.
        paint.getTextBounds("H", 0, 1, bound);
        int defaultLineHeight = bound.height();

        final int stroke = (strokePaint != null) ? (int) strokePaint.getStrokeWidth() : 0;
        final ArrayList<LineInfo> lines = new ArrayList<LineInfo>();
        int tileWidth = 0;
        int tileHeight = 0;

        // i marks the previous newline and starts at -1, so the first line begins at 0; a trailing
        // newline yields one more empty line of default height.
        for (int i = -1; i < textLength; ) {
            int e = text.indexOf('\n', i + 1);
            int end = (e >= 0) ? e : textLength;
            bound.top = bound.bottom = bound.left = bound.right = 0;
            paint.getTextBounds(text, i + 1, end, bound);
            final int w = bound.width() + stroke;
            if (w > tileWidth) {
                tileWidth = w;
            }
            int lineHeight = ((bound.height() > 0) ? bound.height() : defaultLineHeight) + stroke;
            tileHeight += lineHeight + DEFAULT_LINE_SPACING;
            lines.add(new LineInfo(end, lineHeight));

            i = end;
        }
        tileWidth += horizontalSpacing;
        // 最后一行之后不需要默认行距
        tileHeight -= DEFAULT_LINE_SPACING;
        tileHeight += lineSpacing;

        Bitmap bitmap = null;

        if (tileWidth > 0 && tileHeight > 0) {
            bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int y = 0;
            int start = 0;
            int len = lines.size();
            for (int i = 0; i < len; i++) {
                LineInfo info = lines.get(i);
                // The baseline sits at the running sum of line heights, so each line is drawn into
                // the space counted for it.
                y += info.height;
                canvas.drawText(text, start, info.end, 0, y, paint);
                if (strokePaint != null) {
                    canvas.drawText(text, start, info.end, 0, y, strokePaint);
                }
                start = info.end + 1;
                y += DEFAULT_LINE_SPACING;
            }
        }

        return bitmap;
    }

    public static void draw(View view, Canvas canvas, DrawConfig config) {


        // 文字与描边均透明时直接退出绘制
        if (config.getWatermarkConfig().textColor == 0 && config.getWatermarkConfig().borderColor == 0) {
            return;
        }
        Bitmap patten = (config != null) ? config.getTile() : null;
        if (patten == null) {
            return;
        }
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        // The diagonal bounds the rotated canvas; 1000x500 gives ceil(1118.03) = 1119.
        final int area = (int) Math.ceil(Math.sqrt(width * width + height * height));
        canvas.save();
        canvas.rotate(config.gradient, width / 2, height / 2);
        final int patternWidth = patten.getWidth();
        final int patternHeight = patten.getHeight();

        int[] pivots = new int[]{0, 0};
        computePivotLocation(width, height, -config.gradient, patternHeight, pivots);

        // For 1000x500, areaHeightExcess is (500-1119)/2 = -309 and bottom is 809, so rows span a
        // square centred on the canvas. top steps back from -309 so that a row boundary lands on
        // the pivot's y, modulo the tile height.
        final int areaHeightExcess = (height - area) / 2;
        final int top = areaHeightExcess - (patternHeight - (pivots[1] - areaHeightExcess) % patternHeight);
        final int bottom = height + (area - height) / 2;

        final int areaWidthExcess = (width - area) / 2;
        final int left = areaWidthExcess - (patternWidth - (pivots[0] - areaWidthExcess) % patternWidth);
        final int right = width + (area - width) / 2;

        // Tiles are drawn in rotated coordinates and cover the whole visible canvas at any angle.
        for (int y = top; y < bottom; y += patternHeight) {
            for (int x = left; x < right; x += patternWidth) {
                canvas.drawBitmap(patten, x, y, null);
            }
        }

        canvas.restore();
    }
}
