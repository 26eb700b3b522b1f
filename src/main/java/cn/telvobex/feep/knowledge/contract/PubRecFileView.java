package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.PubAndRecFile;

import java.util.List;

/**
 * Has separate calls to refresh, load more, and cancel publishing a list of PubAndRecFile.
 */
public interface PubRecFileView {
    void loadMoreData();

    void cancelPublish(List<PubAndRecFile> elementList);

    void refresh();
}
