/*
 * Holds one album in the picture picker: its bucket id, display name, cover picture path and
 * picture count.
 */
package cn.telvobex.feep.media.images.bean;

/** One album of the picture picker: its bucket, name, newest picture and picture count. */
public class FolderSummary {

    /**
     * ImageSelectionActivity reads the id "-1" as the all-pictures entry rather than a real album.
     */
    public String id;
    public String name;
    public String coverPath;
    public int imageCount;

    public FolderSummary(String id, String name, String coverPath, int imageCount) {
        this.id = id;
        this.name = name;
        this.coverPath = coverPath;
        this.imageCount = imageCount;
    }
}
