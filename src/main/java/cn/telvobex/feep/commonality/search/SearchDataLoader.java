/*
 * Requests one page of a server list, filtered by keyword, and reports the outcome to a
 * LoadCallback. search builds a ListRequest with the page, the page size and the keyword, and
 * sends it through AppEnvironment. On the answer it converts the rows with FEListInfo and works
 * out hasMore. The page size and callback are kept as state, and the callback is read when each
 * answer arrives.
 */
package cn.telvobex.feep.commonality.search;

import android.content.Context;

import java.util.List;

import cn.telvobex.android.protocol.entity.ListRequest;
import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.feep.commonality.bean.FEListInfo;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

/** Asks the server for one page of a list searched by keyword; type is the list's requestType. */
public class SearchDataLoader {

    public interface LoadCallback {
        void onSuccess(List<FEListItem> items, int total, int page, boolean hasMore);

        void onFailure(Throwable error, String message, boolean isLoadMore);
    }

    private final Context context;
    /**
     * Twenty rows per page unless setPageSize changes it; the value is read both when the request
     * is built and when hasMore is computed.
     */
    private int pageSize = 20;
    private LoadCallback callback;

    public SearchDataLoader(Context context) {
        this.context = context;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLoadCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public void search(int type, int page, String keyword) {
        ListRequest request = new ListRequest();
        request.setRequestType(type);
        request.setPage(String.valueOf(page));
        request.setPerPageNums(String.valueOf(pageSize));
        // A null keyword is sent as an empty search key.
        request.setSearchKey(keyword == null ? "" : keyword);
        request.setOrderBy("");
        request.setOrderType("");
        AppEnvironment.getInstance().request(request, new ResponseCallback<ListResponse>(this) {
            @Override
            public void onCompleted(ListResponse response) {
                // The callback is read when the answer arrives, so one removed before that point
                // silences the answer.
                if (callback == null) return;
                if (!"0".equals(response.getErrorCode())) {
                    // isLoadMore is true for any page after the first; no Throwable exists for a
                    // server-side error.
                    callback.onFailure(null, response.getErrorMessage(), page > 1);
                    return;
                }
                FEListInfo info = FEListInfo.from(response, type);
                // For example, with a total of 45 and 20 rows per page, page 2 gives 45 > 40, so
                // more rows follow, and page 3 gives 45 > 60, so none do.
                callback.onSuccess(info.items, info.totalCount, page, info.totalCount > page * pageSize);
            }

            @Override
            public void onFailure(RequestError error) {
                if (callback != null) {
                    // Falls back to a generic failure string when the error carries no message.
                    String message = error.errorMessage() != null ? error.errorMessage() : context.getString(R.string.core_http_failure);
                    callback.onFailure(error, message, page > 1);
                }
            }
        });
    }
}
