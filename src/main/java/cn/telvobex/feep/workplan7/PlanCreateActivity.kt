/*
 * A plan form that starts blank or from a saved draft: with an id other than "0", bindData loads
 * the plan's detail and fills the fields. Receivers and copies are picked in the address book,
 * which hands the lists back through DataKeeper under the request code; files come from
 * AttachmentActivity into localFiles. save checks the fields, then sends the plan and its files in
 * one FileUploadTask, and on success posts PlanDraft on the EventBus and closes.
 */
package cn.telvobex.feep.workplan7

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.squirtlez.frouter.FRouter
import cn.telvobex.android.protocol.entity.workplan.WorkPlanDetailResponse
import cn.telvobex.android.protocol.entity.workplan.WorkPlanSaveRequest
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.DataKeeper
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.component.LoadingDialog
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.telvobex.feep.core.http.upload.FileUploadTask
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.FileRequest
import cn.telvobex.feep.core.network.request.FileRequestContent
import cn.telvobex.feep.core.network.request.ResponseContent
import cn.telvobex.feep.media.attachments.AttachmentActivity
import cn.telvobex.feep.media.attachments.bean.Attachment
import cn.telvobex.feep.media.attachments.repository.AttachmentFactory
import cn.telvobex.feep.workplan7.adapter.PlanAttachmentAdapter
import cn.telvobex.feep.workplan7.contract.PlanRequestCodes
import cn.telvobex.feep.workplan7.fragment.PlanAttachmentFragment
import cn.telvobex.feep.workplan7.placeholder.PlanDraft
import cn.telvobex.feep.workplan7.provider.PlanDetaiProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.UUID

/**
 * Writes a plan: title, text, period, receivers, copies and files. It can be kept as a draft
 * (reopened from the list to go on) or handed in, which needs receivers and a period whose end is
 * not before its start.
 */
class PlanCreateActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ID = "plan_id"
        /**
         * Both codes also serve as the DataKeeper keys for the selected users going to and coming
         * back from the address book.
         */
        const val REQUEST_RECEIVERS = 110
        const val REQUEST_CC = 111

        /**
         * id "0" opens an empty form for a new plan; any other id is loaded as a draft.
         */
        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, PlanCreateActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }

    /**
     * "0" means a plan not yet saved: bindData skips the detail load for it, and it is sent as the
     * request id.
     */
    private var planId = "0"
    /**
     * null and empty both mean none picked; handing in needs a non-empty receiver list.
     */
    private var receivers: List<UserInfo2>? = null
    private var ccUsers: List<UserInfo2>? = null
    /**
     * Paths of the picked files; each attachment result replaces them, and deleting a file from
     * the list removes its path.
     */
    private val localFiles = arrayListOf<String>()
    private lateinit var titleView: EditText
    private lateinit var contentView: EditText
    private lateinit var startView: TextView
    private lateinit var endView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra gives "0", a new plan; the id is read before super.onCreate so it is
        // already set when the base class's setup runs.
        planId = intent.getStringExtra(EXTRA_ID) ?: "0"
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plan_create_layout)
    }

    override fun toolBar(toolbar: FEToolbar?) {
        super.toolBar(toolbar)
        toolbar!!.setTitle(R.string.new_workplan)
    }

    override fun bindView() {
        super.bindView()
        titleView = findViewById(R.id.etTitle)
        contentView = findViewById(R.id.etContent)
        startView = findViewById(R.id.tvStartTime)
        endView = findViewById(R.id.tvEndTime)
    }

    override fun bindListener() {
        super.bindListener()
        findViewById<View>(R.id.lyStartTime).setOnClickListener { pickDate(startView) }
        findViewById<View>(R.id.lyEndTime).setOnClickListener { pickDate(endView) }
        findViewById<View>(R.id.lyReceiver).setOnClickListener { pickUsers(receivers, REQUEST_RECEIVERS, R.string.plan_create_recevier_user) }
        findViewById<View>(R.id.lyCCUser).setOnClickListener { pickUsers(ccUsers, REQUEST_CC, R.string.plan_create_cc_user) }
        findViewById<View>(R.id.layoutAttachmentBtn).setOnClickListener {
            // The current paths are passed along to the attachment screen.
            startActivityForResult(AttachmentActivity.createIntent(this, localFiles), PlanRequestCodes.codes.attachmentCode())
        }
        // The argument is the plan state: "0" keeps a draft and "1" hands the plan in.
        findViewById<View>(R.id.btSave).setOnClickListener { save("0") }
        findViewById<View>(R.id.btSubmit).setOnClickListener { save("1") }
    }

    @SuppressLint("CheckResult")
    override fun bindData() {
        super.bindData()
        if (planId == "0") return
        showLoading()
        // The detail loads on the io scheduler and is shown on the main thread; on error only the
        // loading goes and a message shows, leaving the form as it was.
        PlanDetaiProvider().requestDetailInfo(planId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showDraft(it) }, {
                    hideLoading()
                    showMessage(getString(R.string.plan_loader_detail_error))
                })
    }

    private fun showDraft(detail: WorkPlanDetailResponse) {
        hideLoading()
        titleView.setText(detail.title)
        contentView.setText(detail.content)
        startView.text = detail.startTime
        endView.text = detail.endTime
        // The saved plan keeps its users as comma-joined ids and names; usersOf rebuilds the
        // objects so save can send the ids again.
        showReceiveUsers(usersOf(detail.receiveUserIds, detail.receiveUserNames))
        showCcUsers(usersOf(detail.ccUserIds, detail.ccUserNames))
    }

    /**
     * Pairs ids and names by position: ids "a,b,c" with names "Ann,Bob" give a/Ann, b/Bob and c/c,
     * the id standing in for a missing name; empty ids give an empty list.
     */
    private fun usersOf(ids: String?, names: String?): List<UserInfo2> {
        if (TextUtils.isEmpty(ids)) return emptyList()
        val nameList = (names ?: "").split(",")
        return ids!!.split(",").mapIndexed { i, id ->
            UserInfo2().apply {
                userId = id
                name = nameList.getOrElse(i) { id }
            }
        }
    }

    private fun pickDate(target: TextView) {
        val calendar = Calendar.getInstance()
        // The dialog opens on today. month is zero-based, hence the +1, and the zero-padded
        // yyyy-MM-dd form lets save compare dates as strings, since "2024-05-09" sorts before
        // "2024-05-10".
        DatePickerDialog(this, { _, year, month, day ->
            target.text = String.format("%04d-%02d-%02d", year, month + 1, day)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickUsers(selected: List<UserInfo2>?, requestCode: Int, title: Int) {
        // The current selection is kept under the request code, which also goes along as
        // "data_keep", so the address book can find it; an empty or null selection is not kept.
        if (!selected.isNullOrEmpty()) DataKeeper.getInstance().keepData(requestCode, selected)
        FRouter.build(this, "/addressBook/list")
                .withBool("select_mode", true)
                .withString("address_title", getString(title))
                .withInt("data_keep", requestCode)
                .requestCode(requestCode)
                .go()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_RECEIVERS, REQUEST_CC -> {
                // The picked users come back through DataKeeper under the same code, not through
                // the intent; the key is then removed so a later pick starts clean, and a null
                // list clears the selection and its names.
                val picked = DataKeeper.getInstance().getKeepData(requestCode) as List<UserInfo2>?
                DataKeeper.getInstance().removeKeepData(requestCode)
                if (requestCode == REQUEST_RECEIVERS) showReceiveUsers(picked) else showCcUsers(picked)
            }
            // A null intent, as when the attachment screen closes without a result, leaves the
            // files as they were.
            PlanRequestCodes.codes.attachmentCode() -> if (data != null) {
                // The returned paths replace the whole list; a missing extra empties it.
                localFiles.clear()
                localFiles.addAll(data.getStringArrayListExtra(AttachmentActivity.EXTRA_LOCAL_FILE) ?: arrayListOf())
                showAttachments(ArrayList(AttachmentFactory.fromPaths(localFiles)))
            }
        }
    }

    /**
     * Checks the plan (handing in needs more than a draft), then sends it with its files in one
     * upload.
     */
    private fun save(state: String) {
        val title = titleView.text.toString().trim()
        val content = contentView.text.toString().trim()
        val start = startView.text.toString()
        val end = endView.text.toString()
        // Rules are tried in order and only the first that fails is shown. A draft ("0") needs
        // only a title; handing in ("1") also needs text, both dates and receivers. The period
        // check applies to both states whenever both dates are set.
        val error = when {
            title.isEmpty() -> R.string.plan_create_title_none
            state == "1" && content.isEmpty() -> R.string.plan_create_context_none
            state == "1" && start.isEmpty() -> R.string.plan_create_start_time_none
            state == "1" && end.isEmpty() -> R.string.plan_create_end_time_none
            // A string comparison, which orders dates rightly in the zero-padded form the picker
            // writes: an end of "2024-05-09" with a start of "2024-05-10" is refused.
            start.isNotEmpty() && end.isNotEmpty() && end < start -> R.string.plan_create_time_error
            state == "1" && receivers.isNullOrEmpty() -> R.string.plan_create_recevier_user_none
            else -> 0
        }
        if (error != 0) {
            showMessage(getString(error))
            return
        }
        val request = WorkPlanSaveRequest()
        request.id = planId
        request.title = title
        request.content = content
        request.startTime = start
        request.endTime = end
        // Only the ids are sent, comma-joined; when none are picked an empty string is sent.
        request.receiveUsers = receivers?.joinToString(",") { it.userId } ?: ""
        request.ccUsers = ccUsers?.joinToString(",") { it.userId } ?: ""
        // A fresh GUID on every save; the same value goes into the file content, tying the
        // uploaded files to this request.
        request.attachmentGUID = UUID.randomUUID().toString()
        request.state = state
        val fileRequest = FileRequest()
        fileRequest.requestContent = request
        // Without files the request goes alone and fileContent stays unset.
        if (localFiles.isNotEmpty()) {
            fileRequest.fileContent = FileRequestContent().apply {
                attachmentGUID = request.attachmentGUID
                // A copy, so changes to localFiles during the upload do not alter what is sent.
                files = ArrayList(localFiles)
            }
        }
        showLoading()
        FileUploadTask(this).apply {
            setRequest(fileRequest)
            setResponseCallback(object : ResponseCallback<ResponseContent>(this@PlanCreateActivity) {
                override fun onCompleted(response: ResponseContent) {
                    hideLoading()
                    // A completed call can still be refused: any errorCode other than "0" shows
                    // the server's message, or a fallback when it has none, and the form stays
                    // open for another try.
                    if (response.errorCode != "0") {
                        showMessage(response.errorMessage ?: getString(R.string.plan_rule_submit_error))
                        return
                    }
                    showMessage(getString(if (state == "1") R.string.plan_rule_submit_hint else R.string.plan_save_success))
                    // Reached only on success, after the toast for the saved or handed-in state.
                    refresh()
                }

                override fun onFailure(error: RequestError) {
                    hideLoading()
                    super.onFailure(error)
                }
            })
        }.start()
    }

    private fun showLoading() {
        LoadingDialog.show(this)
    }

    private fun hideLoading() {
        LoadingDialog.dismiss()
    }

    private fun showMessage(msg: String) {
        ToastUtils2.showToast(msg)
    }

    /** The plan was saved: the lists reload and the screen closes. */
    private fun refresh() {
        EventBus.getDefault().post(PlanDraft())
        finish()
    }

    private fun showReceiveUsers(userList: List<UserInfo2>?) {
        receivers = userList
        // Names are comma-joined for display, with a missing name shown as empty; a null list
        // clears the text.
        findViewById<TextView>(R.id.tvReceiver).text = userList?.joinToString(",") { it.name ?: "" }
    }

    private fun showCcUsers(userList: List<UserInfo2>?) {
        ccUsers = userList
        findViewById<TextView>(R.id.tvCCUser).text = userList?.joinToString(",") { it.name ?: "" }
    }

    private fun showAttachments(attachments: ArrayList<Attachment>?) {
        // Each result replaces the fragment with a new one built from the current files; deleting
        // a file there drops its path from localFiles, so the next save leaves it out.
        val fragment = PlanAttachmentFragment.newInstance(attachments, object : PlanAttachmentAdapter.OnDeleteListener {
            override fun onDelete(attachment: Attachment) {
                localFiles.remove(attachment.path)
            }
        }, true, true, false)
        supportFragmentManager.beginTransaction().replace(R.id.lyAttachmentContent, fragment).commit()
    }
}
