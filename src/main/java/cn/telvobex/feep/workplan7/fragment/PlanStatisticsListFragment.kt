/*
 * Displays the plan statistics list and keeps it in step with a presenter. onActivityCreated
 * builds the adapter and a StatisticsPresenterImpl that is handed this fragment, so results come
 * back through the PlanStatisticsView callbacks. Those callbacks load items into the adapter, stop
 * the loading indicators and report the count. A refresh starts on resume, on pull-to-refresh and
 * on a PlanTemplate event from EventBus, and the count listener from newInstance hears the item
 * count after each load.
 */
package cn.telvobex.feep.workplan7.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.workplan7.PlanRuleCreateActivity
import cn.telvobex.feep.workplan7.PlanSubmissionTabActivity
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.adapter.PlanStatisticsListAdapter
import cn.telvobex.feep.workplan7.contract.PlanSearchView
import cn.telvobex.feep.workplan7.contract.PlanStatisticsView
import cn.telvobex.feep.workplan7.model.PlanStatisticsListItem
import cn.telvobex.feep.workplan7.placeholder.PlanTemplate
import cn.telvobex.feep.workplan7.rule.StatisticsPresenterImpl
import kotlinx.android.synthetic.main.plan_fragment_main_statistics.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

/**
 * Shows the plan statistics list. The empty view is switched through showStatistics, showRefreshed
 * and showStatisticsEmpty.
 */
class PlanStatisticsListFragment : Fragment(), PlanStatisticsView {
    /**
     * Set only by newInstance; it receives the adapter's item count each time setEmptyView runs,
     * including 0 for an empty list.
     */
    private var countListener: ((Int) -> Unit)? = null
    private lateinit var mAdapter: PlanStatisticsListAdapter
    private lateinit var mPresenter: PlanSearchView

    companion object {
        /**
         * Builds the fragment with its count listener held in a field; no arguments bundle is set.
         */
        fun newInstance(listener: (Int) -> Unit) = PlanStatisticsListFragment().apply {
            countListener = listener
        }
    }

    private fun refresh() {
        mPresenter.refresh()
    }

    private fun loadMore() {
        mPresenter.load()
    }

    private fun openRuleCreate(view: View) {
        startActivity(Intent(activity!!, PlanRuleCreateActivity::class.java))
    }

    private fun setEmptyView() {
        // Reports the count first, then shows lyEmpty only when the adapter holds zero items; for
        // example, 3 items hide lyEmpty and show listLayout.
        countListener?.invoke(mAdapter.dataSourceCount)
        if (mAdapter.dataSourceCount == 0) {
            lyEmpty.visibility = View.VISIBLE
            listLayout.visibility = View.GONE
        } else {
            lyEmpty.visibility = View.GONE
            listLayout.visibility = View.VISIBLE
        }
    }

    override fun showStatistics(data: MutableList<PlanStatisticsListItem>, hasMore: Boolean) {
        stopLoading()
        // The list has no pages, so a load brings all of it and replaces the items. The empty view
        // and the count listener are updated afterwards.
        mAdapter.setItems(data)
        setEmptyView()
    }

    /**
     * Any posted PlanTemplate triggers a full reload on the main thread, whatever its contents;
     * the spinner is shown first and is cleared later by the presenter callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventStatisticsRefresh(refresh: PlanTemplate) {
        statisticsList.setRefreshing(true)
        mPresenter.refresh()
    }

    override fun showStatisticsEmpty() {
        statisticsList.setRefreshing(false)
        setEmptyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both lateinit fields are assigned here, so refresh, loadMore, onResume and the item
        // listeners rely on this having run.
        mAdapter = PlanStatisticsListAdapter(context!!)
        mPresenter = StatisticsPresenterImpl(context!!, this)

        statisticsList.loadMoreRecyclerView.setBackgroundColor(context!!.resources.getColor(R.color.standard_bg_g_30))

        statisticsList.run {
            setAdapter(mAdapter)
            setRefreshListener { refresh() }
            setLoadMoreListener { loadMore() }
        }
        // Remind is sent through the presenter by item id, while a tap on an item opens the
        // submission tabs for that item.
        mAdapter.setOnItemActionListener(object : PlanStatisticsListAdapter.ItemActionListener {
            override fun onRemind(id: String) {
                mPresenter.remind(id)
            }

            override fun onItemClick(item: PlanStatisticsListItem) {
                PlanSubmissionTabActivity.start(context!!, item)
            }

        })

        btCreate.setOnClickListener { openRuleCreate(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.plan_fragment_main_statistics, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads each time the fragment resumes, so the list is fetched again after returning from
     * the activities opened here.
     */
    override fun onResume() {
        super.onResume()
        statisticsList.setRefreshing(true)
        mPresenter.refresh()
    }

    /**
     * Clears both the pull-to-refresh and the load-more indicators; showStatistics calls this
     * before it replaces the items.
     */
    override fun stopLoading() {
        statisticsList.run {
            setRefreshing(false)
            stopLoadMore()
        }
    }

    /**
     * Unlike showStatistics, this stops only the refresh spinner and leaves load-more alone; list
     * may be null and is passed straight to the adapter.
     */
    override fun showRefreshed(list: MutableList<PlanStatisticsListItem>?, hasMore: Boolean) {
        statisticsList.setRefreshing(false)
        mAdapter.setItems(list)
        setEmptyView()
    }

    /**
     * Only shows a toast; the list and the empty view stay as they were.
     */
    override fun showStatisticsError() {
        ToastUtils2.showToast(getString(R.string.plan_remind_error))
    }
}
