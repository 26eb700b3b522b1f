/*
 * Sends one "publish" request through KnowledgeCall and reports it to a LoadCallback. Error code
 * "0" gives onSuccess, while any other code or a transport failure gives onFailure, with no server
 * text passed on.
 */
package cn.telvobex.feep.knowledge.repository;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.contract.LoadCallback;

/**
 * Publishes files to people: domainType "1" for people; ids the files (comma separated);
 * departmentid the receivers; signs the validity "start,end" (no end: valid for good). The result
 * comes as onSuccess (published) or onFailure (failed).
 */
public class PublishModel {

    /**
     * On the wire ids is sent as "fileIds" and departmentid as "receivers". Any null argument is
     * left out of the body entirely.
     */
    public void publish(String userId, String domainType, String ids, String token, String departmentid, String signs, LoadCallback callback) {
        KnowledgeCall.send("publish", new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent response) {
                // A null error code also counts as failure, because the literal is compared first.
                if ("0".equals(response.getErrorCode())) callback.onSuccess();
                else callback.onFailure();
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure();
            }
        }, "userId", userId, "domainType", domainType, "fileIds", ids, "token", token, "receivers", departmentid, "signs", signs);
    }
}
