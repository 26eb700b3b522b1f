/*
 * A compound view for choosing a meeting's time, either as one same-day start/end slot or as a
 * start and end date with times across days. Taps on the text fields are passed to a
 * TimePresenter, which sends formatted results back through the TimeView setters. The radio group
 * writes the chosen mode into the model's roomInfo.type and swaps the visible rows. setPresenter
 * must be called before taps do anything; it syncs the radio group to the model and then asks the
 * presenter to fill in the dates and times.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.presenter.TimePresenter

class MeetingTimeView : LinearLayout, TimeView {
    constructor(context: Context?): this(context, null)
    constructor(context: Context?, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.nms_view_meeting_time, this)

        // Every listener calls through presenter?., so taps made before setPresenter are ignored.
        findViewById<TextView>(R.id.nmsTvStartEndTime).setOnClickListener{ presenter?.selectStartEndTime() }
        findViewById<TextView>(R.id.nmsTvStartDate).setOnClickListener{ presenter?.selectDate() }
        findViewById<TextView>(R.id.nmsTvEndDate).setOnClickListener { presenter?.selectDate() }
        findViewById<TextView>(R.id.nmsTvStartTime).setOnClickListener { presenter?.selectStartTime() }
        findViewById<TextView>(R.id.nmsTvEndTime).setOnClickListener { presenter?.selectEndTime() }
        // Any change of mode resets the shown fields to the placeholder title and hides the
        // duration, so a value picked in the other mode is not left on screen.
        findViewById<RadioGroup>(R.id.nmsTimeType).setOnCheckedChangeListener { _, checkedId ->
            // Time type: 0 = same day, 1 = across days
            if (checkedId == R.id.nmsTimeTypeSameDay) {
                presenter?.getModel()?.roomInfo?.type = 0
                findViewById<LinearLayout>(R.id.nmsLayoutStartEndTime).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.nmsLayoutStartDate).visibility = View.GONE
                findViewById<LinearLayout>(R.id.nmsLayoutEndDate).visibility = View.GONE
                findViewById<TextView>(R.id.nmsTvStartEndTime).text = context?.getString(R.string.meeting7_create_selected_title)
            } else {
                presenter?.getModel()?.roomInfo?.type = 1
                findViewById<LinearLayout>(R.id.nmsLayoutStartEndTime).visibility = View.GONE
                findViewById<LinearLayout>(R.id.nmsLayoutStartDate).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.nmsLayoutEndDate).visibility = View.VISIBLE
                findViewById<TextView>(R.id.nmsTvStartDate).text = context?.getString(R.string.meeting7_create_selected_title)
                findViewById<TextView>(R.id.nmsTvStartTime).text = context?.getString(R.string.meeting7_create_selected_title)
                findViewById<TextView>(R.id.nmsTvEndDate).text = context?.getString(R.string.meeting7_create_selected_title)
                findViewById<TextView>(R.id.nmsTvEndTime).text = context?.getString(R.string.meeting7_create_selected_title)
            }
            // The duration stays hidden until the presenter calls setDurationTime again.
            findViewById<TextView>(R.id.nmsTvDurationTime).visibility = View.GONE
        }
    }

    override fun setStartEndTime(t: String) {
        findViewById<TextView>(R.id.nmsTvStartEndTime).text = t
    }

    override fun setEndTime(t: String) {
        findViewById<TextView>(R.id.nmsTvEndTime).text = t
    }

    override fun setStartTime(t: String) {
        findViewById<TextView>(R.id.nmsTvStartTime).text = t
    }

    override fun getViewContext(): Context {
        return context
    }

    override fun setDateRange(startDate: String, endDate: String) {
        findViewById<TextView>(R.id.nmsTvStartDate).text = startDate
        findViewById<TextView>(R.id.nmsTvEndDate).text = endDate
    }

    override fun showMessage(resId: Int) {
        ToastUtils2.showToast(context.getString(resId))
    }

    override fun setDurationTime(time: String) {
        // This shows the duration view again after a mode switch hid it.
        findViewById<TextView>(R.id.nmsTvDurationTime).visibility = View.VISIBLE
        findViewById<TextView>(R.id.nmsTvDurationTime).text = time
    }

    /**
     * This is null until setPresenter runs, which is why every listener uses a safe call.
     */
    private var presenter: TimePresenter? = null

    fun setPresenter(timePresenter: TimePresenter) {
        presenter = timePresenter
        // check() runs the checked-change listener whenever it changes the selection, which
        // rewrites the model type and resets the rows. Type 1 maps to across-day, and any other
        // value maps to same-day.
        if (timePresenter.getModel().roomInfo.type == 1) {
            findViewById<RadioGroup>(R.id.nmsTimeType).check(R.id.nmsTimeTypeAcrossDay)
        } else {
            findViewById<RadioGroup>(R.id.nmsTimeType).check(R.id.nmsTimeTypeSameDay)
        }

        // The radio listener runs synchronously inside check(), so its placeholder reset happens
        // first. After 1000 ms the presenter fills in the model's dates and times over it.
        postDelayed({
            timePresenter.initDateRange(timePresenter.getModel().roomInfo.startDate(), timePresenter.getModel().roomInfo.endDate())
            timePresenter.initTime()
        }, 1000)
    }

    /**
     * For an update (true), the container holding the time-type choice is hidden and the same-day
     * start/end field is disabled. For false, both are restored.
     */
    fun setTimeTypeViewVisiable(isUpdateMeeting: Boolean) {
        findViewById<LinearLayout>(R.id.nmsllMeetingTime).visibility = if (isUpdateMeeting) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.nmsTvStartEndTime).isEnabled = !isUpdateMeeting
    }
}
