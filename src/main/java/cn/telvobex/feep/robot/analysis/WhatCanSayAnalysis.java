/*
 * Builds the groups of sayable sentences from three string arrays read side by side, so entry i of
 * each array makes group i.
 */
package cn.telvobex.feep.robot.analysis;

import android.content.Context;

import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.entity.WhatCanSayItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The things one can say, from the app's resources: a title, a module (-1: none) and sentences
 * (separated by "|") per group.
 */
public class WhatCanSayAnalysis {

    private final Context context;

    public WhatCanSayAnalysis(Context context) {
        this.context = context;
    }

    public List<WhatCanSayItem> analysis() {
        String[] titles = context.getResources().getStringArray(R.array.robot_say_titles);
        String[] modules = context.getResources().getStringArray(R.array.robot_say_modules);
        String[] sentences = context.getResources().getStringArray(R.array.robot_say_sentences);
        List<WhatCanSayItem> items = new ArrayList<>();
        // The titles array sets the count; the other two arrays need at least as many entries.
        for (int i = 0; i < titles.length; i++) {
            WhatCanSayItem item = new WhatCanSayItem();
            item.title = titles[i];
            // A module entry that is not an integer makes parseInt throw NumberFormatException.
            item.moduleId = Integer.parseInt(modules[i]);
            // split takes a regex, where a bare bar is alternation, so it is escaped to mean a
            // literal bar; "a|b|c" gives three sentences, trailing empty pieces are dropped, and
            // the resulting list is fixed-size.
            item.sentences = Arrays.asList(sentences[i].split("\\|"));
            items.add(item);
        }
        return items;
    }
}
