/*
 * Handles the outcome of a delete request for a ListPresenter. Both outcomes hide the progress
 * indicator and show a message. Only success also changes the list.
 */
package cn.telvobex.feep.knowledge.attachment;

import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.LoadCallback;

class DeleteResultHandler implements LoadCallback {
    final ListPresenter presenter;

    DeleteResultHandler(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.view.setProgressVisible(false);
        presenter.view.showMessage(R.string.delete_success);
        // On success the selected items are removed from the view, then the list data is
        // refreshed.
        presenter.view.removeSelected();
        presenter.refreshListData();
    }

    @Override
    public void onFailure() {
        presenter.view.setProgressVisible(false);
        presenter.view.showMessage(R.string.delete_fail);
    }
}
