/*
 * Static helpers that load drawable resources or URLs into ImageViews through Glide. Every load
 * method does nothing when the context is null or is a finishing Activity. The URL variants all
 * funnel into loadImage. It picks either a placeholder resource or a generated letter avatar,
 * normalises the URL, adds ImageTransformation and DATA disk caching, and starts the request with
 * an optional listener.
 */
package cn.telvobex.feep.core.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /**
     * Cancels any request Glide holds for this view and clears what it set there.
     */
    public static void clear2(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    public static void loadResource(Context context, ImageView imageView, int resId) {
        if (context == null || (context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }

        Glide.with(context)
                .load(resId)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(imageView);
    }

    public static void loadResourceWithError(Context context, ImageView imageView, int resId, int errorResId) {
        if (context == null || (context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }

        Glide.with(context)
                .load(resId)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(errorResId))
                .into(imageView);
    }

    /**
     * Passes no name and placeholder 0, so the request has neither a placeholder nor a letter
     * avatar.
     */
    public static void load2(Context context, ImageView imageView, String imageUrl) {
        loadAvatar(context, imageView, imageUrl, null, null);
    }

    public static void loadWithPlaceholder(Context context, ImageView imageView, String imageUrl, int placeholderResId) {
        loadImage(context, imageView, imageUrl, null, null, placeholderResId, null);
    }

    public static void loadWithListener(Context context, ImageView imageView, String imageUrl, int placeholderResId, RequestListener<Drawable> listener) {
        loadImage(context, imageView, imageUrl, null, null, placeholderResId, listener);
    }

    /**
     * With placeholder 0, a non-empty name produces a letter avatar whose colour is seeded by id.
     */
    public static void loadAvatar(Context context, ImageView imageView, String imageUrl, String id, String name) {
        loadImage(context, imageView, imageUrl, id, name, 0, null);
    }

    @SuppressLint("CheckResult")
    public static void loadImage(Context context, ImageView imageView, String imageUrl, String id, String name, int placeholderResId, RequestListener<Drawable> listener) {
        if (context == null || (context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }

        LetterAvatarDrawable letterAvatarDrawable = null;
        // A placeholder resource takes priority: the avatar is built only when none is given.
        if (!TextUtils.isEmpty(name) && placeholderResId == 0) {
            letterAvatarDrawable = new LetterAvatarDrawable(id, name);
        }

        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("/UserUploadFile/photo/photo.png")) {
            // URLs containing this path are treated as having no image. Glide then receives a null
            // model and fetches nothing, leaving the placeholder or error drawable in place.
            imageUrl = null;
        }

        if (imageUrl != null && imageUrl.contains("\\")) {
            // Backslashes become forward slashes, so a path such as img\a.png becomes img/a.png.
            imageUrl = imageUrl.replace("\\", "/");
        }

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
        // The calls below change this options object in place, and their returned values are
        // dropped, which is what the CheckResult suppression covers.
        BaseRequestOptions requestOptions = new RequestOptions();
        if (placeholderResId != 0) {
            requestOptions.placeholder(placeholderResId);
            // Using the same resource for errors means a failed load still shows the placeholder.
            requestOptions.error(placeholderResId);
        } else if (letterAvatarDrawable != null) {
            requestOptions.placeholder(letterAvatarDrawable);
        }
        // Being optional, the transformation is skipped instead of failing for resource types it
        // cannot handle.
        requestOptions.optionalTransform(new ImageTransformation(context));
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        requestBuilder.apply(requestOptions)
                .listener(listener)
                .into(imageView);
    }
}
