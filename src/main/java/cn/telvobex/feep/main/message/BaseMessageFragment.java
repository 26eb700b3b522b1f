/*
 * Base screen for paged message lists. onCreateView inflates the layout, wires a
 * LoadMoreRecyclerView to the subclass's adapter and then calls bindListener. Pull-to-refresh
 * resets pageNumber to 1 and calls loadData(1, true). Reaching the end of the list calls loadData
 * with the next page, and loadingMore blocks overlapping requests. Subclasses supply
 * createAdapter, loadData and hasMore, and stopRefreshing is the only method here that hides the
 * spinner.
 */
package cn.telvobex.feep.main.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;

import com.hyphenate.chatui.R;

/**
 * 消息列表页基类
 */
public abstract class BaseMessageFragment<T> extends Fragment {

    //当前页
    protected int pageNumber;
    protected int pageOffset;
    //是否正在拉取更多数据
    protected boolean loadingMore;
    protected LoadMoreRecyclerView recyclerView;
    protected BaseMessageAdapter<T> adapter;
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_layout, container, false);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.defaultColorAccent);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The layout manager must be a LinearLayoutManager and must be set before bindListener
        // runs, because bindListener and scrollToLastVisibleItem cast getLayoutManager() to that
        // type.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.parseColor("#EBEBEB"));
        adapter.setEmptyView(view.findViewById(R.id.empty_view));
        if (shouldRefreshOnStart()) {
            // setRefreshing only shows the spinner and does not call the refresh listener, so
            // starting the first load is left to the subclass. Posting defers the call to the
            // view's message queue.
            swipeRefreshLayout.post(() ->
                    swipeRefreshLayout.setRefreshing(true));
        }
        bindListener();
        return view;
    }

    protected boolean shouldRefreshOnStart() {
        return false;
    }

    public void stopRefreshing() {
        // Hides the spinner after a 666 ms delay rather than at once.
        swipeRefreshLayout.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 666);
    }

    protected boolean isLoadMoreEnabled() {return true;}

    /**
     * 滑动到最后一条可见的消息，如果当前列表已加载到底部的话
     */
    public void scrollToLastVisibleItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
        // This runs only when the last adapter position is on screen and has a row before it. The
        // height of the row before it is used as the row height.
        if (lastVisiblePos > 0 && lastVisiblePos == adapter.getItemCount() - 1
                && layoutManager.findViewByPosition(lastVisiblePos) != null) {
            // 以底部项的前一项的高度为准
            lastVisiblePos--;
            int lastVisibleItemViewHeight = layoutManager.findViewByPosition(lastVisiblePos).getHeight();
            int recyclerViewHeight = recyclerView.getHeight();
            // Fills the list height with rows of the measured height. With a 1000 px list and 120
            // px rows, 8 rows fit and 40 px remain, so position getDataSourceCount() - 8 is placed
            // with a 40 px offset.
            int lastVisiblePartialItemsNum = recyclerViewHeight / lastVisibleItemViewHeight;
            int remainedHeight = recyclerViewHeight % lastVisibleItemViewHeight;
            layoutManager.scrollToPositionWithOffset(adapter.getDataSourceCount() - lastVisiblePartialItemsNum, remainedHeight);
        }
    }

    public void setPageOffset(int offset) {
        pageOffset = offset;
    }

    protected void bindListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // pageNumber is reset before loading so that a later load-more continues from page 2.
            pageNumber = 1;
            loadData(1, true);
        });

        recyclerView.setOnLoadMoreListener(() -> {
            if (isLoadMoreEnabled() && !loadingMore) {
                if (hasMore()) {
                    // Nothing in this class clears loadingMore, so the subclass must set it back
                    // to false when the page arrives, or every later load-more event is ignored.
                    // pageNumber is incremented before the call, so the first load-more after a
                    // refresh asks for page 2.
                    loadingMore = true;
                    adapter.setLoadState(1);
                    loadData(++pageNumber, false);
                } else {
                    adapter.setLoadState(3);
                }
            }
        });
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Pull-to-refresh is enabled only when the list comes to rest at its very
                        // top. Other scroll states leave the enabled flag as it was.
                        boolean isShow = layoutManager.findFirstVisibleItemPosition() == 0
                                && !recyclerView.canScrollVertically(-1);
                        swipeRefreshLayout.setEnabled(isShow);
                        break;
                }
            }
        });
    }

    /**
     * 加载数据
     *
     * @param page    页码
     * @param refresh 是否为下拉刷新
     */
    public abstract void loadData(int page, boolean refresh);

    public abstract boolean hasMore();

    public abstract BaseMessageAdapter<T> createAdapter();
}
