/*
 * Decides whether a file name or path is a picture by lower-casing the text after its last dot and
 * looking it up in a fixed list of extensions.
 */
package cn.telvobex.feep.knowledge.util;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileTypeChecker {

    private static final List<String> PICTURES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    /** A file name or path of a picture, judged by its extension. */
    public static boolean isPicture(String name) {
        if (TextUtils.isEmpty(name) || name.lastIndexOf('.') < 0) return false;
        // Only the text after the last dot counts. "a/B.JPG" gives "jpg" and true, "x.tar.gz"
        // gives "gz", "dir.png/file" gives "png/file" and false, and a trailing dot gives "" and
        // false.
        return PICTURES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }
}
