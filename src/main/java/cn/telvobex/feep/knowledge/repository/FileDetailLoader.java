/*
 * Fetches one file's details with a single fileDetail call and hands the result to the callback.
 */
package cn.telvobex.feep.knowledge.repository;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.knowledge.contract.FileDetailCallback;
import cn.telvobex.feep.knowledge.model.FileDetail;

/** One knowledge file's details. */
public class FileDetailLoader {

    /**
     * The reply for that call: the detail sits in data beside the errorCode.
     */
    static class DetailResponse extends cn.telvobex.feep.core.network.request.ResponseContent {
        FileDetail data;
    }

    public void loadDetail(String fileId, FileDetailCallback callback) {
        KnowledgeCall.send("fileDetail", new ResponseCallback<DetailResponse>() {
            @Override
            public void onCompleted(DetailResponse response) {
                // A reply with an errorCode other than "0" is reported as loaded with null, not as
                // an error. Only a failed request reaches onDetailError.
                callback.onDetailLoaded("0".equals(response.getErrorCode()) ? response.data : null);
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onDetailError();
            }
        }, "fileId", fileId);
    }
}
