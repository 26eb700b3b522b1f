/*
 * Fetches the plan rule statistics list through the provider on the IO scheduler and hands each
 * outcome to the view on the main thread. load, refresh and remind each map success and failure to
 * different view calls. A successful remind chains into refresh, so the list is fetched again.
 */
package cn.telvobex.feep.workplan7.rule

import android.content.Context
import cn.telvobex.android.protocol.entity.plan7.PlanRuleListResponse
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.contract.PlanSearchView
import cn.telvobex.feep.workplan7.contract.PlanStatisticsView
import cn.telvobex.feep.workplan7.provider.PlanStatisticsProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StatisticsPresenterImpl(private val context: Context, private val view: PlanStatisticsView) : PlanSearchView {

    private val provider = PlanStatisticsProvider()

    /**
     * Initial load: results go to showStatistics with false, and a failure calls
     * stopLoading.
     */
    override fun load() {
        provider.getStaticsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onStatisticsLoaded(it) }, { onStatisticsFailed(it) })
    }

    /**
     * Refresh results go to showRefreshed with true. A null result is ignored, and a failure calls
     * showStatisticsEmpty.
     */
    override fun refresh() {
        provider.getStaticsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onRefreshLoaded(it) }, { onRefreshFailed(it) })
    }

    /**
     * id names the rule to remind. On success the list is reloaded through refresh.
     */
    override fun remind(id: String) {
        provider.remind(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onRemindSucceeded(it) }, { onRemindFailed(it) })
    }

    private fun onStatisticsLoaded(result: PlanRuleListResponse?) {
        // Both the response and its data must be non-null.
        view.showStatistics(result!!.data!!, false)
    }

    private fun onStatisticsFailed(e: Throwable) {
        view.stopLoading()
    }

    private fun onRefreshLoaded(result: PlanRuleListResponse?) {
        if (result != null) {
            view.showRefreshed(result.data, true)
        }
    }

    private fun onRefreshFailed(e: Throwable) {
        view.showStatisticsEmpty()
    }

    /**
     * The toast and the refresh follow any emitted value, including false.
     */
    private fun onRemindSucceeded(result: Boolean?) {
        ToastUtils2.show(context.getString(R.string.plan_rule_remind_success))
        refresh()
    }

    private fun onRemindFailed(e: Throwable) {
        // A failed remind calls showStatisticsError, not showStatisticsEmpty.
        view.showStatisticsError()
    }
}
