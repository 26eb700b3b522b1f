/*
 * Paints one watermark drawable over a RecyclerView after its rows are drawn, sized each frame to
 * the list's own width and height.
 */
package cn.telvobex.feep.core.watermark;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/** Draws the watermark text over a list, staying in place while the rows scroll. */
public class WMAddressDecoration extends RecyclerView.ItemDecoration {

    private final WaterMarkManager.WatermarkDrawable watermark;

    public WMAddressDecoration(String text) {
        watermark = new WaterMarkManager.WatermarkDrawable(text);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Bounds are reset on every draw, so the watermark follows size changes and ignores the
        // scroll offset of the rows.
        watermark.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        watermark.draw(canvas);
    }
}
