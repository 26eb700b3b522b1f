package cn.telvobex.feep.knowledge.attachment;

import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.LoadCallback;

/**
 * Handles cancel-publish results. onRequestStart reports success and finishes loading, and
 * onRequestEnd reports failure.
 */
class CancelPublishCallback implements LoadCallback {
    final PublishedListPresenter presenter;

    CancelPublishCallback(PublishedListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestStart() {
        presenter.view.showMessage(R.string.know_cancel_publish_success);
        presenter.view.setProgressVisible(false);
        presenter.view.finishLoading();
    }

    @Override
    public void onRequestEnd() {
        presenter.view.showMessage(R.string.know_cancel_publish_error);
        presenter.view.setProgressVisible(false);
    }
}
