/*
 * Holds a single nullable LocationSaveItem in a final field, passed to the constructor and
 * returned as is by getItem.
 */
package cn.telvobex.feep.location.event;

import cn.telvobex.feep.location.bean.LocationSaveItem;

import org.jetbrains.annotations.Nullable;

public final class LocationItemWrapper {

    @Nullable
    private final LocationSaveItem item;

    public LocationItemWrapper(@Nullable LocationSaveItem item) {
        this.item = item;
    }

    @Nullable
    public final LocationSaveItem getItem() {
        return this.item;
    }
}
