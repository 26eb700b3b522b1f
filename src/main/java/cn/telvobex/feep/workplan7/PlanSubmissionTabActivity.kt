/*
 * Shows one plan's submission statistics for a chosen day, week or month across three pager tabs:
 * unsubmitted, late and on-time submitters. bindData parses the plan item passed in by start,
 * builds the three list fragments and tabs, then loads today's statistics. The arrow buttons move
 * currentDate by one period according to the item's fqcy, and selectDate reloads the data.
 * loadStatistics fetches on an IO thread and hands the result to onStatisticsLoaded on the main
 * thread, which fills the caption and each fragment by its tab index. toolBar must run before
 * bindData, because bindData writes the title through mToolbar.
 */
package cn.telvobex.feep.workplan7

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.telvobex.android.protocol.entity.workplan.PlanStatisticsDetailRequest
import cn.telvobex.android.protocol.entity.workplan.PlanStatisticsDetailResponse
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.common.util.JsonUtils
import cn.telvobex.feep.core.common.util.TabHelper
import cn.telvobex.feep.core.component.LoadingDialog
import cn.telvobex.feep.workplan7.adapter.PlanFragmentAdapter
import cn.telvobex.feep.workplan7.fragment.PlanSubmissionListFragment
import cn.telvobex.feep.workplan7.model.PlanStatisticsListItem
import cn.telvobex.feep.workplan7.placeholder.PlanTemplate
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Tab indexes double as page positions, so the order in which fragments are added in bindData must
 * match TAB_UNSUBMITTED, TAB_LATE and TAB_ON_TIME.
 */
class PlanSubmissionTabActivity : BaseActivity() {

    companion object {

        val EXTRA_KEY: String = "data"

        val TAB_UNSUBMITTED: Int = 0

        val TAB_LATE: Int = 1

        val TAB_ON_TIME: Int = 2

        fun unsubmittedTabType(): Int = TAB_UNSUBMITTED

        fun deliveredTabType(): Int = TAB_LATE

        fun classifyTabType(): Int = TAB_ON_TIME

        /**
         * Passes the item as JSON under EXTRA_KEY; bindData parses it back with the same JsonUtils
         * instance.
         */
        fun start(context: Context, item: PlanStatisticsListItem) {
            val intent: Intent = Intent(context, PlanSubmissionTabActivity::class.java)
            intent.putExtra(EXTRA_KEY, JsonUtils.getInstance().toJson(item))
            context.startActivity(intent)
        }
    }

    private lateinit var mToolbar: FEToolbar

    private var item: PlanStatisticsListItem? = null

    /**
     * Holds the selected period as "yyyy-MM-dd"; it stays empty until bindData sets it to today.
     */
    private var currentDate: String = ""

    private val fragments: ArrayList<Fragment> = ArrayList()

    private fun onPrevDayClick(v: View?) {
        selectDate(calcPreviousDate(currentDate).time)
    }

    private fun onNextDayClick(v: View?) {
        selectDate(calcNextDate(currentDate).time)
    }

    /**
     * Drops everything up to and including the first "年" only when start and end share a year, so
     * a range inside one year reads like "yyyy年01月30日-02月05日" instead of repeating the year on the
     * end date.
     */
    private fun stripSameYear(start: Date, end: Date, dateString: String): String {
        if (TextUtils.isEmpty(dateString)) {
            return dateString
        }
        if (toCalendar(start)[Calendar.YEAR] != toCalendar(end)[Calendar.YEAR]) {
            return dateString
        }
        if (dateString.contains("年")) {
            return dateString.subSequence(dateString.indexOf("年") + 1, dateString.length).toString()
        }
        return dateString
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatIsoDate(date: Date): String {
        val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)!!
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatChineseDate(date: Date?): String {
        val format: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
        return format.format(date)!!
    }

    private fun toCalendar(date: Date): Calendar {
        return Calendar.getInstance().apply {
            this.time = date
        }
    }

    /**
     * The caption is either a single ISO date or "start,end"; a range turns into "start-end" in
     * Chinese form, and a single date is formatted alone. A malformed part makes parseIsoDate
     * throw.
     */
    private fun formatCaption(text: String): String = if (text.contains(",")) {
        val start: Date = parseIsoDate(text.split(",")[0])
        val end: Date = parseIsoDate(text.split(",")[1])

        val startDate: String = formatChineseDate(start)
        var endDate: String = formatChineseDate(end)

        endDate = stripSameYear(start, end, endDate)

        "$startDate-$endDate"
    } else formatChineseDate(parseIsoDate(text))

    /**
     * Compares the selected date with today at the granularity of the plan's frequency: same day,
     * same week number within the same month, or same month. A null item or any other fqcy yields
     * false.
     */
    private fun isCurrentPeriod(date: String): Boolean {
        val current: Calendar = Calendar.getInstance()
        val target: Calendar = Calendar.getInstance().apply {
            this.setTime(parseIsoDate(date))
        }
        return when {
            item?.fqcy == 1 -> getYear(current) == getYear(target) && getMonth(current) == getMonth(target) && getDayOfMonth(current) == getDayOfMonth(target)
            item?.fqcy == 2 -> getYear(current) == getYear(target) && getMonth(current) == getMonth(target) && getWeekOfMonth(current) == getWeekOfMonth(target)
            item?.fqcy == 3 -> getYear(current) == getYear(target) && getMonth(current) == getMonth(target)
            else -> false
        }
    }

    // fqcy: 1 = daily, 2 = weekly, 3 = monthly
    private fun calcPreviousDate(date: String): Calendar {
        return Calendar.getInstance().apply {
            this.time = parseIsoDate(date)
            when {
                item?.fqcy == 1 -> this.add(Calendar.DATE, -1)
                item?.fqcy == 2 -> this.add(Calendar.DATE, -7)
                item?.fqcy == 3 -> this.add(Calendar.MONTH, -1)
            }
        }
    }

    /**
     * Mirror of calcPreviousDate going forward; selectDate rejects the result when it lands in the
     * future.
     */
    private fun calcNextDate(date: String): Calendar {
        return Calendar.getInstance().apply {
            this.time = parseIsoDate(date)
            when {
                item?.fqcy == 1 -> this.add(Calendar.DATE, 1)
                item?.fqcy == 2 -> this.add(Calendar.DATE, 7)
                item?.fqcy == 3 -> this.add(Calendar.MONTH, 1)
            }
        }
    }

    private fun getYear(calendar: Calendar): Int {
        return calendar.get(Calendar.YEAR)
    }

    private fun getMonth(calendar: Calendar): Int {
        // Calendar months are zero-based, so one is added to give 1–12.
        return calendar.get(Calendar.MONTH) + 1
    }

    private fun getDayOfMonth(calendar: Calendar): Int {
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    private fun getWeekOfMonth(calendar: Calendar): Int {
        return calendar.get(Calendar.WEEK_OF_MONTH)
    }

    /**
     * Refuses any date later than this instant with a toast and keeps the old period. Dates parsed
     * from "yyyy-MM-dd" fall at midnight, so today always passes, while the next week's date from
     * today is rejected.
     */
    private fun selectDate(date: Date) {
        if (date.time > Calendar.getInstance().time.time) {
            ToastUtils2.showMessage(getString(R.string.plan_submission_future_data_hint))
            return
        }
        this.currentDate = formatIsoDate(date)
        // item must be set here; bindData only calls this after a successful parse.
        loadStatistics(item?.id!!, this.currentDate)
    }

    @SuppressLint("SimpleDateFormat")
    private fun parseIsoDate(date: String): Date {
        return SimpleDateFormat("yyyy-MM-dd").parse(date)!!
    }

    private fun onRuleSettingClick(v: View?) {
        PlanRuleCreateActivity.start(this, item!!)
    }


    /**
     * Finishes the screen and posts a PlanTemplate event, the same event onKeyDown sends.
     */
    private fun onBackClick(v: View?) {
        finish()
        EventBus.getDefault().post(PlanTemplate())
    }

    @SuppressLint("CheckResult")
    private fun loadStatistics(id: String, date: String) {
        // The loading dialog is shown before the request and dismissed by whichever of
        // onStatisticsLoaded or onStatisticsError runs.
        LoadingDialog.show(this)
        // fetchStatistics emits exactly one onNext or onError and never onComplete, so each call
        // yields one result or one error.
        Observable.unsafeCreate<PlanStatisticsDetailResponse> { e ->
            fetchStatistics(id, date, e)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.onStatisticsLoaded(it) }, { this.onStatisticsError(it) })
    }

    private fun fetchStatistics(id: String, date: String, source: Observer<in PlanStatisticsDetailResponse>) {
        val callback: ResponseCallback<PlanStatisticsDetailResponse> = object : ResponseCallback<PlanStatisticsDetailResponse>() {
            override fun onCompleted(response: PlanStatisticsDetailResponse?) {
                // An errorCode of "0" counts as success; any other code becomes an error carrying
                // the server's errorMessage.
                if (TextUtils.equals(response!!.errorCode, "0")) {
                    source.onNext(response)
                } else {
                    source.onError(Throwable(response.errorMessage))
                }
            }
        }
        AppEnvironment.getInstance().request(PlanStatisticsDetailRequest(id, date), callback)
    }

    private fun onStatisticsLoaded(response: PlanStatisticsDetailResponse) {
        if (LoadingDialog.isLoading()) {
            LoadingDialog.dismiss()
        }

        // True only when both the unsubmitted and the late lists are empty; every tab gets this
        // same flag together with whether the period is current.
        var hasError: Boolean = CollectionUtils.isEmpty(response.noPost!!.asList())
        hasError = hasError && CollectionUtils.isEmpty(response.postLater!!.asList())
        // Each fragment is cast and filled by its position: index 0 gets noPost, 1 gets postLater,
        // 2 gets havePost.
        fragments.forEachIndexed { index, fragment ->
            findViewById<TextView>(R.id.mTvHeadDay).text = formatCaption(response.caption!!)
            when (index) {
                TAB_UNSUBMITTED -> {
                    val page: PlanSubmissionListFragment = fragment as PlanSubmissionListFragment
                    page.showEmptyState(response.noPost!!.asList(), hasError, isCurrentPeriod(currentDate))
                }
                TAB_LATE -> {
                    val page: PlanSubmissionListFragment = fragment as PlanSubmissionListFragment
                    page.showEmptyState(response.postLater!!.asList(), hasError, isCurrentPeriod(currentDate))
                }
                TAB_ON_TIME -> {
                    val page: PlanSubmissionListFragment = fragment as PlanSubmissionListFragment
                    page.showEmptyState(response.havePost!!.asList(), hasError, isCurrentPeriod(currentDate))
                }
            }
        }
    }

    /**
     * Only closes the dialog; no message is shown and the tabs keep their previous data.
     */
    private fun onStatisticsError(it: Throwable?) {
        if (LoadingDialog.isLoading()) {
            LoadingDialog.dismiss()
        }
    }

    override fun bindData() {
        super.bindData()
        // A limit of 3 keeps all three pages retained by the pager, so every fragment stays alive
        // while results arrive.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 3
        // If the extra cannot be parsed into an item, setup stops here: there are no fragments or
        // tabs and nothing is loaded.
        this.item = JsonUtils.getInstance().fromJsonToClass(intent.getStringExtra(EXTRA_KEY), PlanStatisticsListItem::class.java)
                ?: return
        mToolbar.title = item!!.title

        // Today as "yyyy-MM-dd" seeds both the fragments and the first load.
        currentDate = formatIsoDate(Calendar.getInstance().time)

        // Only the unsubmitted fragment reports a count; the callback rewrites that tab's label as
        // "label(count)" and resets the tab padding.
        fragments.add(PlanSubmissionListFragment().newInstanceWithListener(item?.id!!, TAB_UNSUBMITTED, currentDate) { count ->
            findViewById<TabLayout>(R.id.mTabLayout).getTabAt(TAB_UNSUBMITTED)!!.text = "${getString(R.string.plan_classify_head_unsubmitted)}($count)"
            TabHelper.resetTabPadding(findViewById<TabLayout>(R.id.mTabLayout))
        })
        fragments.add(PlanSubmissionListFragment().newInstance(item?.id!!, TAB_LATE, currentDate))
        fragments.add(PlanSubmissionListFragment().newInstance(item?.id!!, TAB_ON_TIME, currentDate))
        findViewById<ViewPager>(R.id.mViewPager).adapter = PlanFragmentAdapter(
                supportFragmentManager,
                fragments
        )

        findViewById<TabLayout>(R.id.mTabLayout).addTab(findViewById<TabLayout>(R.id.mTabLayout).newTab())
        findViewById<TabLayout>(R.id.mTabLayout).addTab(findViewById<TabLayout>(R.id.mTabLayout).newTab())
        findViewById<TabLayout>(R.id.mTabLayout).addTab(findViewById<TabLayout>(R.id.mTabLayout).newTab())
        // Links the tab strip to the pager so selecting a tab switches pages and swiping moves the
        // tab indicator.
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.mViewPager))

        // Labels are set after linking to the pager, so they are the texts that end up shown on
        // the tabs.
        findViewById<TabLayout>(R.id.mTabLayout).getTabAt(TAB_UNSUBMITTED)!!.text = getString(R.string.plan_classify_head_unsubmitted)
        findViewById<TabLayout>(R.id.mTabLayout).getTabAt(TAB_LATE)!!.text = getString(R.string.plan_classify_head_late_delivery)
        findViewById<TabLayout>(R.id.mTabLayout).getTabAt(TAB_ON_TIME)!!.text = getString(R.string.plan_classify_head_submission_on_time)
        TabHelper.resetTabPadding(findViewById<TabLayout>(R.id.mTabLayout))

        // Starts the first load for today through the same path the arrow buttons use.
        selectDate(parseIsoDate(currentDate))
    }

    override fun bindListener() {
        super.bindListener()
        // The front and next arrows move the selected period back or forward by one day, week or
        // month, depending on fqcy.
        findViewById<ImageView>(R.id.mImgHeadFront).setOnClickListener { v ->
            onPrevDayClick(v)
        }
        findViewById<ImageView>(R.id.mImgHeadNext).setOnClickListener { v ->
            onNextDayClick(v)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plan_classify_list_layout)
    }


    /**
     * Posts the PlanTemplate event on every key press, not only back, then defers to the default
     * key handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        EventBus.getDefault().post(PlanTemplate())
        return super.onKeyDown(keyCode, event)
    }

    override fun toolBar(toolbar: FEToolbar?) {
        super.toolBar(toolbar)
        // Kept for bindData, which replaces this generic title with the item's title.
        this.mToolbar = toolbar!!
        this.mToolbar.run {
            this.title = getString(R.string.plan_classify_head_title)
            setRightText(getString(R.string.plan_rule_setting))
            setRightTextColor(Color.parseColor("#28B9FF"))
            // The right-hand text opens rule creation for the current item; it needs item set, so
            // it depends on bindData having parsed it.
            setRightTextClickListener(View.OnClickListener { v -> onRuleSettingClick(v) })
            setNavigationOnClickListener(View.OnClickListener { v -> onBackClick(v) })
        }
    }
}
