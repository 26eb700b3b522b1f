/*
 * Converts string values from a parsed policy into numbers: an integer parse with a fallback, and
 * a color plus an opacity percentage into a packed ARGB int.
 */
package com.garsadex.sandbox.common.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 存放策略解析中，需要转换的方法
 */
public class ParserConvertUtils {

    /**
     * opacity is a percentage of transparency. A value of 0 or unparsable text keeps the color
     * fully opaque, and 100 or more returns 0. Example: opacity "40" with color "FF0000" gives
     * alpha 255 - 102 = 153, so the result is 0x99FF0000.
     */
    public static int convertOpacityColorToArgb(String opacity, String color) {
        int argb;
        int opaVal = parseInt(opacity, 0);
        if (opaVal >= 100) {
            return 0;
        }
        if (opaVal < 0) {
            opaVal = 0;
        }

        int colorAlpha = 255 - (255 * opaVal / 100);
        if (TextUtils.isEmpty(color)) {
            argb = Color.BLACK;
        } else {
            try {
                // color is expected without the leading '#'; an empty or unparsable value falls
                // back to black with the same alpha.
                argb = Color.parseColor("#" + color);
            } catch (Exception e) {
                argb = Color.BLACK;
            }
        }

        return Color.argb(colorAlpha, Color.red(argb), Color.green(argb), Color.blue(argb));
    }

    /**
     * Null, empty or non-numeric text returns defVal.
     */
    public static int parseInt(String value, int defVal) {
        if (TextUtils.isEmpty(value)) {
            return defVal;
        } else {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return defVal;
            }
        }
    }
}
