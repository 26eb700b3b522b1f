package cn.telvobex.feep.meeting7.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.dialog.AppDialog
import cn.telvobex.feep.core.dialog.LoadingDialog
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.presenter.MeetingRoomPresenter
import cn.telvobex.feep.meeting7.repository.MeetingRoomRepository
import cn.telvobex.feep.meeting7.ui.adapter.MeetingRoomAdapter
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDescription
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDetailData
import cn.telvobex.feep.meeting7.ui.component.PromptHeaderView

/** Today's meeting rooms with their free stretches, a page at a time; a room's "detail" shows its particulars. */
class MeetingRoomActivity : BaseActivity(), MeetingRoomView {

    private lateinit var presenter: MeetingRoomPresenter
    private lateinit var adapter: MeetingRoomAdapter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private var loadingDialog: LoadingDialog? = null
    private var hasNextPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nms_activity_meeting_room)
        presenter.refresh()
    }

    override fun toolBar(toolbar: FEToolbar) {
        toolbar.setTitle(R.string.meeting7_room_title)
    }

    override fun bindView() {
        refreshLayout = findViewById(R.id.nmsRefreshLayout)
        val recyclerView = findViewById<RecyclerView>(R.id.nmsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MeetingRoomAdapter()
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (hasNextPage && last >= adapter.itemCount - 1) {
                    hasNextPage = false
                    presenter.loadNextPage()
                }
            }
        })
    }

    override fun bindData() {
        presenter = MeetingRoomPresenter(MeetingRoomRepository(), this)
    }

    override fun bindListener() {
        refreshLayout.setOnRefreshListener { presenter.refresh() }
        adapter.setRoomClickListener { room -> room.roomId?.let { presenter.loadRoomDetail(it) } }
        val prompt = findViewById<PromptHeaderView>(R.id.nmsLayoutMeetingPrompt)
        prompt.setOnClickListener { prompt.visibility = View.GONE }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /** The presenter passes whether a next page remains. */
    override fun setRoomsRefreshing(isRefreshing: Boolean) {
        refreshLayout.isRefreshing = false
        hasNextPage = isRefreshing
    }

    override fun showRooms(rooms: List<MeetingRoomDescription>, isRefresh: Boolean) {
        if (isRefresh) adapter.addDescriptions(rooms.toMutableList()) else adapter.setDescriptions(rooms.toMutableList())
        adapter.notifyDataSetChanged()
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        findViewById<View>(R.id.nmsEmptyView).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showRoomDetail(detail: MeetingRoomDetailData?) {
        if (detail == null) return
        AppDialog.Builder(this)
                .setMessage(getString(R.string.meeting7_room_detail, detail.name, detail.address, detail.capacity,
                        detail.equipment ?: "", detail.manager ?: ""))
                .setPositiveButton(getString(R.string.core_btn_positive)) { }
                .build()
                .show()
    }

    override fun showLoading() {
        if (loadingDialog == null) loadingDialog = LoadingDialog.Builder(this).setCancelable(false).create()
        loadingDialog!!.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
