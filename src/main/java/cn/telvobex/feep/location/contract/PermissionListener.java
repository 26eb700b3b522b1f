/*
 * The callback contract a sign screen implements. onError gets an int failure code, and the
 * load-more pair reports either the places of a further page or that loading it failed.
 */
package cn.telvobex.feep.location.contract;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * What a sign screen hears while the location permission is asked for and the places around are
 * loaded: refresh state, a failure code, and further pages of places.
 */
public interface PermissionListener {

    void onRefresh();

    void setRefreshing(boolean isRefreshing);

    void onError(int onFail);

    void loadMoreListData(List<PoiItem> pois);

    void loadMoreListFail();
}
