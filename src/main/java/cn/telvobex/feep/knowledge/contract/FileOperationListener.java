package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.FileDetail;

/**
 * Only isDownloaded returns an answer; openFile and loadDetail report back through the view.
 */
public interface FileOperationListener {
    void openFile(FileDetail fileDetail);

    boolean isDownloaded(FileDetail detail);

    void loadDetail(String fileId);
}
