/*
 * Lists published files page by page for a type, or runs a keyword search, and tracks pageIndex
 * against totalPages to decide whether the view may pull up for more. refresh loads page 1 through
 * the shared pageCallback, while loadMoreData requests the next page with its own callback.
 * cancelPublish collects the selected items, asks for confirmation, and sends their publish ids to
 * the repository, with CancelPublishCallback reporting the result.
 */
package cn.telvobex.feep.knowledge.attachment;

import android.text.TextUtils;

import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.ConfirmListView;
import cn.telvobex.feep.knowledge.contract.ItemSelectionCallback;
import cn.telvobex.feep.knowledge.contract.PubRecFileView;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;
import cn.telvobex.feep.knowledge.repository.PublishRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发布文件列表
 */
public class PublishedListPresenter<T> implements PubRecFileView {
    /**
     * Package-visible because CancelPublishCallback reads it.
     */
    ConfirmListView view;
    private int type;
    private PublishRepository model;
    /**
     * pageIndex is the 1-based last page requested. totalPages comes from the most recent page
     * result.
     */
    private int pageIndex, totalPages;
    private String keyword;
    /**
     * Serves refresh and search, which replace the whole list instead of appending.
     */
    private ItemSelectionCallback pageCallback = new ItemSelectionCallback<T>() {
        @Override
        public void onFailure() {
            view.showRefreshLoading(false);
            view.setEmptyView();
        }

        @Override
        public void onPage(List<T> file, int totalPages) {
            view.showRefreshLoading(false);
            PublishedListPresenter.this.totalPages = totalPages;
            view.setCanPullUp(hasMorePages());
            view.refreshListData(file);
        }
    };

    public PublishedListPresenter(int type, ConfirmListView view) {
        this.type = type;
        this.view = view;
        model = new PublishRepository();
    }

    /**
     * In keyword mode, type keeps its default of 0.
     */
    public PublishedListPresenter(String keyword, ConfirmListView view) {
        this.keyword = keyword;
        this.view = view;
        this.model = new PublishRepository();
    }

    private List<PubAndRecFile> getSelectedFiles(List<PubAndRecFile> mPubList) {
        List<PubAndRecFile> list = new ArrayList<>();
        for (PubAndRecFile pub : mPubList) {
            if (pub.isChoice) {
                list.add(pub);
            }
        }
        return list;
    }

    public boolean hasMorePages() {
        // For example, page 1 of 3 gives true and page 3 of 3 gives false, which disables pull-up.
        return pageIndex < totalPages;
    }

    @Override
    public void loadMoreData() {
        // The page is incremented before the request and rolled back in onFailure, so a failed load
        // retries the same page.
        model.requestFiles(type, ++pageIndex, new ItemSelectionCallback<T>() {

            @Override
            public void onFailure() {
                view.loadMoreListFail();
                pageIndex--;
            }

            @Override
            public void onPage(List<T> folders, int totalPages) {
                PublishedListPresenter.this.totalPages = totalPages;
                view.loadMoreListData(folders);
                view.setCanPullUp(hasMorePages());
            }
        });
    }

    @Override
    public void refresh() {
        view.showRefreshLoading(true);
        if (TextUtils.isEmpty(keyword)) {
            // Resets pageIndex to 1 in the same expression that requests the first page.
            model.requestFiles(type, pageIndex = 1, pageCallback);
        } else {
            // Search takes no page number, but pageIndex is still reset so hasMorePages compares
            // from page 1.
            pageIndex = 1;
            model.searchFiles(keyword, pageCallback);
        }
    }

    @Override
    public void cancelPublish(List<PubAndRecFile> mPubList) {
        List<PubAndRecFile> list = getSelectedFiles(mPubList);
        StringBuilder builder = new StringBuilder();
        for (PubAndRecFile file : list) {
            // Builds a quoted, comma-joined id list with a trailing comma. For example, ids p1 and
            // p2 give "'p1','p2',".
            builder.append("'").append(file.publishid).append("',");
        }
        // The selection is captured before the dialog opens. An empty selection still shows the
        // dialog and sends an empty string.
        view.showConfirmDialog(R.string.know_cancel_publish, (dialog) -> {
            view.setProgressVisible(true);
            model.cancelPublish(builder.toString(), new CancelPublishCallback(this));
        });
    }
}
