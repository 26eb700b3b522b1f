/*
 * Collects a meeting's title, place, people and content, lets TimePresenter pick its time, and
 * sends it through MeetingRepository.create. When opened by roomIntent, it starts with the room,
 * the room's name as place, and the given start and end; otherwise no room is held. People come
 * back from the contact picker as a ContactSelectEvent on EventBus, which the activity listens to
 * from onCreate to onDestroy. submit checks the input and shows a loading dialog. On success it
 * finishes with RESULT_OK; on failure it shows the server's message and stays open.
 */
package cn.telvobex.feep.meeting7.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import cn.squirtlez.frouter.FRouter
import cn.telvobex.feep.addressbook.department.ContactSelectEvent
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.dialog.LoadingDialog
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.presenter.TimePresenter
import cn.telvobex.feep.meeting7.repository.MeetingRepository
import cn.telvobex.feep.meeting7.ui.bean.MeetingModel
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDescription
import cn.telvobex.feep.meeting7.ui.component.MeetingCustomTimeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Writes a new meeting: title, place, the invited people (from the contact picker), its time and
 * content. It is sent once all are given and the time checks out; the result is RESULT_OK.
 */
class MeetingCreateActivity : BaseActivity() {

    /**
     * Shared with TimePresenter, which writes the start and end into its roomInfo.
     */
    private val model = MeetingModel()
    private lateinit var timePresenter: TimePresenter
    private var loadingDialog: LoadingDialog? = null
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nms_activity_meeting_create)
        EventBus.getDefault().register(this)
    }

    override fun toolBar(toolbar: FEToolbar) {
        toolbar.setTitle(R.string.meeting7_create_title)
        toolbar.setRightText(R.string.meeting7_create_confirm)
        toolbar.setRightTextClickListener { submit() }
    }

    override fun bindData() {
        val timeView = findViewById<MeetingCustomTimeView>(R.id.nmsTimeView)
        timePresenter = TimePresenter(timeView, model)
        timeView.setPresenter(timePresenter)
        // Without a room id the room fields stay unset, so the time is picked with the wheels
        // rather than among the room's half hours.
        val roomId = intent.getStringExtra(EXTRA_ROOM_ID) ?: return
        // A booked room: the meeting holds it at the chosen time.
        model.roomInfo.roomId = roomId
        model.roomInfo.roomName = intent.getStringExtra(EXTRA_ROOM_NAME)
        // roomIntent sends start and end as epoch milliseconds, which are read back into Calendars
        // here.
        model.roomInfo.start = Calendar.getInstance().apply { timeInMillis = intent.getLongExtra(EXTRA_START, 0) }
        model.roomInfo.end = Calendar.getInstance().apply { timeInMillis = intent.getLongExtra(EXTRA_END, 0) }
        findViewById<EditText>(R.id.nmsEtPlace).setText(model.roomInfo.roomName)
        timePresenter.initTime()
    }

    override fun bindListener() {
        findViewById<TextView>(R.id.nmsTvParticipants).setOnClickListener {
            FRouter.build(this, "/contract/select")
                    .withInt("selectionMode", 2)
                    .withBool("selectionFinish", true)
                    .go()
        }
    }

    /** The picked contacts: their ids, comma separated. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactsSelected(event: ContactSelectEvent) {
        // Blank and padded ids are dropped, e.g. "a, b,,c" gives a, b and c.
        val ids = event.selectedId.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        model.participants = FeepCore.getSettings().getUsersByIds(ids).toMutableList()
        // Users without a name show as empty text.
        findViewById<TextView>(R.id.nmsTvParticipants).text = model.participants.joinToString("、") { it.name ?: "" }
    }

    private fun submit() {
        model.title = findViewById<EditText>(R.id.nmsEtTitle).text.toString().trim()
        model.place = findViewById<EditText>(R.id.nmsEtPlace).text.toString().trim()
        model.content = findViewById<EditText>(R.id.nmsEtContent).text.toString().trim()
        // Title first, then people, then time, so only the first problem is shown.
        val problem = when {
            model.title.isEmpty() -> R.string.meeting7_create_input_title
            model.participants.isEmpty() -> R.string.meeting7_create_need_attend_person
            else -> timePresenter.checkTime()
        }
        if (problem != 0) {
            ToastUtils2.showToast(problem)
            return
        }
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val info = model.roomInfo
        // Not cancelable, so it stays until the answer comes.
        loadingDialog = LoadingDialog.Builder(this).setCancelable(false).create().also { it.show() }
        // start and end are set here because checkTime returns 0 only when both are. Users without
        // an id are left out of attendees.
        request = MeetingRepository().create(model.title, model.content, model.place, info.roomId,
                format.format(info.start!!.time), format.format(info.end!!.time), model.participants.mapNotNull { it.userId })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingDialog?.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    loadingDialog?.dismiss()
                    // Falls back to a fixed message when the error has none.
                    ToastUtils2.show(it.message ?: getString(R.string.meeting7_detail_load_failed))
                })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Disposed so that an answer arriving after closing does not touch the finished activity.
        request?.dispose()
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_ROOM_ID = "roomId"
        private const val EXTRA_ROOM_NAME = "roomName"
        private const val EXTRA_START = "start"
        private const val EXTRA_END = "end"

        /** Creates a meeting in the room at the time. */
        fun roomIntent(context: Context, room: MeetingRoomDescription, start: Calendar, end: Calendar): Intent =
                Intent(context, MeetingCreateActivity::class.java)
                        .putExtra(EXTRA_ROOM_ID, room.roomId)
                        .putExtra(EXTRA_ROOM_NAME, room.name)
                        .putExtra(EXTRA_START, start.timeInMillis)
                        .putExtra(EXTRA_END, end.timeInMillis)
    }
}
