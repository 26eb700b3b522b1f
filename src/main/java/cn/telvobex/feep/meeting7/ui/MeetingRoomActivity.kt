/*
 * Lists meeting rooms through MeetingRoomPresenter, which this activity creates in bindData, and
 * books a room by loading its day's time items straight from TimeSelectionRepository. Paging runs
 * through hasNextPage: the presenter sets it in setRoomsRefreshing, and the scroll listener clears
 * it before asking for the next page. A booking goes from book to TimeSelectionDialog to
 * MeetingCreateActivity, and that screen's RESULT_OK refreshes the list and is passed on to the
 * caller. usageRequest holds the single outstanding usage load.
 */
package cn.telvobex.feep.meeting7.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.dialog.AppDialog
import cn.telvobex.feep.core.dialog.LoadingDialog
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.presenter.MeetingRoomPresenter
import cn.telvobex.feep.meeting7.repository.MeetingRoomRepository
import cn.telvobex.feep.meeting7.selection.AbstractSelectionAdapter
import cn.telvobex.feep.meeting7.selection.bean.MSDateItem
import cn.telvobex.feep.meeting7.selection.bean.MSTimeItem
import cn.telvobex.feep.meeting7.selection.time.TimeSelectionDialog
import cn.telvobex.feep.meeting7.selection.time.TimeSelectionRepository
import cn.telvobex.feep.meeting7.ui.adapter.MeetingRoomAdapter
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDescription
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDetailData
import cn.telvobex.feep.meeting7.ui.bean.Quantum
import cn.telvobex.feep.meeting7.ui.component.PromptHeaderView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar

/**
 * Today's meeting rooms with their free stretches, a page at a time; a room's "detail" shows its particulars. A tap
 * on a free stretch, or on "book", offers free hours of the room from its usage; the one chosen opens the meeting
 * creation with the room and time, and a created meeting refreshes the list and is reported to the opening screen.
 */
class MeetingRoomActivity : BaseActivity(), MeetingRoomView {

    private lateinit var presenter: MeetingRoomPresenter
    private lateinit var adapter: MeetingRoomAdapter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private var loadingDialog: LoadingDialog? = null
    /**
     * True only while the presenter has reported a further page that has not yet been requested.
     */
    private var hasNextPage = false
    /**
     * The outstanding usage load. It is disposed when a new booking starts or the activity is
     * destroyed.
     */
    private var usageRequest: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nms_activity_meeting_room)
        // presenter is lateinit and set only in bindData, so that hook must have run before this
        // call.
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
                    // hasNextPage is cleared before the request, so later scroll steps do not ask
                    // again until setRoomsRefreshing reports the next page.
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
        // Rooms without an id ignore the tap.
        adapter.setRoomClickListener { room -> room.roomId?.let { presenter.loadRoomDetail(it) } }
        adapter.setQuantumClickListener { room, quantum -> book(room, quantum) }
        adapter.setUseUpClickListener { ToastUtils2.show(getString(R.string.meeting7_room_reserve_full)) }
        val prompt = findViewById<PromptHeaderView>(R.id.nmsLayoutMeetingPrompt)
        // The prompt header hides on a tap and stays hidden for the rest of this activity's life.
        prompt.setOnClickListener { prompt.visibility = View.GONE }
    }

    /** Up to three free hours of the room today within the stretch (within its free stretches without one). */
    private fun book(room: MeetingRoomDescription, quantum: Quantum?) {
        val roomId = room.roomId ?: return
        // A null quantum means every free stretch of the room is searched. A room with no
        // stretches gets an empty list, so nothing matches and the room-full message appears.
        val stretches = if (quantum != null) listOf(quantum) else room.usableQuantums ?: emptyList<Quantum>()
        val today = Calendar.getInstance()
        // Only the latest booking request may open a dialog, so any earlier one is disposed.
        usageRequest?.dispose()
        // Calendar.MONTH is zero-based, meaning January is 0, and it is passed on as is.
        usageRequest = TimeSelectionRepository(roomId).loadTimeItems(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    val times = mutableListOf<MSDateItem>()
                    var i = 0
                    // The loop slides over windows of three items and collects at most three
                    // pairs, six entries in all. For example, with five free items inside a
                    // stretch, i=0 takes items 0 and 2, i=2 takes 2 and 4, and i=4 stops because 6
                    // is not below 5. That leaves four entries, so the dialog gets only the first
                    // pair.
                    while (i + 2 < items.size && times.size < 6) {
                        val start = items[i]
                        val end = items[i + 2]
                        // Only the start item and the middle item must be free. items[i + 2] marks
                        // the end of the window.
                        val free = start.state == AbstractSelectionAdapter.STATE_FREE && items[i + 1].state == AbstractSelectionAdapter.STATE_FREE
                        // Times are compared as strings. A stretch with no start time uses "",
                        // which every time passes.
                        if (free && stretches.any { start.time >= it.startTime ?: "" && end.time <= it.endTime ?: "" }) {
                            times.add(start)
                            times.add(end)
                            // Stepping by two makes this pair's end the next window's start, so
                            // pairs chain without gaps.
                            i += 2
                        } else {
                            i++
                        }
                    }
                    // When no window fits, the user sees the same message as for a fully booked
                    // room.
                    if (times.isEmpty()) {
                        ToastUtils2.show(getString(R.string.meeting7_room_reserve_full))
                        return@subscribe
                    }
                    // The dialog offers one or three times.
                    TimeSelectionDialog.create(if (times.size == 4) times.subList(0, 2) else times) { start, end ->
                        startActivityForResult(MeetingCreateActivity.roomIntent(this, room, (start as MSTimeItem).calendar(), (end as MSTimeItem).calendar()), REQUEST_CREATE)
                    }.show(supportFragmentManager, "timeSelection")
                }, { it.printStackTrace() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK) {
            presenter.refresh()
            // RESULT_OK is passed back so the opening screen refreshes too.
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onDestroy() {
        // Disposing the load keeps its callback from opening a dialog on a destroyed activity.
        usageRequest?.dispose()
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /** The presenter passes whether a next page remains. */
    override fun setRoomsRefreshing(hasNextPage: Boolean) {
        // Whichever way the load was started, it ends the pull-to-refresh indicator.
        refreshLayout.isRefreshing = false
        this.hasNextPage = hasNextPage
    }

    override fun showRooms(rooms: List<MeetingRoomDescription>, isNextPage: Boolean) {
        // A next page is added to the rows. Any other load replaces them.
        if (isNextPage) adapter.addDescriptions(rooms.toMutableList()) else adapter.setDescriptions(rooms.toMutableList())
        adapter.notifyDataSetChanged()
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        findViewById<View>(R.id.nmsEmptyView).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showRoomDetail(detail: MeetingRoomDetailData?) {
        // A null detail shows nothing.
        if (detail == null) return
        AppDialog.Builder(this)
                .setMessage(getString(R.string.meeting7_room_detail, detail.name, detail.address, detail.capacity,
                        detail.equipment ?: "", detail.manager ?: ""))
                .setPositiveButton(getString(R.string.core_btn_positive)) { }
                .build()
                .show()
    }

    override fun showLoading() {
        // The dialog is created lazily and cannot be cancelled. It is reused until hideLoading
        // drops it.
        if (loadingDialog == null) loadingDialog = LoadingDialog.Builder(this).setCancelable(false).create()
        loadingDialog!!.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    companion object {
        private const val REQUEST_CREATE = 1
    }
}
