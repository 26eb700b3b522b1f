/*
 * Orders contacts by the first character of their pinyin, then the first character of their name,
 * then their deptGrade string, then sortNo, moving to the next key only when the earlier ones are
 * equal.
 */
package cn.telvobex.feep.addressbook;

import android.text.TextUtils;

import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.Comparator;

class ContactComparator implements Comparator<UserInfo2> {

    final MineAttentionActivity activity;

    ContactComparator(MineAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(UserInfo2 o1, UserInfo2 o2) {
        // Both pinyin and name must be non-null and non-empty, since substring(0, 1) throws
        // otherwise; for example "li" sorts before "zhang" because 'l' < 'z'.
        String sortLetters1 = o1.pinyin.substring(0, 1);
        String sortLetters2 = o2.pinyin.substring(0, 1);

        // 如果不是同一个分组用分组字母比较大小
        if (!TextUtils.equals(sortLetters1, sortLetters2)) {
            return sortLetters1.compareTo(sortLetters2);
        }

        String sortUserName1 = o1.name.substring(0, 1);
        String sortUserName2 = o2.name.substring(0, 1);

        if (!TextUtils.equals(sortUserName1, sortUserName2)) {
            return sortUserName1.compareTo(sortUserName2);
        }


        String deptPath1 = o1.deptGrade;
        String deptPath2 = o2.deptGrade;

        // TextUtils.equals treats two null grades as equal, so only then does the comparison fall
        // through to sortNo.
        if (!TextUtils.equals(deptPath1, deptPath2)) {
            return deptPath1.compareTo(deptPath2);
        }
        return o1.sortNo.compareTo(o2.sortNo);
    }

}
