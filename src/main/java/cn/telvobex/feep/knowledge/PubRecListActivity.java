/*
 * Runs a paged list of PubAndRecFile rows with pull-to-refresh, load-more and an edit mode, and
 * leaves the data calls and row actions to a subclass. The subclass's load fills the list first
 * from bindData and again on every pull, while loadMore runs only while canPullUp is true. Results
 * come back through the ConfirmListView methods, which replace or append rows, end the load-more
 * footer or leave edit mode. The toolbar's right text must match adapter.isEditMode(), so every
 * path that turns edit mode off also resets the label to know_edit.
 */
package cn.telvobex.feep.knowledge;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.dialog.ConfirmDialog;
import cn.telvobex.feep.knowledge.adapter.PubRecFileAdapter;
import cn.telvobex.feep.knowledge.contract.ConfirmListView;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;

import java.util.List;

/**
 * A list of published files, a page at a time. "Edit" lets rows be picked; the subclass says what
 * happens to them, and what a tap on a row does.
 */
public abstract class PubRecListActivity extends BaseActivity implements ConfirmListView<PubAndRecFile> {

    protected PubRecFileAdapter adapter;
    protected FEToolbar toolbar;
    private SwipeRefreshLayout refreshLayout;
    private LoadMoreRecyclerView listView;
    private View emptyView;
    /**
     * False until setCanPullUp(true) is called, so scrolling to the bottom before that only closes
     * the footer and fetches nothing.
     */
    private boolean canPullUp;

    protected abstract void load();

    protected abstract void loadMore();

    /** The rows picked in edit mode get the subclass's action. */
    protected abstract void onPicked(List<PubAndRecFile> items);

    protected abstract void onRowClick(PubAndRecFile item);

    /** The label of the edit-mode action. */
    protected abstract int actionLabel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.know_activity_pub_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setRightText(getString(R.string.know_edit));
        // Reads adapter at click time, so bindView must have run first. The first tap enters edit
        // mode and changes the label to actionLabel(). The next tap passes adapter.getItems() to
        // onPicked and stays in edit mode.
        toolbar.setRightTextClickListener(v -> {
            if (adapter.isEditMode()) {
                onPicked(adapter.getItems());
            } else {
                adapter.setEditMode(true);
                toolbar.setRightText(getString(actionLabel()));
            }
        });
    }

    @Override
    public void bindView() {
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        listView = findViewById(R.id.listView);
        emptyView = findViewById(R.id.knowledge_list_statusview);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PubRecFileAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        refreshLayout.setOnRefreshListener(this::load);
        listView.setOnLoadMoreListener(() -> {
            // With no further pages, finishLoad still ends the footer's loading state without
            // making a request.
            if (canPullUp) loadMore();
            else listView.finishLoad(adapter);
        });
        adapter.setOnItemClickListener((view, item) -> onRowClick((PubAndRecFile) item));
    }

    @Override
    public void bindData() {
        load();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and restores the Edit label; only outside edit mode does it
        // close the screen.
        if (adapter.isEditMode()) {
            adapter.setEditMode(false);
            toolbar.setRightText(getString(R.string.know_edit));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setCanPullUp(boolean isNeed) {
        canPullUp = isNeed;
        // Runs after every flag change so the footer shows the new state.
        listView.finishLoad(adapter);
    }

    @Override
    public void showRefreshLoading(boolean show) {
        refreshLayout.setRefreshing(show);
    }

    @Override
    public void setEmptyView() {
        // Clearing the rows stops old data from showing under the empty view.
        adapter.setItems(new java.util.ArrayList<>());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshListData(List<PubAndRecFile> elements) {
        // Hides the empty view whatever the size of elements, so an empty refresh shows a blank
        // list unless setEmptyView is called instead.
        emptyView.setVisibility(View.GONE);
        adapter.setItems(elements);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreListData(List<PubAndRecFile> items) {
        adapter.addItems(items);
        listView.finishLoad(adapter);
    }

    @Override
    public void loadMoreListFail() {
        listView.onLoadFailure(adapter);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils2.showToast(getString(resId));
    }

    @Override
    public void setProgressVisible(boolean visibility) {
        if (visibility) LoadingDialog.show(this);
        else LoadingDialog.dismiss();
    }

    @Override
    public void showConfirmDialog(int dialogType, ConfirmDialog.OnConfirmListener confirm) {
        new ConfirmDialog(this, dialogType, confirm).show();
    }

    @Override
    public void removeSelected() {
        adapter.removeSelected();
        adapter.setEditMode(false);
        toolbar.setRightText(getString(R.string.know_edit));
        // Shows the empty view only once the last row is gone; otherwise its visibility is left
        // unchanged.
        if (adapter.getDataSourceCount() == 0) emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishLoading() {
        // The end of a withdrawal is handled exactly like removeSelected: rows are removed and
        // edit mode is left.
        removeSelected();
    }
}
