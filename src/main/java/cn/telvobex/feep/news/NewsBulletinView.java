/*
 * Callbacks a presenter uses to show loading, deliver a page of items, or end a load-more.
 */
package cn.telvobex.feep.news;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.network.RequestError;

import java.util.List;

public interface NewsBulletinView {

    void showLoading();

    void showItems(List<FEListItem> items, boolean hasMore);

    void onLoadMoreComplete(RequestError requestError);
}
