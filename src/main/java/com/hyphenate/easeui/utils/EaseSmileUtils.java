/*
 * Maps each smiley code to a drawable and lays an ImageSpan over every place a code occurs in a
 * Spannable; the characters themselves stay unchanged. getSmallSmiledText wraps a plain string for
 * use in list rows.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import cn.telvobex.feep.core.common.util.DensityUtils;

import com.hyphenate.chatui.R;

import java.util.LinkedHashMap;
import java.util.Map;

/** Shows the smiley codes typed in chat text (e.g. "[):]") as their pictures. */
public class EaseSmileUtils {

    /**
     * A LinkedHashMap keeps the codes in insertion order, so they are searched in the order they
     * are listed.
     */
    private static final Map<String, Integer> SMILES = new LinkedHashMap<>();

    static {
        SMILES.put("[):]", R.drawable.ee_smile);
        SMILES.put("[:D]", R.drawable.ee_laugh);
        SMILES.put("[;)]", R.drawable.ee_wink);
        SMILES.put("[:(]", R.drawable.ee_sad);
    }

    /** Puts a picture over each smiley code of the text; small pictures fit a line of list text. */
    public static void addSmiles(Context context, Spannable spannable, boolean small) {
        String text = spannable.toString();
        // 16 dp for list text and 20 dp otherwise, converted to pixels for this screen.
        int size = DensityUtils.dp2px(small ? 16 : 20);
        for (Map.Entry<String, Integer> smile : SMILES.entrySet()) {
            // Each search resumes after the end of the previous match, so matches never overlap:
            // in "[:D][:D]" the code is found at 0 and at 4.
            for (int at = text.indexOf(smile.getKey()); at >= 0; at = text.indexOf(smile.getKey(), at + smile.getKey().length())) {
                // A new drawable is taken for each match, so every span keeps its own bounds.
                Drawable picture = ContextCompat.getDrawable(context, smile.getValue());
                picture.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(picture), at, at + smile.getKey().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public static Spannable getSmallSmiledText(Context context, String text) {
        Spannable spannable = new SpannableString(text);
        addSmiles(context, spannable, true);
        return spannable;
    }
}
