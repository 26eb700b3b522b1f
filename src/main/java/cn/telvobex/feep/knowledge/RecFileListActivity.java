/*
 * Shows the files published to the user by wiring a ListPresenter into the list screen's hooks.
 * Loading and paging go to the presenter, picked rows are handed to it for removal, and a tapped
 * row opens that file's detail page. The toolbar keeps the parent's setup and only changes the
 * title.
 */
package cn.telvobex.feep.knowledge;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.knowledge.attachment.ListPresenter;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;

import java.util.List;

/** The files published to the user; picked ones can be taken off the list. */
public class RecFileListActivity extends PubRecListActivity {

    private final ListPresenter presenter = new ListPresenter(this);

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(R.string.know_receive);
    }

    @Override
    protected void load() {
        presenter.refreshListData();
    }

    @Override
    protected void loadMore() {
        presenter.loadMoreData();
    }

    @Override
    protected void onPicked(List<PubAndRecFile> items) {
        // The presenter keeps only the rows whose isChoice is set. It does nothing when none are.
        presenter.deleteSelected(items);
    }

    @Override
    protected int actionLabel() {
        return R.string.core_delete;
    }

    @Override
    protected void onRowClick(PubAndRecFile item) {
        FileDetailActivity.start(this, item.fileid);
    }
}
