/*
 * Puts the signed-in user's name, repeated in slanted rows, over screens in two ways. attach adds
 * a tagged, full-size View to the activity's content frame with the drawable as its background,
 * and detach finds that View by its tag and removes it. applyWaterMark instead puts the drawable
 * into a container's overlay, covering only the target view's rectangle, and removeWaterMark
 * clears that overlay. The text is read from getWaterMarkText when each drawable is built, so a
 * change of user shows only after a new attach or apply.
 */
package cn.telvobex.feep.core.watermark;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.services.CircleTransformation;

/**
 * Lays the signed-in user's name, faint and slanted, across screens that show company data, so
 * that a screenshot tells who took it.
 */
public class WaterMarkManager {

    private static final String TAG = "core_watermark";
    /**
     * Built eagerly when the class loads; the manager keeps no per-call state, so one instance
     * serves every screen.
     */
    private static final WaterMarkManager INSTANCE = new WaterMarkManager();

    public static WaterMarkManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's name, or "" when nobody is signed in. */
    public String getWaterMarkText() {
        // A null user and a blank name both give the empty string, which the drawable treats as
        // nothing to draw.
        CircleTransformation user = FeepCore.getCircleTransformation();
        if (user == null || TextUtils.isEmpty(user.getUserName())) {
            return "";
        }
        return user.getUserName();
    }

    /** Covers the activity's whole content with the watermark. */
    public void attach(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The tag marks the cover, so a second attach on the same activity adds nothing, and a
        // cover built earlier keeps its old text.
        if (content.findViewWithTag(TAG) != null) {
            return;
        }
        View cover = new View(activity);
        cover.setTag(TAG);
        // The text is read once here; when it is empty the view is still added but its drawable
        // draws nothing.
        cover.setBackground(new WatermarkDrawable(getWaterMarkText()));
        // Added last, the cover is drawn above the content frame's other children.
        content.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void detach(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View cover = content.findViewWithTag(TAG);
        if (cover != null) {
            content.removeView(cover);
        }
    }

    /** Draws the watermark over the part of the container that the target view takes. */
    public void applyWaterMark(View container, View target) {
        Drawable watermark = new WatermarkDrawable(getWaterMarkText());
        // getLeft/getTop/getRight/getBottom are relative to the target's parent, so the rectangle
        // lines up only when the container is that parent or shares its origin.
        watermark.setBounds(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        // Clearing first keeps a single watermark in the overlay, and it also removes any other
        // drawable that was added there.
        container.getOverlay().clear();
        container.getOverlay().add(watermark);
    }

    public void removeWaterMark(View container) {
        // A null container is accepted here and does nothing.
        if (container != null) {
            container.getOverlay().clear();
        }
    }

    /** The text repeated in slanted rows over its bounds. */
    static class WatermarkDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WatermarkDrawable(String text) {
            this.text = text;
            paint.setColor(Color.parseColor("#1A000000"));
            // Paint text size is in pixels, so the text is the same pixel size on every screen
            // density.
            paint.setTextSize(40);
        }

        @Override
        public void draw(Canvas canvas) {
            // Empty text leaves the bounds bare.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            android.graphics.Rect bounds = getBounds();
            // save and restore wrap the clip and the rotation, so the canvas goes back unchanged
            // to whatever draws next.
            canvas.save();
            canvas.clipRect(bounds);
            // Rotating by -20 degrees about the centre slants every row, and the clip set just
            // before keeps the text inside the unrotated bounds.
            canvas.rotate(-20, bounds.exactCenterX(), bounds.exactCenterY());
            // Copies in a row are spaced by the measured text width plus 120 px, and rows are 160
            // px apart.
            float stepX = paint.measureText(text) + 120;
            float stepY = 160;
            // Rows cover the rotated bounds' diagonal, so no corner stays bare.
            int reach = (int) Math.hypot(bounds.width(), bounds.height());
            // Worked case: for 1080x1920 bounds reach is about 2202, so y runs from centerY-2202
            // to centerY+2202, about 28 rows; with text 200 px wide the step is 320, about 14
            // copies per row.
            for (float y = bounds.centerY() - reach; y < bounds.centerY() + reach; y += stepY) {
                for (float x = bounds.centerX() - reach; x < bounds.centerX() + reach; x += stepX) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            // Paint.setAlpha replaces the alpha of the paint's colour, so it overrides the
            // transparency set in the constructor.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the text is partly transparent and the rest of the bounds is
            // left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
