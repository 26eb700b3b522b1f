/*
 * Shows one meeting and lets the user answer, reply and open the sign-in QR code, with all loading
 * and submitting done by MeetingDetailPresenter. The activity creates the presenter in bindData,
 * and the presenter calls back through the MeetingDetailView methods below, so the activity only
 * fills views. presenter.load() runs on start and on every pull to refresh, and the presenter then
 * pushes info, status, attendees, attachments and replies. Answers go out as presenter.attend with
 * "1" or "2", and replies as presenter.reply with the text and the id of the reply being answered.
 * The reply bar, the reply list's click and clearInput all share replyTo.
 */
package cn.telvobex.feep.meeting7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.squirtlez.frouter.FRouter
import cn.squirtlez.frouter.annotations.Route
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.common.util.KeyboardUtils
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.telvobex.feep.core.dialog.AppDialog
import cn.telvobex.feep.core.dialog.LoadingDialog
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.presenter.MeetingDetailPresenter
import cn.telvobex.feep.meeting7.repository.MeetingRepository
import cn.telvobex.feep.meeting7.ui.adapter.MeetingAttachmentAdapter
import cn.telvobex.feep.meeting7.ui.adapter.MeetingAttendeeAdapter
import cn.telvobex.feep.meeting7.ui.adapter.MeetingReplyAdapter
import cn.telvobex.feep.meeting7.ui.bean.MeetingDescription
import cn.telvobex.feep.meeting7.ui.bean.MeetingReply

/**
 * A meeting: its particulars, who is invited and how they answered, its files and replies. An
 * invited user answers attending or not; anyone replies, to the meeting or to a reply; the
 * initiator shows the meeting's sign-in QR code. Extra "meetingId".
 */
@Route("/meeting/detail")
class MeetingDetailActivity : BaseActivity(), MeetingDetailView {

    private lateinit var presenter: MeetingDetailPresenter
    private lateinit var toolbar: FEToolbar
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var replyInput: EditText
    private lateinit var attendeeAdapter: MeetingAttendeeAdapter
    private lateinit var attachmentAdapter: MeetingAttachmentAdapter
    private lateinit var replyAdapter: MeetingReplyAdapter
    private var loadingDialog: LoadingDialog? = null
    /**
     * The reply being answered. Null means the next reply goes to the meeting itself. A tap in the
     * reply list sets it, and clearInput resets it.
     */
    private var replyTo: MeetingReply? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nms_activity_meeting_detail)
        // presenter is lateinit and only bindData assigns it, so that hook must have run before
        // this call or the access throws UninitializedPropertyAccessException.
        presenter.load()
    }

    override fun toolBar(toolbar: FEToolbar) {
        this.toolbar = toolbar
        toolbar.setTitle(R.string.meeting7_detail_title)
    }

    override fun bindView() {
        refreshLayout = findViewById(R.id.nmsRefreshLayout)
        replyInput = findViewById(R.id.nmsEtReply)
        attendeeAdapter = MeetingAttendeeAdapter(this)
        findViewById<RecyclerView>(R.id.nmsRvAttendees).apply {
            // Attendees are laid out five to a row.
            layoutManager = GridLayoutManager(context, 5)
            adapter = attendeeAdapter
        }
        attachmentAdapter = MeetingAttachmentAdapter()
        findViewById<RecyclerView>(R.id.nmsRvAttachments).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = attachmentAdapter
        }
        replyAdapter = MeetingReplyAdapter()
        findViewById<RecyclerView>(R.id.nmsRvReplies).apply {
            layoutManager = LinearLayoutManager(context)
            // With nested scrolling off, the reply list does not take part in nested scrolling
            // with a scrolling parent.
            isNestedScrollingEnabled = false
            adapter = replyAdapter
        }
    }

    override fun bindData() {
        presenter = MeetingDetailPresenter(this, MeetingRepository())
    }

    override fun bindListener() {
        refreshLayout.setOnRefreshListener { presenter.load() }
        // Attending is sent as "1" straight away. Not attending first goes through
        // showConfirmDialog, which sends "2" only on the positive button.
        findViewById<View>(R.id.nmsTvAttend).setOnClickListener { presenter.attend("1") }
        findViewById<View>(R.id.nmsTvNotAttend).setOnClickListener { showConfirmDialog() }
        findViewById<View>(R.id.nmsTvAttendees).setOnClickListener {
            // The dialog is built from the presenter's answer statistics, and a group picked in it
            // is handed back to presenter.selectGroup.
            StatisticsDialog.newInstance(presenter.statistics()) { presenter.selectGroup(it) }.show(supportFragmentManager, "statistics")
        }
        // With no reply picked, replyTo is null and the reply is sent to the meeting rather than
        // to another reply.
        findViewById<View>(R.id.nmsTvSend).setOnClickListener { presenter.reply(replyInput.text.toString(), replyTo?.replyId) }
        // Picking a reply makes it the target: the hint names its sender and the keyboard opens.
        // The target stays set until clearInput runs.
        replyAdapter.setReplyClickListener { reply ->
            replyTo = reply
            replyInput.hint = getString(R.string.meeting7_detail_reply_to, reply.sendUser)
            KeyboardUtils.showKeyboard(replyInput)
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        // The loading dialog is dismissed here so it does not outlive the activity's window.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * A missing extra gives "". This is also what start produces when it is given a null id.
     */
    override fun getMeetingId(): String = intent.getStringExtra("meetingId") ?: ""

    override fun showMeetingEnded() {
        // Once the meeting has ended, the attend and not-attend buttons are hidden for good.
        findViewById<View>(R.id.nmsLayoutAnswer).visibility = View.GONE
        findViewById<TextView>(R.id.nmsTvState).setText(R.string.meeting7_detail_ended)
    }

    override fun showNoNetwork() {
        ToastUtils2.showToast(R.string.meeting7_detail_no_network)
    }

    override fun showMeetingInfo(meetingRoom: String, attendCount: String, content: String, chargePerson: String?,
                                 attend: String?, host: String?, recorder: String?, hostUnit: String?) {
        // The title, status and QR code come from the presenter's loaded detail rather than from
        // the parameters. With no detail loaded, nothing on the screen changes.
        val detail = presenter.detail ?: return
        findViewById<TextView>(R.id.nmsTvTitle).text = detail.title
        findViewById<TextView>(R.id.nmsTvPlace).text = getString(R.string.meeting7_detail_location, meetingRoom)
        findViewById<TextView>(R.id.nmsTvInitiator).text = getString(R.string.meeting7_detail_send_person, chargePerson ?: "")
        findViewById<TextView>(R.id.nmsTvContent).text = content
        findViewById<TextView>(R.id.nmsTvAttendees).text = getString(R.string.meeting7_detail_person_nums, attendCount)
        // The status code is read through MeetingDescription so it is interpreted as the list
        // interprets it. For example, "1" shows the attending text and hides the answer buttons,
        // while "0" leaves the state text empty and shows the buttons.
        val state = MeetingDescription().apply { status = detail.status }
        findViewById<TextView>(R.id.nmsTvState).text = when {
            state.isAttend -> getString(R.string.meeting7_detail_reply_attend)
            state.isNotAttend -> getString(R.string.meeting7_detail_reply_no_attend)
            state.isCancel -> getString(R.string.meeting7_detail_cancel)
            else -> ""
        }
        findViewById<View>(R.id.nmsLayoutAnswer).visibility = if (state.isUntreated) View.VISIBLE else View.GONE
        // Only the initiator, and only with a non-empty code, gets the toolbar action. It routes
        // to "/meeting/qrcode" with the code and the title.
        if (presenter.isInitiator() && !detail.qrCode.isNullOrEmpty()) {
            toolbar.setRightText(R.string.meeting7_detail_zxing_title)
            toolbar.setRightTextClickListener {
                FRouter.build(this, "/meeting/qrcode").withString("qrCode", detail.qrCode).withString("title", detail.title).go()
            }
        }
    }

    override fun setFavorite(isFavorite: Boolean) {
    }

    override fun showStatus(isViewOtherPersonnelReplies: Boolean, startTime: String, endTime: String) {
        findViewById<TextView>(R.id.nmsTvTime).text = getString(R.string.meeting7_detail_time, startTime, endTime)
        // The reply list is shown only when the user may see other people's replies.
        findViewById<View>(R.id.nmsRvReplies).visibility = if (isViewOtherPersonnelReplies) View.VISIBLE else View.GONE
    }

    override fun showReplies(replies: List<MeetingReply>?) {
        // Null becomes an empty list, so the adapter is cleared instead of keeping old replies.
        replyAdapter.setReplies(replies ?: emptyList())
    }

    override fun showAttendees(attendees: List<UserInfo2>?, startTime: String) {
        attendeeAdapter.setAttendees(attendees?.toMutableList())
    }

    override fun showAttachments(attach: List<NetworkAttachment>?) {
        attachmentAdapter.setAttachments(attach?.toMutableList())
        // The attachment list is hidden when there are no attachments, whether the list is null or
        // empty.
        findViewById<View>(R.id.nmsRvAttachments).visibility = if (attach.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setActionsEnabled(shareToDiscussEnabled: Boolean, replyEnabled: Boolean, delegateWebEnabled: Boolean) {
        // The reply bar follows replyEnabled alone.
        findViewById<View>(R.id.nmsLayoutReply).visibility = if (replyEnabled) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        refreshLayout.isRefreshing = isRefreshing
    }

    override fun clearInput() {
        // After a reply is sent, the input, hint and target are all reset, so the next reply goes
        // to the meeting again.
        replyInput.setText("")
        replyInput.setHint(R.string.meeting7_detail_input_reply_text)
        replyTo = null
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(replyInput)
    }

    override fun showSubmitting() {
        // The dialog is created lazily and cannot be cancelled. It is reused until hideSubmitting
        // drops it.
        if (loadingDialog == null) loadingDialog = LoadingDialog.Builder(this).setCancelable(false).create()
        loadingDialog!!.show()
    }

    override fun hideSubmitting() {
        loadingDialog?.dismiss()
        // Dropping the reference makes the next showSubmitting build a fresh dialog. Until then,
        // progress does nothing.
        loadingDialog = null
    }

    override fun progress(percent: Int) {
        loadingDialog?.updateProgress(percent)
    }

    override fun showSubmitSuccess() {
        ToastUtils2.showToast(R.string.meeting7_detail_reply_success)
    }

    override fun showError() {
        ToastUtils2.showToast(R.string.meeting7_detail_load_failed)
    }

    override fun showDeleted() {
        ToastUtils2.showToast(R.string.meeting7_detail_id_no_exit)
        // The meeting no longer exists, so the screen closes after the message.
        finish()
    }

    override fun showConfirmDialog() {
        // The positive button sends "2", meaning not attending. The negative button only closes
        // the dialog.
        AppDialog.Builder(this)
                .setMessage(getString(R.string.meeting7_detail_confirm_no_attend))
                .setPositiveButton(getString(R.string.core_btn_positive)) { presenter.attend("2") }
                .setNegativeButton(getString(R.string.core_btn_negative)) { }
                .build()
                .show()
    }

    companion object {
        /**
         * meetingId may be null, in which case getMeetingId reads "".
         */
        fun start(context: Context, meetingId: String?) {
            context.startActivity(Intent(context, MeetingDetailActivity::class.java).putExtra("meetingId", meetingId))
        }
    }
}
