/*
 * Callback receiving the file items loaded for one directory.
 */
package cn.telvobex.feep.media.files;

import java.util.List;

public interface FileListListener {

    void onFilesLoaded(List<FileItem> files);

}
