package cn.telvobex.feep.meeting7.selection.time

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.meeting7.selection.AbstractSelectionAdapter
import cn.telvobex.feep.meeting7.selection.AbstractSelectionFragment
import cn.telvobex.feep.meeting7.selection.SelectableUIDelegate
import cn.telvobex.feep.meeting7.selection.bean.MSDateItem
import cn.telvobex.feep.meeting7.selection.bean.MSTimeItem
import cn.telvobex.feep.meeting7.ui.bean.RoomInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar

/**
 * The half hours of a held room's day: those booked are taken and those past are closed. A tap on the first half
 * hour and one on the last chooses the time, which may not cover a taken one.
 */
class TimeSelectionFragment : AbstractSelectionFragment() {

    private var roomInfo: RoomInfo? = null
    private var first = -1
    private var request: Disposable? = null

    override fun getRoomInfo(): RoomInfo? = roomInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply { setBackgroundColor(Color.WHITE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        adapter = TimeSelectionAdapter()
        adapter.itemClickListener = { position, _ -> onCellClick(position) }
        recyclerView.adapter = adapter
        uiDelegate = SelectableUIDelegate(view.context)
        // Recreated by the system, the picker has lost its room and where its choice goes, so it
        // closes; the screen opens it again.
        if (roomInfo == null) {
            parentFragmentManager.popBackStack()
            return
        }
        val day = roomInfo?.start ?: Calendar.getInstance()
        setLoading(true)
        request = TimeSelectionRepository(roomInfo?.roomId ?: "").loadTimeItems(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setLoading(false)
                    showDates(it)
                }, { setLoading(false) })
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }

    override fun showDates(list: List<MSDateItem>) {
        adapter.items = list
        dateListCallback?.invoke(list)
    }

    private fun onCellClick(position: Int) {
        val items = adapter.items ?: return
        val range = if (first in 0..position) first..position else null
        val overTaken = range != null && range.any { items[it].state != AbstractSelectionAdapter.STATE_FREE && items[it].state != AbstractSelectionAdapter.STATE_SELECTED }
        if (overTaken) onRangeOverlapsTaken()
        if (range == null || overTaken) {
            // A new start; a range over a taken half hour starts again.
            items.filter { it.state == AbstractSelectionAdapter.STATE_SELECTED }.forEach { it.state = AbstractSelectionAdapter.STATE_FREE }
            first = if (overTaken) -1 else position
            if (first >= 0) items[first].state = AbstractSelectionAdapter.STATE_SELECTED
            adapter.notifyDataSetChanged()
            return
        }
        (first..position).forEach { items[it].state = AbstractSelectionAdapter.STATE_SELECTED }
        adapter.notifyDataSetChanged()
        val start = items[first]
        val last = items[position] as MSTimeItem
        // The meeting ends with the last half hour chosen.
        val end = MSTimeItem(last.year, last.month, last.day, last.hour + last.minute / 30, (last.minute + 30) % 60, AbstractSelectionAdapter.STATE_SELECTED)
        uiDelegate?.finalAction = SelectableUIDelegate.FinalAction(position, start, end)
        first = -1
        dateSelectedCallback?.invoke(start, end)
    }

    companion object {
        fun create(roomInfo: RoomInfo): TimeSelectionFragment = TimeSelectionFragment().also { it.roomInfo = roomInfo }
    }
}
