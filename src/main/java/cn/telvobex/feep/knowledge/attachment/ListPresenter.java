/*
 * Pages the received-files list into a ConfirmListView and removes the rows the user picks once
 * the user confirms. refreshListData restarts at page 1, and loadMoreData asks for the page after
 * the last one shown. page and totalPage decide whether pull-up stays on.
 */
package cn.telvobex.feep.knowledge.attachment;

import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.ConfirmListView;
import cn.telvobex.feep.knowledge.contract.ItemSelectionCallback;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;
import cn.telvobex.feep.knowledge.repository.PublishRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The files published to the user, a page at a time; the ones the user picks can be taken off the
 * list.
 */
public class ListPresenter {

    final ConfirmListView<PubAndRecFile> view;
    private final PublishRepository<PubAndRecFile> repository = new PublishRepository<>();
    private int page;
    private int totalPage;

    public ListPresenter(ConfirmListView<PubAndRecFile> view) {
        this.view = view;
    }

    public void refreshListData() {
        view.showRefreshLoading(true);
        // Page 1 is requested every time, but page is set to 1 only once it arrives, so a failed
        // refresh keeps the old paging.
        repository.requestFiles(2, 1, new ItemSelectionCallback<PubAndRecFile>() {
            @Override
            public void onPage(List<PubAndRecFile> files, int pages) {
                page = 1;
                totalPage = pages;
                view.showRefreshLoading(false);
                if (files.isEmpty()) view.setEmptyView();
                else view.refreshListData(files);
                view.setCanPullUp(page < totalPage);
            }

            @Override
            public void onFailure() {
                view.showRefreshLoading(false);
                // A failed refresh shows the empty view, the same as a list with no rows.
                view.setEmptyView();
            }
        });
    }

    public void loadMoreData() {
        repository.requestFiles(2, page + 1, new ItemSelectionCallback<PubAndRecFile>() {
            @Override
            public void onPage(List<PubAndRecFile> files, int pages) {
                // page moves on only when the next page arrives, so after a failure the next
                // attempt asks for the same page.
                page++;
                totalPage = pages;
                view.loadMoreListData(files);
                view.setCanPullUp(page < totalPage);
            }

            @Override
            public void onFailure() {
                view.loadMoreListFail();
            }
        });
    }

    /** After the user confirms, takes the picked files off the user's received list. */
    public void deleteSelected(List<PubAndRecFile> files) {
        List<String> ids = new ArrayList<>();
        for (PubAndRecFile file : files) {
            // Only rows with isChoice set count, and their publishid is sent, not their fileid.
            // With none picked, no dialog is shown.
            if (file.isChoice) ids.add(file.publishid);
        }
        if (ids.isEmpty()) return;
        view.showConfirmDialog(R.string.know_delete_file_or_folder, dialog -> {
            view.setProgressVisible(true);
            // The ids go as one comma-joined string, for example "p1,p2".
            repository.deleteReceived(android.text.TextUtils.join(",", ids), new DeleteResultHandler(this));
        });
    }
}
