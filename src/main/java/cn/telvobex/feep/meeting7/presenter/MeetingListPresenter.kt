/*
 * Loads the user's meetings from MeetingRepository a page of PAGE_SIZE at a time and hands them to
 * the view on the main thread. refresh starts again from page 1 and replaces the list. loadMore
 * asks for the page after pageIndex and appends it. Both share pageIndex and loaded, which change
 * only when an answer arrives, and onDestroy drops any answer still pending.
 */
package cn.telvobex.feep.meeting7.presenter

import cn.telvobex.feep.meeting7.repository.MeetingRepository
import cn.telvobex.feep.meeting7.ui.MeetingListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/** Pages through the user's meetings for a MeetingListView. */
class MeetingListPresenter(private val view: MeetingListView, private val repository: MeetingRepository) {

    private val disposables = CompositeDisposable()
    /**
     * The last page shown. A failed loadMore leaves it unchanged, so the next call asks for the
     * same page again.
     */
    private var pageIndex = 1
    private var loaded = 0

    fun refresh() {
        view.setRefreshing(true)
        disposables.add(repository.requestMeetings(1, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page ->
                    pageIndex = 1
                    loaded = page.meetings.size
                    view.setRefreshing(false)
                    view.onRefreshComplete()
                    view.showMeetings(page.meetings)
                    view.showTotalCount(page.total)
                    if (page.meetings.isNotEmpty()) view.hideEmptyView()
                    view.setLoadMoreEnabled(loaded < page.total)
                }, {
                    view.setRefreshing(false)
                    view.onRefreshComplete()
                }))
    }

    fun loadMore() {
        view.setMoreLoading(true)
        disposables.add(repository.requestMeetings(pageIndex + 1, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page ->
                    pageIndex++
                    loaded += page.meetings.size
                    view.setMoreLoading(false)
                    view.appendMeetings(page.meetings, true)
                    // E.g. with total 45, refresh shows 20 and loadMore brings 40, then 45; at 45
                    // this turns loading more off. An empty page also turns it off, even while
                    // loaded is below total.
                    view.setLoadMoreEnabled(loaded < page.total && page.meetings.isNotEmpty())
                }, {
                    view.setMoreLoading(false)
                }))
    }

    fun onDestroy() {
        disposables.clear()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
