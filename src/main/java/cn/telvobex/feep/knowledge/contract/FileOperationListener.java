package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.FileDetail;

/**
 * Only isFileEditable returns an answer; the other calls just notify.
 */
public interface FileOperationListener {
    void onFileOpened(FileDetail fileDetail);

    boolean isFileEditable(FileDetail detail);

    void onFileError(String filePath);
}
