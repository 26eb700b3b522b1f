/*
 * Loads one list of plans, 20 per page, into a RefreshLoadMoreLayout. The list is TYPE_SENT or
 * TYPE_RECEIVED, taken from the type argument, with TYPE_SENT as the default. Pull-to-refresh, the
 * first display and every PlanDraft event load page 1, which replaces the rows or shows the empty
 * view. Scrolling to the end loads page + 1, only while the adapter reports hasMore, and appends
 * the result. page changes only when a response arrives, so after a failure the next load-more
 * asks for the same page again.
 */
package cn.telvobex.feep.workplan7.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.squirtlez.frouter.FRouter
import androidx.fragment.app.Fragment
import cn.telvobex.android.protocol.entity.workplan.WorkPlanListRequest
import cn.telvobex.android.protocol.entity.workplan.WorkPlanListResponse
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.workplan7.PlanCreateActivity
import cn.telvobex.feep.workplan7.PlanDetailActivity
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.adapter.PlanListAdapter
import cn.telvobex.feep.workplan7.contract.PlanListView
import cn.telvobex.feep.workplan7.model.WorkPlanListItemBean
import cn.telvobex.feep.workplan7.placeholder.PlanDraft
import cn.telvobex.feep.workplan7.view.RefreshLoadMoreLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One plan list, a page at a time: the plans the user sent (drafts open to be finished) or those
 * sent to the user. It reloads when a plan was saved (PlanDraft on the bus).
 */
class PlanListFragment : Fragment(), PlanListView {

    companion object {
        const val TYPE_SENT = 1
        const val TYPE_RECEIVED = 2
        private const val PAGE_SIZE = 20

        fun newInstance(type: Int) = PlanListFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    private lateinit var adapter: PlanListAdapter
    private lateinit var listLayout: RefreshLoadMoreLayout
    private lateinit var emptyView: View
    /**
     * The last page that loaded successfully; it starts at 1.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.plan_fragment_list, container, false)
        listLayout = view.findViewById(R.id.planList)
        emptyView = view.findViewById(R.id.lyEmpty)
        adapter = PlanListAdapter(inflater.context)
        adapter.setOnItemClickListener { _, item -> openPlan(item as WorkPlanListItemBean) }
        listLayout.setAdapter(adapter)
        listLayout.setRefreshListener { load(1) }
        // Without more pages, the loading footer that RefreshLoadMoreLayout has just added is
        // removed at once.
        listLayout.setLoadMoreListener { if (adapter.hasMore) load(page + 1) else listLayout.stopLoadMore() }
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        // Shows the refresh spinner for the first load; the response handler clears it.
        listLayout.isRefreshing = true
        load(1)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so it can touch views. Any saved draft reloads the list from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlanSaved(draft: PlanDraft) {
        load(1)
    }

    /**
     * A draft reopens in the editor whatever the list type. Other plans go to the shared detail
     * route with type 5 on the received list, or to PlanDetailActivity on the sent list.
     */
    private fun openPlan(item: WorkPlanListItemBean) {
        // A plan handed in to the user opens on the detail page, where it is answered or made into a collaboration or schedule.
        if (item.state == "0") PlanCreateActivity.start(requireContext(), item.id!!)
        else if (arguments?.getInt("type") == TYPE_RECEIVED) FRouter.build(requireActivity(), "/particular/detail")
                .withInt("extra_particular_type", 5).withString("extra_business_id", item.id).go()
        else PlanDetailActivity.start(requireContext(), item.id!!)
    }

    private fun load(target: Int) {
        val type = arguments?.getInt("type") ?: TYPE_SENT
        AppEnvironment.getInstance().request(WorkPlanListRequest(type, target, PAGE_SIZE), object : ResponseCallback<WorkPlanListResponse>(this) {
            override fun onCompleted(response: WorkPlanListResponse) {
                listLayout.isRefreshing = false
                listLayout.stopLoadMore()
                // A null data list counts as empty.
                val plans = ArrayList(response.data ?: mutableListOf())
                // Compares the requested page with totalPage: page 2 of 3 gives true, and page 3
                // of 3 gives false.
                val hasMore = target < response.totalPage
                page = target
                // An empty first page clears the rows and shows the empty view. An empty later
                // page appends nothing but still stores hasMore from the response.
                if (target == 1) {
                    if (plans.isEmpty()) showEmpty() else showPlans(plans, hasMore)
                } else {
                    appendPlans(plans, hasMore)
                }
            }

            override fun onFailure(error: RequestError) {
                // super reports the error. Here only the spinner and footer are stopped, and page
                // keeps its old value.
                super.onFailure(error)
                listLayout.isRefreshing = false
                listLayout.stopLoadMore()
            }
        })
    }

    override fun showPlans(planBeen: ArrayList<WorkPlanListItemBean>, hasMore: Boolean) {
        emptyView.visibility = View.GONE
        adapter.setItems(planBeen, hasMore)
    }

    override fun appendPlans(beans: ArrayList<WorkPlanListItemBean>, hasNext: Boolean) {
        adapter.addItems(beans, hasNext)
    }

    override fun showEmpty() {
        adapter.setItems(emptyList(), false)
        emptyView.visibility = View.VISIBLE
    }
}
