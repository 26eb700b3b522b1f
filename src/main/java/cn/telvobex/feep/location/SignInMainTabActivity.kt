/*
 * Hosts the sign-in tabs. The sign page sits alone in signFragmentLayout and is never hidden by a
 * transaction. The calendar and the optional leader statistics share tabContentLayout, which is
 * gone on tab 0 and otherwise shows only the selected page. Every tab change ends in showPage,
 * which swaps the pages, reloads the calendar, tells the statistics page whether it is visible and
 * rebuilds the toolbar. selectTab in onCreate reads tabs and toolbar, so bindView and toolBar must
 * already have run by then.
 */
package cn.telvobex.feep.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.util.JsonUtils
import cn.telvobex.feep.core.common.util.PreferenceUtils
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.bean.SignInCalendarData
import cn.telvobex.feep.location.event.IndexHolder
import cn.telvobex.feep.location.fragment.SignInCalendarFragment
import cn.telvobex.feep.location.fragment.SignInLeaderTabStatisFragment
import cn.telvobex.feep.location.fragment.SignInMainFragment
import cn.telvobex.feep.location.fragment.SignInMainSearchFragment
import cn.telvobex.feep.location.views.LocusActivity
import cn.telvobex.feep.location.views.OnSiteSignActivity
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The sign-in screen: the sign tab (map, place and sign button), the user's sign calendar and, for
 * a team leader, the team's statistics. Opened on a tab (extra "tabIndex"); brought back to the
 * front it keeps its tab, which an IndexHolder event changes. Opened with a searched
 * place (extra "searchItem") the sign tab signs at that place.
 */
class SignInMainTabActivity : BaseActivity() {

    /**
     * Set by toolBar(), and read by setupToolbar on every tab change.
     */
    private lateinit var toolbar: FEToolbar
    private lateinit var tabs: TabLayout
    /**
     * An index here equals a tab position: 0 is the sign page, 1 the calendar and 2 the statistics
     * when present. showPage and setupToolbar rely on this order.
     */
    private val pages = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_sign_in_main_tab)
        // Registered here and unregistered in onDestroy, so onTabIndex hears events only while
        // this activity lives.
        EventBus.getDefault().register(this)
        // Without the extra the sign tab opens. Out-of-range values are clamped by selectTab.
        selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, signInTabIndex()))
    }

    override fun toolBar(toolbar: FEToolbar) {
        this.toolbar = toolbar
    }

    override fun bindView() {
        tabs = findViewById(R.id.signInTabs)
        // When this yields null the plain sign page is used; otherwise the search page is built to
        // sign at the decoded place.
        val searchItem = JsonUtils.getInstance().fromJsonToClass(intent.getStringExtra(EXTRA_SEARCH_ITEM), LocationSaveItem::class.java)
        val sign = if (searchItem == null) SignInMainFragment() else SignInMainSearchFragment().apply { setSearchItem(searchItem) }
        // The !! makes a null from newInstance fail here rather than later. The calendar starts on
        // today's date.
        val calendar = SignInCalendarFragment.newInstance(SignInCalendarData().apply { day = today() })!!
        pages.add(sign)
        pages.add(calendar)
        tabs.addTab(tabs.newTab().setText(R.string.location_sign))
        tabs.addTab(tabs.newTab().setText(R.string.location_calendar_list_title))
        // commitNow attaches both pages at once, so setLeader and the first showPage can show and
        // hide them right away.
        supportFragmentManager.beginTransaction()
                .add(R.id.signFragmentLayout, sign)
                .add(R.id.tabContentLayout, calendar)
                .commitNow()
        // Leader status comes from the "hasSubSubordinates" preference and defaults to false.
        setLeader(PreferenceUtils.get("hasSubSubordinates", false))
    }

    /** A team leader also gets the team's statistics. */
    fun setLeader(leader: Boolean) {
        // Adds the statistics page at most once. A later call with false never removes it.
        if (!leader || pages.size > 2) return
        val statistics = SignInLeaderTabStatisFragment()
        pages.add(statistics)
        // The page is added already hidden. Passing false to addTab keeps the new tab from being
        // selected.
        supportFragmentManager.beginTransaction().add(R.id.tabContentLayout, statistics).hide(statistics).commitNowAllowingStateLoss()
        tabs.addTab(tabs.newTab().setText(R.string.location_leadar_kanban), false)
    }

    override fun bindListener() {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only a change of selection reaches showPage, and reselecting does nothing. That is
            // why selectTab calls showPage itself for the tab already selected.
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabIndex(index: IndexHolder) {
        // Delivered on the main thread, because the handler changes views and fragments.
        selectTab(index.value)
    }

    private fun selectTab(index: Int) {
        // With two tabs, 5 becomes 1 and -3 becomes 0.
        val position = index.coerceIn(0, tabs.tabCount - 1)
        // TabLayout selects the first tab added, so opening on tab 0 takes the direct showPage
        // path. Any other tab is selected and reaches showPage through the listener.
        if (tabs.selectedTabPosition == position) showPage(position) else tabs.getTabAt(position)!!.select()
    }

    private fun showPage(position: Int) {
        // Hiding this container on tab 0 is all that reveals the sign page, since the loop below
        // never touches index 0.
        findViewById<View>(R.id.tabContentLayout).visibility = if (position == 0) View.GONE else View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEachIndexed { i, page -> if (i > 0) { if (i == position) transaction.show(page) else transaction.hide(page) } }
        transaction.commitAllowingStateLoss()
        // The records shown are those of now, the signs just made included.
        if (position == 1) (pages[1] as SignInCalendarFragment).loadMonthData("", today())
        (pages.getOrNull(2) as? SignInLeaderTabStatisFragment)?.notifyDayStatisVisible(position == 2)
        setupToolbar(position)
    }

    /**
     * Formats the device clock as year-month-day with fixed Locale.CHINA digits. The calendar and
     * loadMonthData use this format.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    private fun setupToolbar(position: Int) {
        // Clears the previous tab's icon, click handler and right text before the position's own
        // set-up.
        toolbar.setRightIcon(0)
        toolbar.setRightImageClickListener(null)
        toolbar.rightTextView.visibility = View.GONE
        toolbar.setLineVisibility(View.VISIBLE)
        when (position) {
            0 -> {
                toolbar.setTitle(R.string.location_sign)
                toolbar.setRightText(R.string.onsite_sign_title)
                toolbar.setRightTextClickListener { startActivity(Intent(this, OnSiteSignActivity::class.java)) }
            }
            1 -> {
                toolbar.setTitle(R.string.location_calendar_list_title)
                toolbar.setRightText(R.string.location_locus)
                toolbar.setRightTextClickListener { startActivity(Intent(this, LocusActivity::class.java)) }
            }
            else -> (pages[2] as SignInLeaderTabStatisFragment).setupToolbar(this, toolbar)
        }
    }

    companion object {
        private const val EXTRA_TAB_INDEX = "tabIndex"
        private const val EXTRA_SEARCH_ITEM = "searchItem"

        @JvmStatic
        fun signInTabIndex(): Int = 0

        @JvmStatic
        fun calendarTabIndex(): Int = 1

        @JvmStatic
        fun start(context: Context, tabIndex: Int) {
            // With CLEAR_TOP and SINGLE_TOP, an existing instance is brought forward rather than
            // recreated, and its onCreate does not run again. To change the tab of a running
            // instance, post an IndexHolder event.
            val intent = Intent(context, SignInMainTabActivity::class.java)
                    .putExtra(EXTRA_TAB_INDEX, tabIndex)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Android requires NEW_TASK when an activity is started from a context that is not an
            // activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Signs at a place the user searched for. */
        @JvmStatic
        fun startWithSearchItem(context: Context, item: LocationSaveItem) {
            // The place travels as JSON and bindView decodes it. Without a tabIndex extra the sign
            // tab opens.
            context.startActivity(Intent(context, SignInMainTabActivity::class.java)
                    .putExtra(EXTRA_SEARCH_ITEM, JsonUtils.getInstance().toJson(item)))
        }
    }
}
