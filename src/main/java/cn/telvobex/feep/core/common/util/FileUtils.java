package cn.telvobex.feep.core.common.util;

import java.io.File;

public class FileUtils {

    /** Size in bytes of a file, or of everything under a folder; 0 when it does not exist. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFileSize(child);
        }
        return size;
    }

    /** Deletes a file, or a folder's contents; the folder itself goes too when deleteRoot is set. */
    public static void deleteFile(String path, boolean deleteRoot) {
        if (path == null) return;
        delete(new File(path), deleteRoot);
    }

    private static void delete(File file, boolean deleteSelf) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child, true);
        }
        if (deleteSelf || file.isFile()) file.delete();
    }
}
