/*
 * Base screen for a paged list of bulletin items driven by NewsBulletinPresenter. onCreate builds
 * the presenter from the subclass's module id, then the presenter calls back through
 * NewsBulletinView to show items, show loading or end a load-more. The loading flag, shared by the
 * scroll listener and those callbacks, blocks a second next-page request while one is pending.
 * Tapping an item opens a detail route, and the search box opens a search route.
 */
package cn.telvobex.feep.news;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.common.CategoryColorUtils;
import cn.telvobex.feep.core.function.Module;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.notification.NotificationMessageUtil;
import cn.squirtlez.frouter.FRouter;

import com.dk.view.badge.BadgeUtil;

import java.util.List;

public abstract class NewsBulletinActivity extends BaseActivity implements NewsBulletinView {

    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private NewsBulletinPresenter presenter;
    private NewsBulletinAdapter adapter;

    /**
     * Set when a next-page request is sent and cleared by showItems or onLoadMoreComplete; while
     * it is set, further end-of-list events send no request.
     */
    private boolean loading;
    /**
     * Bound to the main looper so the delayed hiding of the refresh indicator runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public abstract Module getModule();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Module id 0 is used when the subclass supplies no module.
        if (getModule() != null)
            presenter = new NewsBulletinPresenter(this, getModule().getModuleId());
        else
            presenter = new NewsBulletinPresenter(this, 0);

        setContentView(R.layout.activity_news_bulletin);

        presenter.start();
    }

    @Override
    protected void onDestroy() {
        CategoryColorUtils.clear();
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void bindView() {
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public void bindListener() {
        View rightItem = findViewById(R.id.layoutSearch);
        rightItem.setOnClickListener(view -> {
            FRouter.build(this, "/message/search")
                    .withInt("request_type", getModule() != null ? getModule().getModuleId() : 0)
                    .withString("request_NAME", getModule() != null ? getModule().name : "")
                    .go();
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // At the end of the list, ask for the next page only if none is pending and the
            // presenter reports more; otherwise drop the loading footer.
            if (!loading && presenter.hasMoreData()) {
                loading = true;
                presenter.loadMoreData(presenter.getCurrentPage() + 1);
            } else {
                adapter.removeFooterView();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(presenter::refreshData);
        // The adapter is created in bindData, so bindData must run before this line or the
        // listener cannot be attached.
        adapter.setOnItemClickListener(feListItem -> openItemDetail(feListItem));
    }

    @Override
    public void bindData() {
        swipeRefreshLayout.setColorSchemeResources(R.color.login_btn_defulit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter = new NewsBulletinAdapter());
        adapter.setEmptyView(findViewById(R.id.ivErrorView));
    }

    private void openItemDetail(FEListItem feListItem) {
        if (feListItem == null) {
            return;
        }
        // Only news items are marked read and update the stored badge count.
        if (feListItem.isNews()) {
            NotificationMessageUtil.messageReaded(this, feListItem.getId());
            BadgeUtil.saveBadgeCount(this);
        }
        int moduleId = getModule() != null ? getModule().getModuleId() : 0;
        // Module id 5, the one NewsListActivity requests, opens detail type 1; every other id,
        // including 0 when there is no module, opens type 2.
        int type = moduleId == 5 ? 1 : 2;
        FRouter.build(this, "/particular/detail")
                .withInt("extra_particular_type", type)
                .withString("extra_business_id", feListItem.getId())
                .withSerializable("extra_fe_list_item", feListItem)
                .withInt("extra_request_type", getModule() != null ? getModule().getModuleId() : 0)
                .go();
    }

    @Override
    public void showItems(List<FEListItem> items, boolean hasMore) {
        loading = false;

        // The refresh indicator is hidden one second later, not at once.
        handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
        // Page 1 means a first load or a refresh, so the list is replaced; later pages are
        // appended.
        if (presenter.getCurrentPage() == 1) {
            adapter.setDataList(items);
        } else {
            adapter.addDataList(items);
        }
        // The loading footer stays only while hasMore is true.
        if (hasMore) {
            adapter.setFooterView(cn.telvobex.feep.core.R.layout.core_refresh_bottom_loading);
        } else {
            adapter.removeFooterView();
        }
    }

    @Override
    public void onLoadMoreComplete(RequestError requestError) {
        loading = false;
        handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
        int page = presenter.getCurrentPage();
        if (page > 1) {
            presenter.restorePage(page);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItem = layoutManager.findLastVisibleItemPosition();
            // Scroll back so the footer is no longer shown and the last data item stays at the bottom
            if (visibleItem == adapter.getItemCount() - 1) {
                if (layoutManager.findViewByPosition(visibleItem) != null) {
                    // The row above the footer gives the row height. Example: with a list height
                    // of 1000 and a row height of 180, num is 5 and ext is 100, so position
                    // dataSourceCount - 5 sits 100 pixels from the top and the last five data rows
                    // fill the rest.
                    int visibleHeight = layoutManager.findViewByPosition(visibleItem - 1).getHeight();
                    int visibleTotalHeight = recyclerView.getHeight();
                    int num = visibleTotalHeight / visibleHeight;
                    int ext = visibleTotalHeight % visibleHeight;
                    layoutManager.scrollToPositionWithOffset(adapter.getDataSourceCount() - num, ext);
                }
            }
        }
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(getModule() != null ? getModule().name : "");
    }

    @Override
    public void showLoading() {
        // Queued on the view so the indicator is switched on from the UI thread.
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
    }
}
