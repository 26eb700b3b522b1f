package cn.telvobex.feep.core.common.util;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** Scales the bitmap to the given width, keeping its proportions. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width) {
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
