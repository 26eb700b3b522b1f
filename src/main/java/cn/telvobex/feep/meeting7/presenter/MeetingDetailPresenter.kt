/*
 * Fetches a meeting's detail for its screen, sends the user's answer or a reply, and pushes each
 * returned detail to the view. Loading and submitting both end in show, which stores the detail
 * and redraws every section. The attendee list and the statistics share selectedGroup, so a group
 * chosen before or between loads stays in effect. Every subscription goes into one
 * CompositeDisposable, and onDestroy clears it.
 */
package cn.telvobex.feep.meeting7.presenter

import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.telvobex.feep.media.common.AttachmentConverter
import cn.telvobex.feep.meeting7.repository.MeetingRepository
import cn.telvobex.feep.meeting7.ui.MeetingDetailView
import cn.telvobex.feep.meeting7.ui.Statistics
import cn.telvobex.feep.meeting7.ui.bean.MeetingDescription
import cn.telvobex.feep.meeting7.ui.bean.MeetingDetail
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads a meeting for its detail screen and sends the user's answer and replies. The attendee list
 * shows one answer group at a time, chosen in the statistics dialog: 0 not answered, 1 not
 * attending, 2 attending.
 */
class MeetingDetailPresenter(private val view: MeetingDetailView, private val repository: MeetingRepository) {

    /**
     * Holds every running request, so onDestroy can stop their results from reaching a view that
     * is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays null until the first successful load or submit, and the lookups below treat null as no
     * meeting.
     */
    var detail: MeetingDetail? = null
        private set
    /**
     * Starts at group 2, which GROUP_STATUS maps to status "1".
     */
    private var selectedGroup = 2

    fun load() {
        view.setRefreshing(true)
        disposables.add(repository.requestDetail(view.meetingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, {
                    // Refreshing is turned off on failure here and on success in show, so the
                    // indicator never stays on.
                    view.setRefreshing(false)
                    view.showError()
                }))
    }

    /** The user's own answer: "1" attending, "2" not attending. */
    fun attend(status: String) = submit(repository.attend(view.meetingId, status))

    fun reply(content: String, replyId: String?) {
        // Blank input sends nothing, and other text is sent trimmed.
        if (content.isBlank()) return
        // This callback runs only on success, before show redraws the screen.
        submit(repository.reply(view.meetingId, content.trim(), replyId)) {
            view.clearInput()
            view.hideKeyboard()
        }
    }

    fun isInitiator(): Boolean = detail?.initiatorId == FeepCore.getCircleTransformation().userId

    fun statistics(): Statistics {
        // With no detail, every count is zero.
        val attendees = detail?.attendees ?: mutableListOf()
        // The counts follow the order of GROUP_STATUS ("0", "2", "1"), so each count lines up with
        // its group index.
        return Statistics(attendees.count { it.status == "0" }, attendees.count { it.status == "2" },
                attendees.count { it.status == "1" }, selectedGroup)
    }

    fun selectGroup(group: Int) {
        selectedGroup = group
        // With no detail loaded, only the choice is stored, and the next show uses it.
        detail?.let { view.showAttendees(attendeesOf(it, group), it.startTime) }
    }

    /**
     * Attend and reply share this method, and the server's updated detail replaces the current one
     * through show.
     */
    private fun submit(request: Observable<MeetingDetail>, done: () -> Unit = {}) {
        view.showSubmitting()
        disposables.add(request.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideSubmitting()
                    view.showSubmitSuccess()
                    done()
                    show(it)
                }, {
                    view.hideSubmitting()
                    view.showError()
                }))
    }

    private fun show(detail: MeetingDetail) {
        this.detail = detail
        view.setRefreshing(false)
        view.showMeetingInfo(detail.place ?: "", detail.attendees.size.toString(), detail.content ?: "", detail.initiator,
                detail.attendees.joinToString("、") { it.name ?: "" }, detail.initiator, null, null)
        view.showStatus(true, detail.startTime, detail.endTime)
        view.showAttendees(attendeesOf(detail, selectedGroup), detail.startTime)
        view.showAttachments(AttachmentConverter.convert(detail.attachments))
        view.showReplies(detail.replies)
        // The end time and status decide whether the meeting counts as cancelled or out of date. A
        // cancelled meeting disables the second action.
        val description = MeetingDescription().apply { endTime = detail.endTime; status = detail.status }
        view.setActionsEnabled(false, !description.isCancel, false)
        if (description.isOutOfDate || description.isCancel) view.showMeetingEnded()
    }

    fun onDestroy() {
        disposables.clear()
    }

    companion object {
        /**
         * Maps a group index to the status it lists. For example, group 1 gives status "2".
         */
        private val GROUP_STATUS = arrayOf("0", "2", "1")

        /** The attendees whose answer is that of the group (0 not answered, 1 not attending, 2 attending). */
        fun attendeesOf(detail: MeetingDetail, group: Int): List<UserInfo2> =
                detail.attendees.filter { it.status == GROUP_STATUS.getOrNull(group) }.map { attendee ->
                    UserInfo2().apply {
                        userId = attendee.userId
                        name = attendee.name
                        imageHref = attendee.imageHref
                    }
                }
    }
}
