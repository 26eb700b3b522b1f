/*
 * Relays the result of a cancel-publish request to the view of the PublishedListPresenter that
 * started it, and hides the progress indicator on either outcome.
 */
package cn.telvobex.feep.knowledge.attachment;

import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.LoadCallback;

/**
 * Handles cancel-publish results. onSuccess reports success and finishes loading, and
 * onFailure reports failure.
 */
class CancelPublishCallback implements LoadCallback {
    /**
     * Only the presenter's package-visible view field is read, so this callback must live in the
     * same package as PublishedListPresenter.
     */
    final PublishedListPresenter presenter;

    CancelPublishCallback(PublishedListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.view.showMessage(R.string.know_cancel_publish_success);
        presenter.view.setProgressVisible(false);
        presenter.view.finishLoading();
    }

    @Override
    public void onFailure() {
        presenter.view.showMessage(R.string.know_cancel_publish_error);
        presenter.view.setProgressVisible(false);
    }
}
