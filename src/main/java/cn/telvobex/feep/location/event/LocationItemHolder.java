/*
 * Immutable wrapper around one LocationSaveItem that may be null; the constructor sets it and
 * getItem returns it unchanged.
 */
package cn.telvobex.feep.location.event;

import cn.telvobex.feep.location.bean.LocationSaveItem;

import org.jetbrains.annotations.Nullable;

public final class LocationItemHolder {

    @Nullable
    private final LocationSaveItem item;

    public LocationItemHolder(@Nullable LocationSaveItem item) {
        this.item = item;
    }

    @Nullable
    public final LocationSaveItem getItem() {
        return this.item;
    }
}
