/*
 * Extends the contact list with lookups for a letter bar and surname jumps. buildLetterIndex walks
 * the pinyin-sorted list once and fills three maps. The getters only read those maps, so the index
 * must be rebuilt whenever the shown list changes, or the positions point at the wrong rows.
 * LinkedHashMap keeps first-seen order, so letters and surnames come out in list order.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A contact list sorted by pinyin with a letter index: where each pinyin letter and each surname
 * (first character of a name) starts, and the surnames under each letter.
 */
public abstract class ContactAdapter extends BaseContactAdapter {

    /**
     * Lower-case first pinyin character mapped to the first row that has it.
     */
    private final Map<Character, Integer> letterPositions = new LinkedHashMap<>();
    /**
     * Letter mapped to the surnames first met under it, in list order.
     */
    private final Map<Character, List<String>> letterSurnames = new LinkedHashMap<>();
    /**
     * First character of a name mapped to the first row whose name starts with it.
     */
    private final Map<Character, Integer> surnamePositions = new LinkedHashMap<>();

    public ContactAdapter(Context context) {
        super(context);
    }

    /** Indexes the list shown (it must be sorted by pinyin); null clears the index. */
    public void buildLetterIndex(List<UserInfo2> contacts) {
        letterPositions.clear();
        letterSurnames.clear();
        surnamePositions.clear();
        if (contacts == null) return;
        for (int i = 0; i < contacts.size(); i++) {
            UserInfo2 contact = contacts.get(i);
            // Skipped entries still count toward i, so stored positions stay row indexes of the
            // full list.
            if (TextUtils.isEmpty(contact.pinyin) || TextUtils.isEmpty(contact.name)) continue;
            char letter = contact.pinyin.toLowerCase(Locale.ROOT).charAt(0);
            char surname = contact.name.charAt(0);
            if (!letterPositions.containsKey(letter)) {
                letterPositions.put(letter, i);
                letterSurnames.put(letter, new ArrayList<>());
            }
            // A surname is recorded once, under the letter of the row where it first appears. For
            // example, rows 张三 "zhangsan", 张五 "zhangwu" and 赵四 "zhaosi" give 'z'→0, 张→0, 赵→2, and
            // 'z' surnames [张, 赵].
            if (!surnamePositions.containsKey(surname)) {
                surnamePositions.put(surname, i);
                letterSurnames.get(letter).add(String.valueOf(surname));
            }
        }
    }

    /** The indexed letters in upper case, in list order. */
    public List<String> getLetters() {
        List<String> letters = new ArrayList<>();
        // Upper-cased only for display; getPositionForLetter still expects the lower-case key.
        for (Character letter : letterPositions.keySet()) letters.add(String.valueOf(Character.toUpperCase(letter)));
        return letters;
    }

    /** The first row under the lower-case letter, or -1. */
    public int getPositionForLetter(Character letter) {
        Integer position = letterPositions.get(letter);
        return position == null ? -1 : position;
    }

    public List<String> getSurnamesForLetter(Character letter) {
        List<String> surnames = letterSurnames.get(letter);
        // An unknown letter gets a fresh empty list. A known letter returns the index's own list,
        // so changing it changes the index.
        return surnames == null ? new ArrayList<>() : surnames;
    }

    /** The first row whose name starts with the surname, or -1. */
    public int getPositionForSurname(Character surname) {
        Integer position = surnamePositions.get(surname);
        return position == null ? -1 : position;
    }
}
