/*
 * Detects and decodes HTML character entities in plain text.
 */
package cn.telvobex.android.library.utility;

import android.text.Html;

import java.util.regex.Pattern;

/** Server texts may carry HTML character entities such as "&amp;" or "&#8220;". */
public class StringUtils {

    /**
     * Matches the decimal, hex and named entity forms, each ending in a semicolon.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#\\d+|#x[0-9a-fA-F]+|[a-zA-Z]+);");

    public static boolean needsConversion(String text) {
        return text != null && ENTITY.matcher(text).find();
    }

    /** Replaces the entities by the characters they stand for. */
    public static String convert(String text) {
        // Escaping '<' first keeps any tags as literal characters, so only entities are decoded.
        // text must not be null; needsConversion is the null-tolerant check.
        return Html.fromHtml(text.replace("<", "&lt;"), Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
