/*
 * Keeps a nullable LocationSaveItem in a non-final field; the constructor sets it and getItem
 * returns its current value.
 */
package cn.telvobex.feep.location.event;

import cn.telvobex.feep.location.bean.LocationSaveItem;

import org.jetbrains.annotations.Nullable;

public final class MutableLocationItemHolder {

    @Nullable
    private LocationSaveItem item;

    public MutableLocationItemHolder(@Nullable LocationSaveItem item) {
        this.item = item;
    }

    @Nullable
    public final LocationSaveItem getItem() {
        return this.item;
    }
}
