/*
 * Describes one directory entry by name, path and icon resource, choosing the icon from the file's
 * extension.
 */
package cn.telvobex.feep.media.files;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.common.FileIconResolver;

import java.io.File;

public class FileItem {

    public String name;

    public String path;

    public int icon;

    public static FileItem fromFile(File file) {
        FileItem item = new FileItem();
        item.name = file.getName();
        item.path = file.getPath();
        if(file.isDirectory()) {
            item.icon = R.mipmap.ms_icon_thumbnail_dir;
            return item;
        }
        // The extension is the text after the last dot in the full path. For example
        // "/sdcard/report.pdf" yields "pdf" for the icon lookup, and a path with no dot gets the
        // unknown icon.
        if(item.path.lastIndexOf(".") == -1) {
            item.icon = R.mipmap.ms_icon_thumbnail_unknow;
            return item;
        }

        int index = item.path.lastIndexOf(".");
        item.icon = FileIconResolver.getIconResource(item.path.substring(index + 1, item.path.length()));
        return item;
    }

    /**
     * Directory status is not stored; it is inferred from whether the directory icon was assigned.
     */
    public boolean isDirectory() {
        return icon == R.mipmap.ms_icon_thumbnail_dir;
    }

    /**
     * Items are equal by path alone, so items built separately for the same file match in contains
     * and remove.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileItem fileItem = (FileItem) o;

        return path.equals(fileItem.path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
