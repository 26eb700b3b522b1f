/*
 * Represents one breadcrumb step, a display name paired with a directory path, with a factory for
 * the external-storage root that carries a fixed label.
 */
package cn.telvobex.feep.media.files;

import android.os.Environment;
import android.text.TextUtils;

public class FileIndicator {

    private FileIndicator() { }

    public String name;

    public String path;

    public static FileIndicator create(String name, String path) {
        return new FileIndicator(name, path);
    }

    public static FileIndicator createRoot() {
        return new FileIndicator("设备存储", Environment.getExternalStoragePublicDirectory("").toString());
    }

    /**
     * Only the path is compared, so any indicator pointing at the storage root counts as root
     * whatever its name.
     */
    public boolean isRoot() {
        return TextUtils.equals(Environment.getExternalStoragePublicDirectory("").toString(), path);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileIndicator that = (FileIndicator) o;

        // Equality needs both name and path to match, and hashCode combines the same two fields.
        if (!name.equals(that.name)) return false;
        return path.equals(that.path);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + path.hashCode();
        return result;
    }

    private FileIndicator(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
