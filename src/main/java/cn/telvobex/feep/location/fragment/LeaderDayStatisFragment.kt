/*
 * Loads lazily: the host reports visibility through onVisibleChanged, and the first time the
 * fragment is visible with a view, load builds one detail page per state code. Each page reports
 * its count through a callback that retitles its own tab.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.SignInFragmentAdapter
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's signing of the team: one page per state, each tab titled with how many members had it. */
class LeaderDayStatisFragment : Fragment() {

    /**
     * Fixed when the fragment is constructed, so a fragment kept past midnight still shows the day
     * it was made.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    private var loaded = false
    private var visible = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.location_leader_day_fragment, container, false)

    /** Loads when it is first shown, or once its view exists if it was shown before. */
    fun onVisibleChanged(visible: Boolean) {
        this.visible = visible
        if (visible && !loaded) load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Covers visibility being reported before the view existed: load then returned early
        // without setting loaded.
        if (visible && !loaded) load()
    }

    private fun load() {
        val view = view ?: return
        loaded = true
        view.findViewById<TextView>(R.id.tvLeaderDay).text = day
        val tabs = view.findViewById<TabLayout>(R.id.leaderDayTabs)
        val pager = view.findViewById<ViewPager>(R.id.leaderDayPager)
        val titles = resources.getStringArray(R.array.location_day_status_titles)
        // Tabs are found by index, so STATUS_CODES and location_day_status_titles must have the
        // same order and length.
        val pages = STATUS_CODES.mapIndexed { i, code ->
            LeaderDayStatisDetailFragment.create(day, code) { count -> tabs.getTabAt(i)?.text = "${titles[i]}($count)" }
        }
        pager.adapter = SignInFragmentAdapter(childFragmentManager, pages)
        tabs.setupWithViewPager(pager)
        // setupWithViewPager rebuilds the tabs from the pager, so the plain titles are set
        // afterwards; a count reported by a page later replaces its tab's title.
        titles.forEachIndexed { i, title -> tabs.getTabAt(i)?.text = title }
    }

    companion object {
        /** Normal, late, left early, field, not signed; the titles are location_day_status_titles. */
        val STATUS_CODES = intArrayOf(101, 102, 103, 104, 108)
    }
}
