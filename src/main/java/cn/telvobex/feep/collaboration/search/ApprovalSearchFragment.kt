/*
 * Shows approval search results for one menu entry and sends user actions to a presenter. Callers
 * build it through create(), which sets menuInfo, keyword and the presenter before any lifecycle
 * method runs. search() and onResume() pass the keyword to the presenter, which calls back
 * showResults() and hideLoading(). Pull-to-refresh and scrolling to the end call the presenter's
 * refresh() and loadMore(), and tapping a row opens a detail screen through FRouter.
 */
package cn.telvobex.feep.collaboration.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.telvobex.feep.collaboration.R
import cn.telvobex.feep.commonality.bean.FEListItem
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.function.FunctionItem as MenuInfo
import cn.telvobex.feep.core.notification.NotificationMessageUtil
import cn.telvobex.feep.core.watermark.WMAddressDecoration
import cn.telvobex.feep.core.watermark.WaterMarkManager
import cn.squirtlez.frouter.FRouter
import com.dk.view.badge.BadgeUtil

class ApprovalSearchFragment : Fragment(), ApprovalSearchView {

    /**
     * Must be set before getRequestType() or hasMore() is called, because both dereference it with
     * !!.
     */
    var menuInfo: MenuInfo? = null

    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    lateinit var mRecyclerView: LoadMoreRecyclerView

    /**
     * Set only by create(). A fragment built any other way has no presenter, so the first refresh,
     * load-more or search throws.
     */
    lateinit var mPresenter: SearchCallback
    lateinit var mAdapter: ApprovalSearchAdapter
    var keyword: String? = null
    /**
     * Stays false until the first onResume() finishes, so only later resumes repeat the query.
     */
    private var isOnResume = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_approval_collaboration, container, false)!!
        bindView(view)
        return view
    }

    /**
     * 清空已有数据
     */
    fun clearData() {
        mAdapter.clear()
    }

    /**
     * 更新页面显示并执行查询操作
     */
    fun search(keyword: String?) {
        this.keyword = keyword
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword?.trim())) {
            mSwipeRefreshLayout.postDelayed({
                mSwipeRefreshLayout.isRefreshing = true
            }, 200)
            mAdapter.setKeyword(keyword)
            mPresenter.onKeywordChanged(keyword)
        }

    }

    /**
     * Page 1 replaces the list and scrolls to the top only if rows came back. Later pages are
     * appended. The loading footer is shown only while hasMoreData is true.
     */
    override fun showResults(listItems: MutableList<FEListItem>, page: Int, hasMoreData: Boolean) {
        // Runs SearchRefreshRunnable one second later rather than changing the refresh state here.
        mSwipeRefreshLayout.postDelayed(SearchRefreshRunnable(this), 1000)
        if (page == 1) {
            mAdapter.setItems(listItems)
            if (CollectionUtils.isNotEmpty(listItems)) mRecyclerView.scrollToPosition(0)
        } else {
            mAdapter.addItems(listItems)
        }

        if (hasMoreData) {
            mAdapter.setFooterView(cn.telvobex.feep.core.R.layout.core_refresh_bottom_loading)
        } else {
            mAdapter.removeFooterView()
        }
    }

    override fun hideLoading() {
        mSwipeRefreshLayout.postDelayed(SearchRefreshRunnable(this), 1000)

        // Marks the adapter's load as finished and then passes that adapter to the list's
        // finishLoad().
        mAdapter.onLoadComplete()
        mRecyclerView.finishLoad(mAdapter)
    }

    override fun getRequestType(): Int {
        return menuInfo!!.requestType
    }

    override fun hasMore(): Boolean {
        // True only when the request type is 0. This gates both the re-query on resume and the
        // hint toast on item click.
        return menuInfo!!.requestType == 0
    }

    override fun onResume() {
        super.onResume()
        // Re-queries only for request type 0, only on a resume after the first, and only when a
        // keyword is set. The spinner appears 500 ms later.
        if (!hasMore()) return
        if (!TextUtils.isEmpty(keyword) && isOnResume) {
            mSwipeRefreshLayout.postDelayed({
                mSwipeRefreshLayout.isRefreshing = true
            }, 500)
            mPresenter.onKeywordChanged(keyword)
        }
        isOnResume = true
    }

    private fun bindView(view: View) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        mSwipeRefreshLayout.setColorSchemeResources(R.color.defaultColorAccent)
        mSwipeRefreshLayout.setOnRefreshListener { mPresenter.refresh() }

        val emptyView = view.findViewById<View>(R.id.ivEmptyView) as ImageView
        mAdapter = ApprovalSearchAdapter(emptyView)
        // bindView runs in onCreateView, after create() has set the keyword, so the adapter can
        // highlight the keyword from the first search.
        mAdapter.setKeyword(keyword)

        mRecyclerView = view.findViewById(R.id.recyclerView)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter.setHasStableIds(true)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.setOnLoadMoreListener { mPresenter.loadMore() }

        // 仅当列表停在顶部时才允许下拉刷新
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val itemPosition = manager.findFirstVisibleItemPosition()
                mSwipeRefreshLayout?.run {
                    // Example: after the list is scrolled back up so that row 0 is at the top
                    // edge, canScrollVertically(-1) is false and pull-to-refresh is enabled again.
                    // A partly hidden row 0 keeps it disabled.
                    isEnabled = itemPosition == 0 && !recyclerView.canScrollVertically(-1)
                }
            }
        })

        mAdapter.setOnItemClickListener { item ->
            if (hasMore() && mAdapter.isHintEnabled() && TextUtils.isEmpty(item.getLevel())) {
                ToastUtils2.showToast(getString(R.string.collaboration_higher_task_hint))
            }
            if (item.isNews) {
                NotificationMessageUtil.messageReaded(activity, item.id)
                BadgeUtil.saveBadgeCount(activity)
            }

            FRouter.build(activity, "/particular/detail")
                    .withInt("extra_particular_type", 4)
                    .withString("extra_business_id", item.id)
                    .withInt("extra_request_type", menuInfo?.requestType ?: -1)
                    .go()
        }

        // Adds the watermark text to the list as an item decoration.
        val wmPosition = WaterMarkManager.getInstance().getWaterMarkText()
        mRecyclerView.addItemDecoration(WMAddressDecoration(wmPosition))
    }

    companion object {
        fun create(menuInfo: MenuInfo, keyword: String?): ApprovalSearchFragment {
            return ApprovalSearchFragment().apply {
                this.menuInfo = menuInfo
                this.keyword = keyword
                this.mPresenter = ApprovalSearchPresenter(this)
            }
        }
    }
}
