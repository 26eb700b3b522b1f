/*
 * Connects a ListPresenter to an FEListAdapter to drive a paged list: pull-to-refresh and
 * startLoadData ask the presenter for the first page, and scrolling to the end asks for the next
 * page while hasMoreData holds. The presenter answers through the ListDataView methods, which
 * replace or append the adapter's rows and then reset the footer: a loading row while more pages
 * remain, none otherwise. The adapter and presenter must both be set before the first refresh or
 * scroll reaches them.
 */
package cn.telvobex.feep.core.base.component;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;
import cn.telvobex.feep.core.common.ToastUtils2;

import java.util.List;

/**
 * A paged list screen with a search bar, pull-to-refresh and load-more. The subclass hands over
 * its adapter and presenter (usually in bindData) and calls startLoadData.
 */
public class FEListActivity<T> extends BaseActivity implements ListDataView<T> {

    protected View layoutSearch;
    protected LoadMoreRecyclerView listView;
    /**
     * Package-private so that subclasses in this package, such as FESearchListActivity, read them
     * directly.
     */
    FEListAdapter<T> adapter;
    ListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs BaseActivity's hooks, so bindView and bindListener have finished before any code a
        // subclass puts after super.onCreate.
        setContentView(contentLayout());
    }

    /**
     * A subclass in this package overrides this to swap the layout; the layout must still hold
     * listView inside a SwipeRefreshLayout, because getRefreshLayout is used without a null check.
     */
    int contentLayout() {
        return R.layout.core_activity_list;
    }

    @Override
    public void bindView() {
        layoutSearch = findViewById(R.id.layoutSearch);
        listView = findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void bindListener() {
        listView.getRefreshLayout().setOnRefreshListener(() -> presenter.refreshListData());
        listView.setOnLoadMoreListener(this::loadMore);
    }

    void loadMore() {
        // With no presenter, or no more pages, the footer is dropped so the loading row does not
        // linger.
        if (presenter != null && presenter.hasMoreData()) {
            presenter.loadMoreData();
        } else if (adapter != null) {
            adapter.removeFooterView();
        }
    }

    public void setAdapter(FEListAdapter<T> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setPresenter(ListPresenter presenter) {
        this.presenter = presenter;
    }

    public void startLoadData() {
        // Shows the spinner first, because a refresh started this way did not come from a pull
        // gesture.
        listView.getRefreshLayout().setRefreshing(true);
        presenter.refreshListData();
    }

    void updateFooter() {
        // Example: when the presenter still has pages, the loading row stays under the last item;
        // after the last page it goes.
        if (presenter.hasMoreData()) {
            adapter.setFooterView(R.layout.core_refresh_bottom_loading);
        } else {
            adapter.removeFooterView();
        }
        // Lets the list ask for another page on the next scroll to the end.
        listView.finishLoad(adapter);
    }

    @Override
    public void refreshListData(List<T> list) {
        listView.getRefreshLayout().setRefreshing(false);
        adapter.setDataList(list);
        updateFooter();
    }

    @Override
    public void loadMoreListData(List<T> list) {
        adapter.addDataList(list);
        updateFooter();
    }

    @Override
    public void refreshListFail() {
        listView.getRefreshLayout().setRefreshing(false);
        ToastUtils2.showToast(R.string.fe_load_fail_try);
    }

    @Override
    public void loadMoreListFail() {
        // Keeps the rows already loaded; only the footer goes, and the next scroll to the end
        // tries again.
        listView.onLoadFailure(adapter);
        ToastUtils2.showToast(R.string.fe_load_fail_try);
    }
}
