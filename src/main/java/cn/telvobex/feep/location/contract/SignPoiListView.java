/*
 * View contract for a paged list of sign-in POIs: it receives refreshed or appended results and
 * load failures, moves the map center, toggles loading, and hands its adapter and current page
 * index back to the caller.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.adapter.LocationSendReportAdapter;
import cn.telvobex.feep.location.bean.SignPoiItem;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface SignPoiListView {
    void loadMoreListData(List<SignPoiItem> reuslt);

    void loadMoreListFail();

    void refreshListData(List<SignPoiItem> result);

    void setCenter(LatLng variable);

    void moveToLocation(LatLng locationLatng);

    LocationSendReportAdapter getAdapter();

    int getPageIndex();

    void setLoadingEnabled(boolean isEnable);
}
