/*
 * Holds the paints and the cached tile bitmap that the watermark drawing repeats across a view.
 * The constructor sets up a fill paint and an outline paint, then builds the first tile.
 * updateText rereads the "water_mark" config, refreshes the paints and rotation angle, and
 * rebuilds the tile only when the composed text changed. DrawUtils.draw reads getTile and gradient
 * to paint the tiles.
 */
package com.garsadex.sandbox.business.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.config.WatermarkConfig;
import com.garsadex.sdk.utils.SFLogN;

import java.util.Date;

public class DrawConfig {
    private static final String TAG = "DrawConfig";

    private static String sLastUser;
    final private Paint mTextPaint;
    final private Paint mBorderPaint;
    private String mLastText;
    private Bitmap mTile;
    private WatermarkConfig mMarkConfig;
    private Context mContext;


    /**
     * Rotation angle in degrees, copied from the config on each updateText; DrawUtils.draw rotates
     * the canvas by it.
     */
    public int gradient;

    public DrawConfig(Context context) {
        mContext = context;
        if (mContext == null) {
            throw new NullPointerException("DrawConfig constructor arg null pointer");
        }
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);

        // Both paints share the typeface so outline and fill glyphs line up.
        Typeface typeface = Typeface.create("Roboto", Typeface.NORMAL);
        if (typeface != null) {
            mTextPaint.setTypeface(typeface);
            mBorderPaint.setTypeface(typeface);
        }

        updateText();
    }

    private CharSequence formatTime() {
        Date now = new Date();
        return DateFormat.format("yy/MM/dd HH:mm", now);
    }

    public Bitmap getTile() {
        return mTile;
    }

    public WatermarkConfig getWatermarkConfig() {
        return (WatermarkConfig) ConfigManager.getConfig("water_mark");
    }

    public void updateText() {

        mMarkConfig = getWatermarkConfig();
        SFLogN.info(TAG, "MarkConfig : %s", mMarkConfig);

        mTextPaint.setColor(mMarkConfig.textColor);
        // The config text size is in points; applyDimension converts it to pixels for this
        // display, truncated to an int.
        int textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT,
                mMarkConfig.textSize, mContext.getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSizePx);
        // The border paint is configured only when borderSize is positive, matching the null
        // outline passed to createTile below.
        if (mMarkConfig.borderSize > 0) {
            mBorderPaint.setColor(mMarkConfig.borderColor);
            mBorderPaint.setStrokeWidth(mMarkConfig.borderSize);
            mBorderPaint.setTextSize(textSizePx);
        }

        gradient = mMarkConfig.gradient;
        StringBuilder sb = new StringBuilder();
        // Flag 0x2 prefixes the user name and flag 0x4 the current time. With both set, user U and
        // text T give "U <time> T", where the time has the form yy/MM/dd HH:mm.
        if ((mMarkConfig.flags & 0x2) != 0) {
            String user = mMarkConfig.userName;
            if (!TextUtils.isEmpty(user)) {
                sLastUser = user;
                sb.append(user);
                sb.append(" ");
            }
        }
        if ((mMarkConfig.flags & 0x4) != 0) {
            sb.append(formatTime()).append(" ");
        }
        sb.append(mMarkConfig.text);

        String text = sb.toString();
        // Unchanged text keeps the cached tile and returns before any bitmap is allocated.
        if (TextUtils.equals(mLastText, text)) {
            return;
        }
        mLastText = text;

        // The old tile is recycled only after the new one is assigned, so mTile never refers to a
        // recycled bitmap.
        Bitmap lastTile = mTile;

        // Without a border size the text gets no outline.
        mTile = DrawUtils.createTile(text, mTextPaint, mMarkConfig.borderSize > 0 ? mBorderPaint : null,
                mMarkConfig.horizontalSpacing, mMarkConfig.lineSpacing);

        if (lastTile != null) {
            lastTile.recycle();
        }
    }
}
