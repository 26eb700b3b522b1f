package cn.telvobex.feep.core.data.model;

import android.text.TextUtils;

/** A contact of the address book. Two entries are the same contact when their user ids match. */
public class UserInfo2 {

    public String userId;
    public String name;
    public String pinyin;
    public String deptId;
    public String deptName;
    /** Path of the department in the tree; contacts of one name sort by it. */
    public String deptGrade;
    public String position;
    /** Avatar path, relative to the server address. */
    public String imageHref;
    public String sortNo;

    /** The first letter of the pinyin: the section the contact is listed under. */
    public String getSortPinYin() {
        return TextUtils.isEmpty(pinyin) ? "" : pinyin.substring(0, 1);
    }

    /** The first character of the name. */
    public String getSortName() {
        return TextUtils.isEmpty(name) ? "" : name.substring(0, 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserInfo2)) return false;
        return TextUtils.equals(userId, ((UserInfo2) o).userId);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
