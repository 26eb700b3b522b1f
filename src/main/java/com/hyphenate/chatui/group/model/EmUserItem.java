/*
 * Wraps an IM user id. equals and hashCode use userId alone, so contains and remove treat two
 * items for one user as the same, and two null ids are equal.
 */
package com.hyphenate.chatui.group.model;

import android.text.TextUtils;

/** A member of an IM group, by IM user id; two items of one user are equal. */
public class EmUserItem {

    public String userId;

    public EmUserItem(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EmUserItem && TextUtils.equals(userId, ((EmUserItem) o).userId);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
