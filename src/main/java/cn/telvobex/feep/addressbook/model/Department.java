/*
 * equals and hashCode both rest on deptId alone, so Department works as a hash key. Two
 * departments with different names or levels but the same id are one key. Two null ids are equal
 * and hash to 0. For example, a department that appears twice with id "12" counts once in a
 * HashSet.
 */
package cn.telvobex.feep.addressbook.model;

import android.text.TextUtils;

/**
 * A department of the address book. The root department has level 0 and fatherId "0"; each level
 * below adds one. Two departments are the same when their ids match.
 */
public class Department {

    public String deptId;
    public String name;
    public String fatherId;
    public int level;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Department)) return false;
        return TextUtils.equals(deptId, ((Department) o).deptId);
    }

    @Override
    public int hashCode() {
        return deptId == null ? 0 : deptId.hashCode();
    }
}
