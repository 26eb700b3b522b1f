/*
 * Groups the images of one media bucket, keeping them in insertion order with no equal ImageItem
 * stored twice; two folders compare equal by bucket name alone, whatever their bucket ids.
 */
package cn.telvobex.feep.media.images.bean;

import java.util.ArrayList;
import java.util.List;

public class ImageFolder {

    public String bucketId, bucketName;

    private List<ImageItem> images;

    public ImageFolder() {
        images = new ArrayList<>();
    }

    public ImageFolder(String id, String name) {
        this.bucketId = id;
        this.bucketName = name;
        images = new ArrayList<>();
    }

    public void addImage(ImageItem photo) {
        if (!images.contains(photo))
            images.add(photo);
    }

    /**
     * Index 0 is the first image added, and the loader adds images newest first, so the cover is
     * the newest image; an empty folder gives null.
     */
    public String getCoverPath() {
        return images == null || images.size() == 0 ? null : images.get(0).path;
    }

    public int getImageCount() {
        return images == null ? 0 : images.size();
    }

    public List<ImageItem> getImages() {
        return images;
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageFolder that = (ImageFolder) o;

        return bucketName.equals(that.bucketName);
    }

    @Override
    public int hashCode() {
        return bucketName.hashCode();
    }

}
