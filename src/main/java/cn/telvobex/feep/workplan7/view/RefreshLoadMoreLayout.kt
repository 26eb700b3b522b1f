/*
 * Puts a LoadMoreRecyclerView inside a SwipeRefreshLayout and lets it fill the layout. The loading
 * footer is shown and removed through the adapter stored by setAdapter, so setAdapter must come
 * before any load-more. stopLoadMore removes the footer and calls finishLoad, so the list can ask
 * for more again.
 */
package cn.telvobex.feep.workplan7.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.telvobex.feep.core.R as CoreR
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView
import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter

/**
 * A list that refreshes when pulled down and asks for more when scrolled to its end; while it
 * asks, a loading row shows at the end.
 */
class RefreshLoadMoreLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        SwipeRefreshLayout(context, attrs) {

    /**
     * Public so callers can reach the list directly.
     */
    val loadMoreRecyclerView: LoadMoreRecyclerView = LoadMoreRecyclerView(context)
    private var adapter: BaseRecyclerAdapter? = null

    init {
        loadMoreRecyclerView.layoutManager = LinearLayoutManager(context)
        addView(loadMoreRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: BaseRecyclerAdapter) {
        this.adapter = adapter
        loadMoreRecyclerView.adapter = adapter
    }

    fun setRefreshListener(listener: () -> Unit) {
        setOnRefreshListener { listener() }
    }

    fun setLoadMoreListener(listener: () -> Unit) {
        loadMoreRecyclerView.setOnLoadMoreListener {
            // The loading row is added before the caller's listener runs, so a listener that
            // finishes at once can remove it again.
            adapter?.setFooterView(CoreR.layout.core_refresh_bottom_loading)
            listener()
        }
    }

    fun stopLoadMore() {
        // Does nothing until setAdapter has been called.
        adapter?.let {
            it.removeFooterView()
            loadMoreRecyclerView.finishLoad(it)
        }
    }
}
