package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.PubAndRecFile;

import java.util.List;

/**
 * Has separate calls to load files, load more, and show a list of PubAndRecFile.
 */
public interface PubRecFileView {
    void loadMoreData();

    void showPubRecFiles(List<PubAndRecFile> elementList);

    void loadFiles();
}
