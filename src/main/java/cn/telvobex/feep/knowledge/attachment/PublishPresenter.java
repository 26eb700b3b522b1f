/*
 * Publishes saved files when the save step reports back, using the user id and token given at
 * construction, and shows progress and a result message on the ProgressView.
 */
package cn.telvobex.feep.knowledge.attachment;

import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.contract.FileSaveCallback;
import cn.telvobex.feep.knowledge.contract.LoadCallback;
import cn.telvobex.feep.knowledge.contract.ProgressView;
import cn.telvobex.feep.knowledge.repository.PublishModel;

public class PublishPresenter implements FileSaveCallback {
    private ProgressView view;
    private PublishModel publishModel;
    private String userId, token;

    public PublishPresenter(ProgressView view, String userId, String token) {
        this.view = view;
        this.userId = userId;
        this.token = token;
        publishModel = new PublishModel();
    }

    /**
     * Every save result triggers a fresh publish request. The progress indicator stays visible
     * until the request answers.
     */
    @Override
    public void onFileSaved(String domainType, String ids, String departmentid, String signs) {
        view.setProgressVisible(true);
        publishModel.publish(userId, domainType, ids, token, departmentid, signs, new LoadCallback() {
            @Override
            public void onSuccess() {
                view.setProgressVisible(false);
                view.showMessage(R.string.know_publish_success);
                // onPublishSuccess is only reached after the success message. Failure only hides
                // progress and shows the error.
                view.onPublishSuccess();
            }

            @Override
            public void onFailure() {
                view.setProgressVisible(false);
                view.showMessage(R.string.know_publish_error);
            }
        });
    }
}
