/*
 * A lazily created singleton that transliterates text to pinyin through one ICU Transliterator.
 */
package cn.telvobex.feep.location.helper;

import android.icu.text.Transliterator;

/** Writes Chinese characters in pinyin without tone marks, e.g. "张三" to "zhang san". */
public class PinyinConverter {

    private static PinyinConverter instance;

    /**
     * Han-Latin writes the pinyin, then Latin-ASCII strips the tone marks.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized PinyinConverter getInstance() {
        if (instance == null) instance = new PinyinConverter();
        return instance;
    }

    public String toPinyin(String text) {
        // A null input gives an empty string.
        return text == null ? "" : transliterator.transliterate(text);
    }
}
