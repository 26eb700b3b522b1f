/*
 * Loads meeting rooms for a chosen date one page at a time, plus a single room's detail, and
 * passes results to the view. refresh and setDate fix the date and restart at page 1, while
 * loadNextPage reuses the stored date with the next page. Requests run on the IO scheduler and
 * results arrive on the Android main thread.
 */
package cn.telvobex.feep.meeting7.presenter

import cn.telvobex.feep.meeting7.repository.MeetingRoomRepository
import cn.telvobex.feep.meeting7.ui.MeetingRoomView
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomData
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDetailData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

class MeetingRoomPresenter(private val repository: MeetingRoomRepository, private val roomView: MeetingRoomView) {

    private var pageIndex = 1

    /**
     * Month is kept zero-based as Calendar returns it; all three stay 0 until refresh or setDate
     * runs.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    fun getRoomView(): MeetingRoomView {
        return this.roomView
    }

    // Calendar months are zero-based, the request expects 1-12
    private fun formatDate(): String {
        // Month and day are zero-padded, so month index 2 and day 7 become 03 and 07.
        return String.format("%d-%02d-%02d", year, month + 1, day)
    }

    private fun loadMeetingRooms(date: String, pageIndex: Int) {
        if (pageIndex == 1) {
            roomView.showLoading()
        }

        // The handlers get the page number of this request rather than the field, so a later
        // change to pageIndex cannot alter how this response is shown.
        repository.requestMeetingRooms(date, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data -> handleRoomsLoaded(pageIndex, this, data) },
                        { e -> handleLoadError(pageIndex, this, e) })
    }

    fun loadRoomDetail(roomId: String) {
        repository.requestRoomDetail(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data -> showRoomDetail(this, data) }, { e -> e.printStackTrace() })
    }

    fun loadNextPage() {
        pageIndex++
        loadMeetingRooms(formatDate(), pageIndex)
    }

    fun refresh() {
        val calendar: Calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)

        pageIndex = 1
        loadMeetingRooms(formatDate(), pageIndex)
    }

    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day

        pageIndex = 1
        loadMeetingRooms(formatDate(), pageIndex)
    }

    private fun handleRoomsLoaded(pageIndex: Int, presenter: MeetingRoomPresenter, data: MeetingRoomData) {
        if (pageIndex == 1) {
            presenter.getRoomView().hideLoading()
        }

        presenter.getRoomView().setRoomsRefreshing(data.hasNextPage)
        presenter.getRoomView().showRooms(data.meetingRooms, pageIndex > 1)
    }

    private fun handleLoadError(pageIndex: Int, presenter: MeetingRoomPresenter, e: Throwable) {
        e.printStackTrace()
        // Undo the increment made by loadNextPage, so a failed page 3 resets the counter to 2 and
        // the next call asks for page 3 again.
        if (pageIndex > 1) {
            presenter.pageIndex--
        }

        if (pageIndex == 1) {
            presenter.getRoomView().hideLoading()
            presenter.getRoomView().setRoomsRefreshing(false)
        }

        presenter.getRoomView().setEmptyVisible(pageIndex == 1)
    }

    private fun showRoomDetail(presenter: MeetingRoomPresenter, data: MeetingRoomDetailData) {
        presenter.getRoomView().showRoomDetail(data)
    }
}
