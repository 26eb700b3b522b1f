/*
 * A Glide bitmap transformation that blurs an image. It first draws the source scaled down by
 * sampleSize onto a pooled or new ARGB_8888 bitmap that has been filled with a solid colour. It
 * then blurs that bitmap with RenderScriptBlur on API 17 and above, falling back to FastBlur when
 * RenderScript throws or on older APIs. The result is wrapped so it returns to Glide's bitmap
 * pool.
 */
package cn.telvobex.feep.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class BlurTransformation implements Transformation<Bitmap> {
    private int radius, sampleSize;
    private Context context;
    private BitmapPool bitmapPool;

    /**
     * The bitmap pool comes from the Glide singleton for this context. sampleSize must be at least
     * 1, because transform divides by it.
     */
    public BlurTransformation(Context context, int radius, int sampleSize) {
        this.context = context;
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.sampleSize = sampleSize;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // Integer division truncates: a 1000x750 source with sampleSize 4 gives a 250x187 target.
        int scaledWidth = width / sampleSize;
        int scaledHeight = height / sampleSize;
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // A reused pooled bitmap can hold old pixels. An opaque "#RRGGBB" fill covers all of them,
        // and it also shows through any transparent parts of the source.
        canvas.drawColor(Color.parseColor("#00E5EE"));
        // Scaling the canvas lets the full-size source be drawn at (0,0) and land exactly in the
        // smaller bitmap. FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // The return value is not assigned here, so the same bitmap object goes on to be
                // wrapped. FastBlur's result, by contrast, replaces it.
                RenderScriptBlur.blur(this.context, bitmap, radius);
            } catch (RSRuntimeException e) {
                bitmap = FastBlur.blur(bitmap, radius, true);
            }
        } else {
            bitmap = FastBlur.blur(bitmap, radius, true);
        }
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // do nothing
    }
}
