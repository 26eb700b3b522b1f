package cn.telvobex.feep.core.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each message category a background colour, in order of first appearance, so a category
 * keeps its colour while a list is shown. clear() starts over.
 */
public class CategoryColorUtils {

    private static final int[] BACKGROUNDS = {
            android.R.color.holo_blue_dark, android.R.color.holo_orange_dark, android.R.color.holo_green_dark,
            android.R.color.holo_purple, android.R.color.holo_red_dark};

    private static final Map<String, Integer> assigned = new HashMap<>();

    public static synchronized int getCategoryBackground(String category) {
        Integer resId = assigned.get(category);
        if (resId == null) {
            resId = BACKGROUNDS[assigned.size() % BACKGROUNDS.length];
            assigned.put(category, resId);
        }
        return resId;
    }

    public static synchronized void clear() {
        assigned.clear();
    }
}
