/*
 * Shows one plan fetched by its id and lets the user reply to it, optionally with files.
 * loadDetail fetches the plan off the main thread, and showDetail fills the views, keeps the
 * response in detail for the receivers dialog and hands the replies to the adapter. Tapping a
 * reply's icon stores that reply's id in replyTo. sendReply posts the text, replyTo and the chosen
 * file paths, and on success clears that state and calls loadDetail again so the new reply
 * appears. localFiles is shared by the attachment picker, the button label and the reply request.
 */
package cn.telvobex.feep.workplan7

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.android.protocol.entity.workplan.WorkPlanDetailResponse
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.common.util.DateUtils2
import cn.telvobex.feep.core.common.util.KeyboardUtils
import cn.telvobex.feep.core.component.LoadingDialog
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.ResponseContent
import cn.telvobex.feep.media.attachments.AttachmentActivity
import cn.telvobex.feep.media.attachments.bean.Attachment
import cn.telvobex.feep.media.common.AttachmentConverter
import cn.telvobex.feep.workplan7.adapter.PlanReplyListAdapter
import cn.telvobex.feep.workplan7.callback.PlanResultCallback
import cn.telvobex.feep.workplan7.contract.PlanRequestCodes
import cn.telvobex.feep.workplan7.fragment.PlanAttachmentFragment
import cn.telvobex.feep.workplan7.placeholder.PlanDraft
import cn.telvobex.feep.workplan7.provider.PlanDetaiProvider
import cn.telvobex.feep.workplan7.view.MainFeedDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * A handed-in plan: its text, period, receivers and attachments, and the replies to it. A reply
 * goes to the plan, or to the reply whose reply icon was tapped.
 */
class PlanDetailActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ID = "plan_id"

        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, PlanDetailActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }

    private val provider = PlanDetaiProvider()
    private lateinit var planId: String
    /**
     * Null until the first load succeeds, and showUsers does nothing while it is null.
     */
    private var detail: WorkPlanDetailResponse? = null
    /**
     * The id of the reply being answered, or null to reply to the plan itself. It is cleared after
     * every successful send.
     */
    private var replyTo: String? = null
    private lateinit var replyAdapter: PlanReplyListAdapter
    private lateinit var replyInput: EditText
    /**
     * Local paths of the files picked for the next reply. They are passed back into the picker so
     * it opens with the current selection.
     */
    private val localFiles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read first so planId is always initialised; a missing extra becomes an empty string
        // instead of leaving the lateinit unset.
        planId = intent.getStringExtra(EXTRA_ID) ?: ""
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plan_detail_layout)
    }

    override fun toolBar(toolbar: FEToolbar?) {
        super.toolBar(toolbar)
        toolbar!!.setTitle(R.string.workplan_detail)
    }

    override fun bindView() {
        super.bindView()
        replyInput = findViewById(R.id.etReplyContent)
        replyAdapter = PlanReplyListAdapter(this)
        // Called with a reply's id when its reply icon is tapped. Later sends target that reply,
        // the hint tells the user so, and the keyboard opens on the input.
        replyAdapter.replyListener = object : PlanResultCallback {
            override fun onResult(result: String) {
                replyTo = result
                replyInput.hint = getString(R.string.plan_detail_reply_others)
                KeyboardUtils.showKeyboard(replyInput)
            }
        }
        findViewById<RecyclerView>(R.id.replyListView).apply {
            layoutManager = LinearLayoutManager(this@PlanDetailActivity)
            isNestedScrollingEnabled = false
            adapter = replyAdapter
        }
    }

    override fun bindListener() {
        super.bindListener()
        findViewById<View>(R.id.ivMore).setOnClickListener { showUsers() }
        findViewById<View>(R.id.tvReplySubmit).setOnClickListener { sendReply() }
        findViewById<View>(R.id.layoutAttachmentBtn).setOnClickListener {
            startActivityForResult(AttachmentActivity.createIntent(this, localFiles), PlanRequestCodes.codes.attachmentCode())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the attachment picker's result is handled, and the result code is not checked, so
        // any returned intent replaces the selection.
        if (requestCode != PlanRequestCodes.codes.attachmentCode() || data == null) return
        // The picker returns the whole selection, so the old list is replaced rather than added
        // to; a missing extra leaves it empty.
        localFiles.clear()
        localFiles.addAll(data.getStringArrayListExtra(AttachmentActivity.EXTRA_LOCAL_FILE) ?: arrayListOf())
        showReplyFiles()
    }

    private fun showReplyFiles() {
        // With no files the button shows the plain label; otherwise it shows the counted one, e.g.
        // three files format collaboration_has_attachment with 3.
        findViewById<TextView>(R.id.layoutAttachmentBtn).text = if (localFiles.isEmpty()) getString(R.string.collaboration_attachment)
                else getString(R.string.collaboration_has_attachment, localFiles.size)
    }

    override fun bindData() {
        super.bindData()
        loadDetail()
    }

    @SuppressLint("CheckResult")
    private fun loadDetail() {
        LoadingDialog.show(this)
        // The request runs on an IO thread and its result arrives on the main thread, where the
        // views are touched. On error the dialog closes, a toast is shown, and the previous
        // content stays.
        provider.requestDetailInfo(planId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showDetail(it) }, {
                    LoadingDialog.dismiss()
                    ToastUtils2.showToast(getString(R.string.plan_loader_detail_error))
                })
    }

    private fun showDetail(response: WorkPlanDetailResponse) {
        LoadingDialog.dismiss()
        detail = response
        findViewById<TextView>(R.id.tvTitle).text = response.title
        findViewById<TextView>(R.id.tvSendUser).text = response.sendUser
        findViewById<TextView>(R.id.tvSendTime).text = DateUtils2.formatTime(response.sendTime)
        findViewById<TextView>(R.id.tvStartTime).text = response.startTime
        findViewById<TextView>(R.id.tvEndTime).text = response.endTime
        findViewById<TextView>(R.id.tvReceiver).text = response.receiveUserNames
        findViewById<TextView>(R.id.tvContent).text = response.content
        val attachments = ArrayList<Attachment>(AttachmentConverter.convert(response.attachments))
        // The attachment area is hidden when the plan has none. Otherwise the fragment in it is
        // replaced, so a reload after a reply does not stack a second list.
        findViewById<View>(R.id.lyAttachmentContent).visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        if (attachments.isNotEmpty()) {
            val fragment = PlanAttachmentFragment.newInstance(attachments, null, false, true, false)
            supportFragmentManager.beginTransaction().replace(R.id.lyAttachmentContent, fragment).commit()
        }
        // The adapter gets the whole list and redraws it all. With zero replies the count tip
        // shows 0 and the empty view appears.
        replyAdapter.replies = response.replies
        replyAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.tvReply).text = getString(R.string.reply_count_tip, response.replies.size)
        findViewById<View>(R.id.tvEmpty).visibility = if (response.replies.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showUsers() {
        val plan = detail ?: return
        MainFeedDialog.MainFeedDialogBuilder()
                .setReceiveUsers(plan.receiveUserNames)
                .setCcUsers(plan.ccUserNames)
                .setStartTime(plan.startTime)
                .setEndTime(plan.endTime)
                .build()
                .show(supportFragmentManager, "users")
    }

    private fun sendReply() {
        // Trimmed first, so a reply of only spaces counts as empty and is refused before any
        // request is made.
        val content = replyInput.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast(getString(R.string.reply_empty_msg))
            return
        }
        LoadingDialog.show(this)
        // A copy of localFiles is sent, so clearing the selection after success does not change
        // the list handed to the request. A null replyTo addresses the plan.
        provider.reply(this, planId, replyTo, content, ArrayList(localFiles), null, object : ResponseCallback<ResponseContent>(this) {
            override fun onCompleted(response: ResponseContent) {
                LoadingDialog.dismiss()
                // An errorCode other than "0" is a refusal. Its message is shown, or a generic
                // failure text when it has none, and the input is kept for another try.
                if (response.errorCode != "0") {
                    ToastUtils2.showToast(response.errorMessage ?: getString(R.string.reply_failure))
                    return
                }
                ToastUtils2.showToast(getString(R.string.reply_succ))
                // Input, hint, reply target and file selection are all reset, so the next reply
                // starts empty and goes to the plan.
                replyInput.setText("")
                replyInput.setHint(R.string.input_reply)
                replyTo = null
                localFiles.clear()
                showReplyFiles()
                KeyboardUtils.hideKeyboard(replyInput)
                // A PlanDraft event goes to EventBus subscribers, then the plan reloads to show
                // the new reply.
                EventBus.getDefault().post(PlanDraft())
                loadDetail()
            }

            override fun onFailure(error: RequestError) {
                LoadingDialog.dismiss()
                super.onFailure(error)
            }
        })
    }
}
