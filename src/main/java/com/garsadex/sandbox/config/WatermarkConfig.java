/*
 * Holds the watermark settings as public int and string fields plus a bit set of show flags, and
 * moves them through an Android Bundle with toBundle and fromBundle. addFlag and clearFlag accept
 * only the three single-bit flags, so combined masks are rejected. setEnabled keeps the base
 * config enabled and instead hides or restores the watermark by swapping colors, restoring from
 * preTextColor and preBorderColor. equals compares exactly the fields that toBundle writes.
 */
package com.garsadex.sandbox.config;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.garsadex.sdk.utils.SFLogN;

public class WatermarkConfig extends Config {

    private static final String TAG = "WatermarkConfig";

    /**
     * Single bits that combine with OR: 0x1 | 0x4 = 0x5 shows the mark with a timestamp.
     */
    public static final int FLAG_SHOW_MARK = 0x1;
    public static final int FLAG_SHOW_USERNAME = 0x2;
    public static final int FLAG_SHOW_TIMESTAMP = 0x4;
    // 水印
    private static final String KEY_FLAGS = "flags";
    private static final String KEY_TEXT = "text";
    // 文本颜色
    private static final String KEY_TEXT_COLOR = "textColor";
    // 文本大小
    private static final String KEY_TEXT_SIZE = "textSize";
    // 描边颜色
    private static final String KEY_BORDER_COLOR = "borderColor";

    private static final String KEY_GRADIENT = "gradient";
    private static final String KEY_BORDER_SIZE = "borderSize";
    // 间隔
    private static final String KEY_HORIZONTAL_SPACING = "horizontalSpacing";
    private static final String KEY_LINE_SPACING = "lineSpacing";

    /**
     * A new instance shows the mark; a config built by fromBundle instead gets 0 when the key is
     * absent.
     */
    public int flags = FLAG_SHOW_MARK;
    public int textColor;
    /**
     * Saved colors that setEnabled(true) copies back; nothing in this class assigns them, so they
     * stay 0 unless a caller sets them.
     */
    public int preTextColor;
    public int textSize;
    public int borderColor;
    public int preBorderColor;
    public int borderSize;
    public int gradient;
    public int horizontalSpacing;
    public int lineSpacing;

    public String text;
    /**
     * Neither bundled nor compared in equals, so it is lost on a toBundle and fromBundle round
     * trip.
     */
    public String userName;

    public void addFlag(int flag) {
        // Only exactly one known bit is accepted: addFlag(0x3) is logged and ignored, so combine
        // flags with separate calls.
        if (flag != FLAG_SHOW_MARK && flag != FLAG_SHOW_USERNAME
                && flag != FLAG_SHOW_TIMESTAMP) {
            SFLogN.warn(TAG, "addFlag water mark flag invalid");
            return;
        }
        flags |= flag;
    }

    public void clearFlag(int flag) {
        if (flag != FLAG_SHOW_MARK && flag != FLAG_SHOW_USERNAME
                && flag != FLAG_SHOW_TIMESTAMP) {
            SFLogN.warn(TAG, "clearFlag water mark flag invalid");
            return;
        }
        // On flags 0x7, clearFlag(0x1) leaves 0x6, which makes shouldShow false.
        flags &= ~flag;
    }

    public boolean shouldShow() {
        return (flags & FLAG_SHOW_MARK) != 0;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // userName, the saved colors and the base Config state are not written.
        bundle.putInt(KEY_FLAGS, flags);
        bundle.putString(KEY_TEXT, text);
        bundle.putInt(KEY_TEXT_COLOR, textColor);
        bundle.putInt(KEY_TEXT_SIZE, textSize);
        bundle.putInt(KEY_BORDER_COLOR, borderColor);
        bundle.putInt(KEY_BORDER_SIZE, borderSize);
        bundle.putInt(KEY_GRADIENT, gradient);
        bundle.putInt(KEY_HORIZONTAL_SPACING, horizontalSpacing);
        bundle.putInt(KEY_LINE_SPACING, lineSpacing);
        return bundle;
    }

    public static WatermarkConfig fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // Built with the implicit no-argument constructor, so the base mEnabled stays false.
        WatermarkConfig config = new WatermarkConfig();
        // Missing keys fall back to flags 0, empty text, gray text, transparent border and 0 for
        // the other ints, so a bundle without flags yields a hidden mark.
        config.flags = bundle.getInt(KEY_FLAGS, 0);
        config.text = bundle.getString(KEY_TEXT, "");
        config.textColor = bundle.getInt(KEY_TEXT_COLOR, Color.GRAY);
        config.textSize = bundle.getInt(KEY_TEXT_SIZE);
        config.borderColor = bundle.getInt(KEY_BORDER_COLOR, Color.TRANSPARENT);
        config.borderSize = bundle.getInt(KEY_BORDER_SIZE);
        config.gradient = bundle.getInt(KEY_GRADIENT);
        config.horizontalSpacing = bundle.getInt(KEY_HORIZONTAL_SPACING);
        config.lineSpacing = bundle.getInt(KEY_LINE_SPACING);

        return config;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Always passes true, so isEnabled stays true after setEnabled(false); disabling only
        // hides the colors.
        super.setEnabled(true);
        if (!enabled) {
            // Color.TRANSPARENT is 0, making text and border invisible while every other field
            // stays as it was.
            textColor = Color.TRANSPARENT;
            borderColor = Color.TRANSPARENT;
        } else {
            // If the saved colors were never set this restores 0, which looks the same as
            // disabled.
            textColor = preTextColor;
            borderColor = preBorderColor;
        }
    }

    @Override
    public String toString() {
        // Colors print in hex: Color.GRAY shows as ff888888.
        return super.toString() + "  {flags=" + flags + ", text=" + text
                + ", textColor=" + Integer.toHexString(textColor)
                + ", textSize=" + textSize + ", borderColor="
                + Integer.toHexString(borderColor) + ", borderSize="
                + borderSize + ", gradient=" + gradient
                + ", horizontalSpacing=" + horizontalSpacing
                + ", lineSpacing=" + lineSpacing
                + ", userName:" + userName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WatermarkConfig)) {
            return false;
        }
        WatermarkConfig config = (WatermarkConfig) o;
        // TextUtils.equals treats two null texts as equal.
        return flags == config.flags
                && TextUtils.equals(text, config.text)
                && textColor == config.textColor
                && textSize == config.textSize
                && borderColor == config.borderColor
                && borderSize == config.borderSize
                && gradient == config.gradient
                && horizontalSpacing == config.horizontalSpacing
                && lineSpacing == config.lineSpacing;
    }
}
