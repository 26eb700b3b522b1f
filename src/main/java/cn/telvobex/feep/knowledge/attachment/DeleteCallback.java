/*
 * Relays a delete result to the FileListPresenter's view, hiding progress on either outcome and,
 * on success only, asking the presenter to reload its list.
 */
package cn.telvobex.feep.knowledge.attachment;

import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.LoadCallback;

/**
 * Handles a delete result. onSuccess reports success and reloads the list, and onFailure
 * reports failure.
 */
class DeleteCallback implements LoadCallback {
    final FileListPresenter presenter;

    DeleteCallback(FileListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.view.setProgressVisible(false);
        presenter.view.showMessage(R.string.delete_success);
        presenter.view.finishLoading();
        // Runs after finishLoading, so the list is requested again once the view has been told
        // loading ended; failure skips both steps.
        presenter.refreshListData();
    }

    @Override
    public void onFailure() {
        presenter.view.setProgressVisible(false);
        presenter.view.showMessage(R.string.delete_fail);
    }
}
