/*
 * Shows a leader's sign-in statistics as two swipeable tabs, daily first and monthly second, and
 * lets the leader pick one person from the toolbar to see that person's monthly detail. The pick
 * comes back as an EventBus event, so the fragment stays registered from view creation until
 * onDestroy. The day tab's fragment is kept in a field so the host can forward visibility changes
 * to it.
 */
package cn.telvobex.feep.location.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.telvobex.feep.addressbook.department.ContactSelectEvent
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.util.TabHelper
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.SignInFragmentAdapter
import cn.telvobex.feep.location.views.SignInMonthStatisActivity
import cn.squirtlez.frouter.FRouter
import kotlinx.android.synthetic.main.location_leader_kanban_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar

class SignInLeaderTabStatisFragment : Fragment() {

    /**
     * Null until onActivityCreated runs, so earlier visibility notifications are silently dropped.
     */
    private var dayStatisFragment: LeaderDayStatisFragment? = null

    fun notifyDayStatisVisible(visible: Boolean) {
        dayStatisFragment?.onVisibleChanged(visible)
    }

    fun setupToolbar(context: Context, toolbar: FEToolbar) {
        toolbar.setTitle(context.getString(R.string.location_month_statis_title))
        toolbar.setLineVisibility(View.GONE)
        toolbar.setRightIcon(R.drawable.location_leader_selected_person_icon)
        // Opens the contact picker; the selection comes back through eventContactSelecationSuccess
        toolbar.setRightImageClickListener {
            FRouter.build(activity, "/contract/select")
                    .withInt("selectionMode", 1)
                    .withBool("dataSource", true)
                    .withBool("selectionFinish", false)
                    .go()
        }
        toolbar.setLineVisibility(View.VISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventContactSelecationSuccess(selection: ContactSelectEvent) {
        // A null or empty selected id means nothing was picked, so no screen is opened.
        if (TextUtils.isEmpty(selection.selectedId)) return
        // Always opens the current month for the selected person.
        SignInMonthStatisActivity.start(
                context!!,
                formatDate(Calendar.getInstance()),
                selection.selectedId
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(calendar: Calendar): String {
        // Gives the four-digit year and a zero-padded month joined by a hyphen, so month 3 becomes
        // "03".
        val formatter = SimpleDateFormat("yyyy-MM")
        return formatter.format(calendar.time)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.location_leader_kanban_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val fragmentList = ArrayList<Fragment>()

        dayStatisFragment = LeaderDayStatisFragment()
        fragmentList.add(dayStatisFragment!!)
        // List order fixes tab positions: index 0 is the day view and index 1 the month view,
        // matching the labels below.
        fragmentList.add(LeaderMonthStatisFragment())

        mViewPager!!.adapter = SignInFragmentAdapter(childFragmentManager, fragmentList)
        mTabLayout!!.addTab(mTabLayout!!.newTab())
        mTabLayout!!.addTab(mTabLayout!!.newTab())
        mTabLayout!!.setupWithViewPager(mViewPager)

        // Labels are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter.
        mTabLayout!!.getTabAt(0)!!.text = resources.getString(R.string.location_leader_statis_day)
        mTabLayout!!.getTabAt(1)!!.text = resources.getString(R.string.location_leader_statis_month)

        TabHelper.setTabPadding(mTabLayout, 45)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
