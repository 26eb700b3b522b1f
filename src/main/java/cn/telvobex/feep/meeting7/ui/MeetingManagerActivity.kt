/*
 * Lists the user's meetings through MeetingListPresenter, which this activity creates in bindData
 * and which drives the screen through the MeetingListView callbacks. presenter.refresh() runs on
 * start, on pull to refresh, and whenever a screen started with REQUEST_CREATE returns RESULT_OK.
 * Scrolling to the last row asks for presenter.loadMore(), but only while the presenter allows it.
 * A refresh replaces the adapter's content, while a further page is appended or prepended.
 */
package cn.telvobex.feep.meeting7.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.dialog.LoadingDialog
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.presenter.MeetingListPresenter
import cn.telvobex.feep.meeting7.repository.MeetingRepository
import cn.telvobex.feep.meeting7.ui.adapter.MineMeetingListAdapter
import cn.telvobex.feep.meeting7.ui.bean.MeetingDescription

/** The user's meetings as a timeline; a meeting opens its detail, the toolbar makes a new one. */
class MeetingManagerActivity : BaseActivity(), MeetingListView {

    private lateinit var presenter: MeetingListPresenter
    private lateinit var adapter: MineMeetingListAdapter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private var loadingDialog: LoadingDialog? = null
    /**
     * The presenter sets loadMoreEnabled and moreLoading through setLoadMoreEnabled and
     * setMoreLoading. This class only reads them, in the scroll listener.
     */
    private var loadMoreEnabled = false
    private var moreLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nms_activity_meeting_manager)
        // presenter is assigned only in bindData, so that hook must have run before this lateinit
        // access.
        presenter.refresh()
    }

    override fun toolBar(toolbar: FEToolbar) {
        toolbar.setTitle(R.string.meeting7_main_manager_title)
        toolbar.setRightText(R.string.meeting7_create_title)
        // The create screen returns RESULT_OK after a meeting is made, which makes
        // onActivityResult refresh the list.
        toolbar.setRightTextClickListener { startActivityForResult(Intent(this, MeetingCreateActivity::class.java), REQUEST_CREATE) }
    }

    override fun bindView() {
        refreshLayout = findViewById(R.id.nmsRefreshLayout)
        val recyclerView = findViewById<RecyclerView>(R.id.nmsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MineMeetingListAdapter()
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // This fires on every scroll step. With 20 rows and row 19 visible, 19 >= 19 asks
                // for more. moreLoading keeps further steps from asking again while that page
                // loads.
                if (loadMoreEnabled && !moreLoading && last >= adapter.itemCount - 1) presenter.loadMore()
            }
        })
    }

    override fun bindData() {
        presenter = MeetingListPresenter(this, MeetingRepository())
    }

    override fun bindListener() {
        refreshLayout.setOnRefreshListener { presenter.refresh() }
        adapter.setItemClickListener { meeting, _ -> MeetingDetailActivity.start(this, meeting.meetingId) }
        // The room screen shares REQUEST_CREATE because it passes RESULT_OK back after a meeting
        // was booked from it, so both routes refresh the list.
        findViewById<View>(R.id.nmsMeetingMineRoom).setOnClickListener { startActivityForResult(Intent(this, MeetingRoomActivity::class.java), REQUEST_CREATE) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes leave the list as it is.
        if (requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK) presenter.refresh()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun showMeetings(meetings: List<MeetingDescription>) {
        // The old rows are cleared first, so a refresh never mixes pages.
        adapter.clearMeetings()
        adapter.addMeetings(meetings, true)
        adapter.notifyDataSetChanged()
        // The empty view is shown only when a refresh returns no meetings.
        findViewById<View>(R.id.nmsEmptyView).visibility = if (meetings.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun appendMeetings(meetings: List<MeetingDescription>, isAppend: Boolean) {
        // isAppend false puts the meetings before the current rows instead of after them.
        if (isAppend) adapter.addMeetings(meetings, false) else adapter.prependMeetings(meetings)
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        if (loadingDialog == null) loadingDialog = LoadingDialog.Builder(this).setCancelable(false).create()
        loadingDialog!!.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun hideEmptyView() {
        findViewById<View>(R.id.nmsEmptyView).visibility = View.GONE
    }

    override fun setLoadMoreEnabled(isEnabled: Boolean) {
        loadMoreEnabled = isEnabled
    }

    override fun setMoreLoading(isLoading: Boolean) {
        moreLoading = isLoading
    }

    override fun setRefreshing(isLoading: Boolean) {
        refreshLayout.isRefreshing = isLoading
    }

    override fun onRefreshComplete() {
        refreshLayout.isRefreshing = false
    }

    override fun showTotalCount(counter: Int) {
        // The total count is formatted into meeting7_mine_all.
        findViewById<TextView>(R.id.nmsTvMeetingCount).text = getString(R.string.meeting7_mine_all, counter)
    }

    companion object {
        private const val REQUEST_CREATE = 1
    }
}
