/*
 * Builds a paged list request from the page, size and keyword, and passes the parsed meetings and
 * the total count back through the callback. Any server error code other than "0" goes down the
 * same failure path as a request error.
 */
package cn.telvobex.feep.meeting.old;

import cn.telvobex.android.protocol.entity.ListRequest;
import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.feep.core.base.component.ListCallback;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

import java.util.ArrayList;

public class MeetingListService {
    public void requestList(int pageIndex, String pageSize, String keyword, final ListCallback callback) {
        // A null keyword is sent as an empty search key.
        if (keyword == null)
            keyword = "";

        ListRequest request = new ListRequest();
        request.setRequestType(7);
        request.setPage(String.valueOf(pageIndex));
        request.setSearchKey(keyword);
        request.setPerPageNums(pageSize);
        request.setOrderBy("");
        request.setOrderType("");

        AppEnvironment.getInstance().request(request, new ResponseCallback<ListResponse>(this) {
            @Override
            public void onCompleted(ListResponse response) {
                if ("0".equals(response.getErrorCode())) {
                    ArrayList<MeetingListItemBean> listData = MeetingListParser.parseMeetingList(response);
                    // A total that is not a decimal integer makes Integer.valueOf throw
                    // NumberFormatException here, and onSuccess is never reached.
                    int totalCount = Integer.valueOf(response.getTotalNums());
                    callback.onSuccess(listData, totalCount);
                } else {
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure();
            }
        });
    }
}
