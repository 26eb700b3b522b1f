/*
 * Lists, searches, cancels and deletes published files through KnowledgeCall. Listing and search
 * share pageOf, which turns a "published" reply into exactly one onPage or onFailure on an
 * ItemSelectionCallback. Cancel and delete share result, which maps code "0" to
 * LoadCallback.onSuccess and anything else, or a transport failure, to onFailure. result is
 * package-visible so other classes here can reuse it.
 */
package cn.telvobex.feep.knowledge.repository;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.contract.ItemSelectionCallback;
import cn.telvobex.feep.knowledge.contract.LoadCallback;
import cn.telvobex.feep.knowledge.model.PageResponse;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;

/**
 * Published files a page at a time: type 1 those the user published, 2 those published to the user.
 * Pages arrive as onPage(files, pages); a failure as onFailure.
 */
public class PublishRepository<T> {

    private ResponseCallback<PageResponse<PubAndRecFile>> pageOf(ItemSelectionCallback<T> callback) {
        return new ResponseCallback<PageResponse<PubAndRecFile>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onCompleted(PageResponse<PubAndRecFile> response) {
                // A success code with null data is treated as failure, so onPage never receives a
                // null list. An empty list is still passed on as a page.
                if (!"0".equals(response.getErrorCode()) || response.data == null) {
                    callback.onFailure();
                    return;
                }
                // The cast is unchecked and converts nothing. The elements stay PubAndRecFile, so
                // T must be PubAndRecFile or a supertype, or callers hit ClassCastException when
                // reading them. totalPage is passed on as the page count.
                callback.onPage((java.util.List<T>) response.data, response.totalPage);
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure();
            }
        };
    }

    public void requestFiles(int type, int page, ItemSelectionCallback<T> callback) {
        // The page size is fixed at 20, and page is sent exactly as given.
        KnowledgeCall.send("published", pageOf(callback), "type", type, "page", page, "pageSize", 20);
    }

    /** The user's published files whose title holds the keyword. */
    public void searchFiles(String keyword, ItemSelectionCallback<T> callback) {
        // Search always asks for type 1, page 1, size 20, so only that first page of matches is
        // requested.
        KnowledgeCall.send("published", pageOf(callback), "type", 1, "page", 1, "pageSize", 20, "keyword", keyword);
    }

    /** ids: quoted and comma-terminated, as 'id1','id2',. */
    public void cancelPublish(String ids, LoadCallback callback) {
        // ids go out unchanged as "publishIds", so the quoting and trailing comma must already be
        // in place.
        KnowledgeCall.send("cancelPublish", result(callback), "publishIds", ids);
    }

    /** Takes files published to the user off the user's received list. */
    public void deleteReceived(String ids, LoadCallback callback) {
        KnowledgeCall.send("deleteReceived", result(callback), "publishIds", ids);
    }

    static ResponseCallback<ResponseContent> result(LoadCallback callback) {
        return new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent response) {
                if ("0".equals(response.getErrorCode())) callback.onSuccess();
                else callback.onFailure();
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure();
            }
        };
    }
}
