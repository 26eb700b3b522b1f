/*
 * Loads the pending-send list from the server and hands it to a ListDataView. refreshListData
 * sends a WaitingSendListRequest through AppEnvironment and reports either the result list or a
 * refresh failure. Keyword search and paging do nothing, and hasMoreData is always false, so the
 * whole list comes from one request.
 */
package cn.telvobex.feep.collaboration.transmit;

import cn.telvobex.android.protocol.entity.WaitingSendListRequest;
import cn.telvobex.android.protocol.entity.WaitingSendListResponse;
import cn.telvobex.feep.collaboration.model.WaitingSend;
import cn.telvobex.feep.core.base.component.ListDataView;
import cn.telvobex.feep.core.base.component.ListPresenter;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

import java.util.List;

/**
 * 待发的Presenter，不处理加载更多
 */
public class WaitingSendPresenter implements ListPresenter {

    private ListDataView<WaitingSend> view;

    public WaitingSendPresenter(ListDataView<WaitingSend> view) {
        this.view = view;
    }

    /**
     * 刷新
     */
    @Override
    public void refreshListData() {
        // 执行请求
        WaitingSendListRequest request = new WaitingSendListRequest();
        AppEnvironment.getInstance().request(request, new ResponseCallback<WaitingSendListResponse>() {

            @Override
            public void onCompleted(WaitingSendListResponse response) {
                // Only the error code "0" counts as success; any other code, including a null one,
                // goes to refreshListFail just like a transport failure.
                if ("0".equals(response.getErrorCode())) {
                    List<WaitingSend> collaborations = response.result;
                    view.refreshListData(collaborations);
                } else {
                    view.refreshListFail();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                view.refreshListFail();
            }
        });
    }

    /**
     * Keyword refresh is ignored: nothing is requested and the view is not notified.
     */
    @Override
    public void refreshListData(String keywords) {

    }

    @Override
    public void loadMoreData() {

    }

    /**
     * 判断是否有更多数据
     */
    @Override
    public boolean hasMoreData() {
        return false;
    }
}
