/*
 * A Drawable that paints a rounded square in one of five colours with up to two characters of a
 * name in white, used as an image placeholder. The colour comes from the seed's hash, so the same
 * seed always gets the same colour. Names containing Chinese characters keep their last two
 * characters; other names keep their first two. Text size and position are derived from the
 * smaller side of the bounds in draw.
 */
package cn.telvobex.feep.core.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LetterAvatarDrawable extends Drawable {

    private String seed;
    private Paint paint;
    private String text;
    private int color;
    private static final int[] colors = {0xff77c06c, 0xff9a89b9, 0xff5d97f6, 0xffff943c, 0xffa1887e};

    LetterAvatarDrawable(String seed, String text) {
        super();

        // text must not be null, because toUpperCase is called on it directly. ImageLoader builds
        // this only for non-empty names.
        this.text = abbreviate(text.toUpperCase());
        this.seed = seed;
        color = pickColor();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private int pickColor() {
        if (TextUtils.isEmpty(seed)) {
            return colors[0];
        }

        int index = 0;
        try {
            // A null or empty seed takes the first colour. Otherwise the colour is the hash modulo
            // 5: for example, "ab" hashes to 3105, and 3105 % 5 = 0 picks the first colour.
            index = Math.abs(seed.hashCode()) % colors.length;
        } catch (Exception ignored) {}

        return colors[index];
    }

    private boolean containsChinese(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        // A single character in this CJK ideograph range is enough for find() to return true.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    private String abbreviate(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        if (containsChinese(text) && text.length() > 2) {
            // Strings of one or two characters are kept whole. A three-character Chinese name
            // keeps its last two characters, and "JOHN" becomes "JO".
            text = text.substring(text.length() - 2, text.length());
        } else if (text.length() > 2) {
            text = text.substring(0, 2).toUpperCase();
        }
        return text;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // The square is drawn from the canvas origin with the smaller side as its edge and fixed
        // 8-pixel corner radii.
        int size = Math.min(bounds.width(), bounds.height());

        paint.setColor(color);
        RectF boundsRectF = new RectF(0, 0, size, size);
        canvas.drawRoundRect(boundsRectF, 8, 8, paint);

        paint.setColor(0xFFffffff);
        // At size 100, Latin text is 50 px tall and Chinese text about 31 px.
        paint.setTextSize(containsChinese(text) ? (size / 3.2244f) : (size / 2.0f));

        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        float x = size / 2.0f - textBounds.width() / 2.0f;
        // x centres the measured text horizontally. The baseline sits half the text height below
        // the centre, so the glyphs end up roughly vertically centred.
        float y = size / 2.0f + textBounds.height() / 2.0f;
        if (containsChinese(text)) {
            // Chinese glyphs are shifted up by 1.2dp, converted to pixels by DensityUtils.
            y -= DensityUtils.dp2px(1.2f);
        }
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels and
        // setAlpha can lower the paint's alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
