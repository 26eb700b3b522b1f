/*
 * Shows one tab of names for a plan, the classify, delivered or unsubmitted tab chosen by tabType,
 * and lets the user send a remind for the plan. The caller gets a fresh fragment from newInstance
 * or newInstanceWithListener, which carries planId, tabType and the count listener.
 * onActivityCreated wires the RecyclerView adapter and the two remind click targets. The host then
 * pushes data in through showEmptyState, which picks the empty-view text and icon before
 * updateList switches visibility and loads the adapter.
 */
package cn.telvobex.feep.workplan7.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.workplan7.PlanSubmissionTabActivity
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.adapter.PlanClassifyListAdapter
import cn.telvobex.feep.workplan7.provider.PlanStatisticsProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.paln_classify_list_fragment.*

class PlanSubmissionListFragment : Fragment() {
    private var adapter: PlanClassifyListAdapter? = null
    // This id is what remind2 sends; it stays empty until a factory method sets it.
    private var planId = ""
    // Compared with the tab type values from PlanSubmissionTabActivity to choose the empty texts,
    // the visibility and which remind control shows.
    private var tabType = 0
    private var countListener: ((Int) -> Unit)? = null

    // An instance method that returns a new fragment and ignores the receiver's own state; the
    // date argument is not kept by either factory.
    fun newInstance(id: String, tabType: Int, date: String): PlanSubmissionListFragment {
        return newInstanceWithListener(id, tabType, date, null)
    }

    fun newInstanceWithListener(id: String, tabType: Int, date: String, listener: ((Int) -> Unit)?): PlanSubmissionListFragment {
        val fragment = PlanSubmissionListFragment()
        fragment.planId = id
        fragment.tabType = tabType
        fragment.countListener = listener
        return fragment
    }


    // Both remind controls lead to the same remind2 call.
    private fun onRemindClick(view: View) {
        remind2()
    }

    private fun onRemindUnClick(view: View) {
        remind2()
    }

    // The provider call runs on the io scheduler, and its result is delivered on the main thread
    // so the toast can be shown.
    fun remind2() {
        PlanStatisticsProvider().remind(planId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onRemindSuccess(it)
                }, {
                    onRemindError(it)
                })
    }

    // The toast is shown whatever Boolean comes back; context?. gives null if the fragment is no
    // longer attached.
    private fun onRemindSuccess(success: Boolean) {
        ToastUtils2.showToast(context?.getString(R.string.plan_rule_remind_success))
    }

    private fun onRemindError(throwable: Throwable) {

    }

    /**
     * 显示有为空的情况.
     */
    fun showEmptyState(debugList: List<String>, isLeader: Boolean, isRemind: Boolean) {
        // Branch order matters: the classify tab wins over isLeader, and isLeader wins over the
        // delivered and unsubmitted tabs. For example, isLeader true on the delivered tab shows
        // the leader text. Any other tab keeps the layout's default empty view.
        if (tabType == PlanSubmissionTabActivity.classifyTabType()) {
            ivEmpty!!.setTitle(getString(R.string.plan_classify_error_hint))
            ivEmpty!!.setEmptyIcon(R.drawable.plan_empty)
        } else if (isLeader) {
            ivEmpty!!.setTitle(getString(R.string.plan_leader_sign_no_empty))
            ivEmpty!!.setEmptyIcon(R.drawable.plan_detail_no_sign)
        } else if (tabType == PlanSubmissionTabActivity.deliveredTabType()) {//已填写
            ivEmpty!!.setTitle(getString(R.string.plan_classify_error_delivery_hint))
            ivEmpty!!.setEmptyIcon(R.drawable.plan_empty)
        } else if (tabType == PlanSubmissionTabActivity.unsubmittedTabType()) {
            ivEmpty!!.setTitle(getString(R.string.plan_classify_error_unsubmitted_hint))
            ivEmpty!!.setEmptyIcon(R.drawable.plan_empty)
        }
        // The list is updated even when no branch above matched.
        updateList(debugList, isRemind)
    }

    private fun updateList(names: List<String>, isRemind: Boolean) {
        // Returns before touching the adapter when the views are not bound yet, so data pushed
        // before the view exists is dropped.
        if (listView == null || ivEmptyLayout == null) {
            return
        }

        // Only the unsubmitted tab reports a count. For example, 5 names invoke the listener with
        // 5 and an empty list with 0. Its remind bar needs both a non-empty list and isRemind.
        if (tabType == PlanSubmissionTabActivity.unsubmittedTabType()) { //未填写
            listView!!.setVisibility(if (CollectionUtils.isEmpty(names)) View.GONE else View.VISIBLE)
            ivEmptyLayout!!.setVisibility(if (CollectionUtils.isEmpty(names)) View.VISIBLE else View.GONE)
            countListener?.invoke(if (CollectionUtils.isEmpty(names)) 0 else names.size)
            mLayoutRemindUn!!.visibility = if (CollectionUtils.isNotEmpty(names) && isRemind) View.VISIBLE else View.GONE
        } else if (tabType == PlanSubmissionTabActivity.deliveredTabType() && CollectionUtils.isEmpty(names)) { //已填写
            listView!!.setVisibility(View.GONE)
            ivEmptyLayout!!.setVisibility(View.VISIBLE)
        } else if (tabType == PlanSubmissionTabActivity.classifyTabType() && CollectionUtils.isEmpty(names)) {
            listView!!.setVisibility(View.GONE)
            ivEmptyLayout!!.setVisibility(View.VISIBLE)
            // The classify tab shows mTvRemind only when its list is empty and isRemind is true.
            mTvRemind!!.setVisibility(if (isRemind) View.VISIBLE else View.GONE)
        } else {
            // Non-empty delivered or classify lists, and any other tab type, show the list.
            listView!!.setVisibility(View.VISIBLE)
            ivEmptyLayout!!.setVisibility(View.GONE)
        }
        // Items are replaced on every path past the null check; adapter comes from bindData, which
        // runs once the view exists.
        adapter!!.setItems(names)
    }


    private fun bindData() {
        listView!!.layoutManager = LinearLayoutManager(context)
        adapter = PlanClassifyListAdapter(context!!)
        listView!!.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter and the click listeners are bound only after inflation, since both use the
        // synthetic views from the layout.
        bindData()
        bindListener()
    }

    private fun bindListener() {
        mTvRemind!!.setOnClickListener { onRemindClick(it) }
        mLayoutRemindUn!!.setOnClickListener { onRemindUnClick(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.paln_classify_list_fragment, container, false)
    }
}
