/*
 * Holds one image's media-store fields plus a selection flag. Equality and hashing use id, display
 * name, path, size and date added but not the flag, so marking an item selected never changes
 * whether list lookups find it.
 */
package cn.telvobex.feep.media.images.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String id, displayName, path;

    public long size, dateAdded;

    private boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ImageItem() {
    }

    public ImageItem(String id, String displayName, String path, long size, long dateAdded) {
        this.id = id;
        this.displayName = displayName;
        this.path = path;
        this.size = size;
        this.dateAdded = dateAdded;
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageItem imageItem = (ImageItem) o;

        if (size != imageItem.size) return false;
        if (dateAdded != imageItem.dateAdded) return false;
        if (!id.equals(imageItem.id)) return false;
        if (!displayName.equals(imageItem.displayName)) return false;
        return path.equals(imageItem.path);

    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + displayName.hashCode();
        result = 31 * result + path.hashCode();
        // Folds the 64-bit size into 32 bits by XORing its high half into its low half, the same
        // way Long.hashCode does; dateAdded on the next line is folded the same way.
        result = 31 * result + (int) (size ^ (size >>> 32));
        result = 31 * result + (int) (dateAdded ^ (dateAdded >>> 32));
        return result;
    }
}
