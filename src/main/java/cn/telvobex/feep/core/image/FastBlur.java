/*
 * Reads the pixels into an array, blurs them along rows into a buffer, then along columns back
 * into the array, twice. The result is written back into the bitmap. boxBlur keeps a running sum
 * per channel, so each output pixel costs one add and one drop whatever the radius.
 */
package cn.telvobex.feep.core.image;

import android.graphics.Bitmap;

/**
 * Blur in plain Java for when RenderScript is not available: two passes of a box blur each way,
 * which comes close to a Gaussian.
 */
public class FastBlur {

    /** Blurs the bitmap itself when canReuseInBitmap is set, otherwise a mutable copy. */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The flag alone is not enough: an immutable source is always copied to a mutable
        // ARGB_8888 bitmap.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the bitmap, possibly the copy, unchanged.
        if (radius < 1) return bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, width, height, radius, 1, width);
            // This call swaps width and height and the two steps, so the same routine walks
            // columns instead of rows.
            boxBlur(buffer, pixels, height, width, radius, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction: lines of length
     * `length` start every `lineStep` and go `step` per pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Positions outside the line are clamped to the edge pixel. For red values 30, 60, 90
            // with radius 1, the sum starts at 30+30+60=120, giving 40. Adding 90 and dropping 30
            // gives 180, so 60. The next step gives 240, so 80.
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel's average.
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int add = in[start + clamp(i + radius + 1, length) * step];
                int drop = in[start + clamp(i - radius, length) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    /**
     * Repeats the edge pixel for any position outside 0..length-1.
     */
    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
