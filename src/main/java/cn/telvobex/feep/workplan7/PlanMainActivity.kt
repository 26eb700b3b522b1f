/*
 * Hosts the plan lists in three swipeable tabs. bindData builds the sent list, the received list
 * and the statistics list in that order, gives them to a pager and binds the tab strip to it. The
 * statistics fragment reports a count through a callback that rewrites the third tab's title, e.g.
 * a count of 3 gives the title followed by "(3)".
 */
package cn.telvobex.feep.workplan7

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.squirtlez.frouter.annotations.Route
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.workplan7.adapter.PlanFragmentAdapter
import cn.telvobex.feep.workplan7.fragment.PlanListFragment
import cn.telvobex.feep.workplan7.fragment.PlanStatisticsListFragment
import com.google.android.material.tabs.TabLayout

/**
 * The plan module: the plans the user sent, the plans sent to the user, and the reminder rules
 * with who handed in (the tab shows how many rules there are).
 */
@Route("/plan/7")
class PlanMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plan_main_layout)
    }

    override fun toolBar(toolbar: FEToolbar?) {
        super.toolBar(toolbar)
        toolbar!!.setTitle(R.string.plan_work_title)
    }

    override fun bindData() {
        super.bindData()
        val titles = resources.getStringArray(R.array.plan_list_tabs)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val fragments = arrayListOf<Fragment>(
                PlanListFragment.newInstance(PlanListFragment.TYPE_SENT),
                PlanListFragment.newInstance(PlanListFragment.TYPE_RECEIVED),
                PlanStatisticsListFragment.newInstance { count -> tabLayout.getTabAt(2)?.text = "${titles[2]}($count)" })
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // The limit equals the page count, so all three pages stay created and none is rebuilt
        // when the user switches tabs.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = PlanFragmentAdapter(supportFragmentManager, fragments)
        tabLayout.setupWithViewPager(viewPager)
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles from the array are
        // written after it. The array needs at least three entries for the statistics title.
        for (i in titles.indices) tabLayout.getTabAt(i)?.text = titles[i]
    }
}
