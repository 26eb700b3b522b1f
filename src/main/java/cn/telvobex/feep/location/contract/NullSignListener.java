/*
 * No-op implementation of four sign-screen listener interfaces: every overridden method has an
 * empty body, and the remaining ones keep their empty interface defaults, so it can be passed
 * wherever one of these listeners is required and no reaction is wanted.
 */
package cn.telvobex.feep.location.contract;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class NullSignListener implements PermissionListener, SignRules.SignRulesListener, LocationSignView, SignTimeSource.SignTimeListener {
    @Override
    public void setReportVisible(boolean visible) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void setRefreshing(boolean isRefreshing) {

    }

    @Override
    public void showSignDialog() {

    }

    @Override
    public void onError(int onFail) {

    }

    @Override
    public void loadMoreListData(List<PoiItem> pois) {

    }

    @Override
    public void loadMoreListFail() {

    }

}
