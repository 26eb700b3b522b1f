/*
 * A Glide transformation that center-crops to the requested size and then rounds the corners,
 * reusing bitmaps from Glide's pool. All instances compare equal and share one cache key, so Glide
 * treats them as the same transformation.
 */
package cn.telvobex.feep.core.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a loaded image to fill its view and rounds the corners by 8 px, matching the letter
 * avatar shown while it loads.
 */
public class ImageTransformation implements Transformation<Bitmap> {

    private static final String ID = "cn.telvobex.feep.core.image.ImageTransformation";
    private static final int CORNER_RADIUS = 8;
    private final BitmapPool bitmapPool;

    public ImageTransformation(Context context) {
        bitmapPool = Glide.get(context).getBitmapPool();
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // A requested size of zero or less, such as Glide's original-size marker, falls back to
        // the source's own size.
        int width = outWidth > 0 ? outWidth : source.getWidth();
        int height = outHeight > 0 ? outHeight : source.getHeight();
        Bitmap cropped = TransformationUtils.centerCrop(bitmapPool, source, width, height);
        Bitmap rounded = TransformationUtils.roundedCorners(bitmapPool, cropped, CORNER_RADIUS);
        // The cropped bitmap is an intermediate only when it is neither the source nor the result,
        // and only then does it go back to the pool.
        if (cropped != source && cropped != rounded) bitmapPool.put(cropped);
        // When neither step made a new bitmap, the incoming resource is returned as it is.
        return rounded == source ? resource : BitmapResource.obtain(rounded, bitmapPool);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID's UTF-8 bytes are the whole key, so changing what transform does without changing
        // ID lets old disk-cached results be reused.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
