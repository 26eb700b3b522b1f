/*
 * A single loading flag gates load-more requests. onScrollStateChanged sets it and calls the
 * listener when a scroll settles with the last adapter position visible; finishLoad, onLoadFailure
 * or onScrolled clear it. The last-row check works only with a LinearLayoutManager and counts
 * footer rows, so while a loading footer is set, the footer is the row that must come into view.
 */
package cn.telvobex.feep.core.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;

/**
 * A list that asks for the next page when a scroll comes to rest with its last row on screen.
 * It asks once; it asks again after finishLoad or onLoadFailure, or once the last row has left the
 * screen (new rows pushed it down, or the user scrolled back).
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnScrollStateTouchListener {
        void onScrollStateTouch();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollStateTouchListener scrollStateTouchListener;
    /**
     * True from a load-more request until a finish, a failure, or the last row leaving the screen;
     * it blocks repeat requests.
     */
    private boolean loading;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Called when the user starts dragging the list. */
    public void setOnScrollStateTouchListener(OnScrollStateTouchListener listener) {
        scrollStateTouchListener = listener;
    }

    /**
     * Clears only the flag; the caller makes any footer changes itself before calling this.
     */
    public void finishLoad(BaseRecyclerAdapter adapter) {
        loading = false;
    }

    /** Ends a failed load: the loading footer goes, and the next scroll to the end asks again. */
    public void onLoadFailure(BaseRecyclerAdapter adapter) {
        loading = false;
        adapter.removeFooterView();
    }

    /** The pull-to-refresh layout this list sits in, or null. */
    public SwipeRefreshLayout getRefreshLayout() {
        // Only the immediate parent is checked; a list wrapped in another view inside the refresh
        // layout gets null.
        return getParent() instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) getParent() : null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING && scrollStateTouchListener != null) {
            scrollStateTouchListener.onScrollStateTouch();
        }
        // Checked only when scrolling stops, so a fling past the end asks once it settles rather
        // than on every frame.
        if (state == SCROLL_STATE_IDLE && !loading && onLoadMoreListener != null && isLastRowVisible()) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Also called with 0, 0 after a layout that changed the visible rows.
        if (loading && !isLastRowVisible()) {
            loading = false;
        }
    }

    private boolean isLastRowVisible() {
        Adapter<?> adapter = getAdapter();
        // Other layout managers, or a list with no rows, never trigger a load.
        if (adapter == null || adapter.getItemCount() == 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        // With 20 rows and a footer the count is 21, so position 20, the footer, must be on
        // screen.
        return ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == adapter.getItemCount() - 1;
    }
}
