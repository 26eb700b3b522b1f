/*
 * Lists the files the user has published by wiring the base list's load, paging and edit-mode
 * hooks to one PublishedListPresenter; picked rows go to it for withdrawal, and a tapped row opens
 * FileDetailActivity with its fileid.
 */
package cn.telvobex.feep.knowledge;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.knowledge.attachment.PublishedListPresenter;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;

import java.util.List;

/** The files the user published, to whom and until when; picked ones can be withdrawn. */
public class PubFileListActivity extends PubRecListActivity {

    /**
     * A field initializer, so the presenter already exists when bindData first calls load.
     */
    private final PublishedListPresenter<PubAndRecFile> presenter = new PublishedListPresenter<>(1, this);

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(R.string.know_published);
    }

    @Override
    protected void load() {
        presenter.refresh();
    }

    @Override
    protected void loadMore() {
        presenter.loadMoreData();
    }

    @Override
    protected void onPicked(List<PubAndRecFile> items) {
        presenter.cancelPublish(items);
    }

    @Override
    protected int actionLabel() {
        return R.string.know_cancel_public;
    }

    @Override
    protected void onRowClick(PubAndRecFile item) {
        FileDetailActivity.start(this, item.fileid);
    }
}
