/*
 * A meeting time panel that switches through a radio group between same-day mode, which shows
 * start and end time rows, and across-day mode, which shows start and end date rows. It writes the
 * mode into the presenter model's roomInfo.type as 0 or 1. Taps on the four fields are forwarded
 * to TimePresenter, and the TimeView methods write text back into whichever field of the current
 * mode is visible. Until setPresenter is called, the null checks skip every presenter call, so
 * mode changes only switch the rows.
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

class MeetingCustomTimeView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TimeView {

    private var presenter: TimePresenter? = null

    init {
        inflate(context, R.layout.nms_view_meeting_custom_time, this)

        // Each mode switch resets both visible labels to the meeting_create_selected string and
        // hides the duration text until setDurationTime shows it again.
        findViewById<RadioGroup>(R.id.nmsTimeType).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.nmsTimeTypeSameDay) {
                presenter?.getModel()?.roomInfo?.type = 0
                findViewById<LinearLayout>(R.id.nmsLayoutStartTime).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.nmsLayoutEndTime).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.nmsLayoutStartDate).visibility = View.GONE
                findViewById<LinearLayout>(R.id.nmsLayoutEndDate).visibility = View.GONE
                findViewById<TextView>(R.id.nmsTvStartTime).text =
                    context?.getString(R.string.meeting_create_selected)
                findViewById<TextView>(R.id.nmsTvEndTime).text =
                    context?.getString(R.string.meeting_create_selected)
            } else {
                presenter?.getModel()?.roomInfo?.type = 1
                findViewById<LinearLayout>(R.id.nmsLayoutStartTime).visibility = View.GONE
                findViewById<LinearLayout>(R.id.nmsLayoutEndTime).visibility = View.GONE
                findViewById<LinearLayout>(R.id.nmsLayoutStartDate).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.nmsLayoutEndDate).visibility = View.VISIBLE
                findViewById<TextView>(R.id.nmsTvStartDate).text =
                    context?.getString(R.string.meeting_create_selected)
                findViewById<TextView>(R.id.nmsTvEndDate).text =
                    context?.getString(R.string.meeting_create_selected)
            }

            findViewById<TextView>(R.id.nmsTvDurationTime).visibility = View.GONE
        }

        findViewById<TextView>(R.id.nmsTvStartDate).setOnClickListener {
            presenter?.selectStartDate()
        }

        findViewById<TextView>(R.id.nmsTvEndDate).setOnClickListener {
            presenter?.selectEndDate()
        }

        findViewById<TextView>(R.id.nmsTvStartTime).setOnClickListener {
            presenter?.selectStartTime()
        }

        findViewById<TextView>(R.id.nmsTvEndTime).setOnClickListener {
            presenter?.selectEndTime()
        }
    }

    override fun setEndTime(text: String) {
        // The mode is read from view visibility rather than from roomInfo.type, so the text goes
        // to the date field in across-day mode and to the time field otherwise.
        if (findViewById<LinearLayout>(R.id.nmsLayoutEndDate).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.nmsTvEndDate).text = text
        } else {
            findViewById<TextView>(R.id.nmsTvEndTime).text = text
        }
    }

    override fun setStartTime(text: String) {
        if (findViewById<LinearLayout>(R.id.nmsLayoutStartDate).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.nmsTvStartDate).text = text
        } else {
            findViewById<TextView>(R.id.nmsTvStartTime).text = text
        }
    }

    override fun getViewContext(): Context {
        return context
    }

    override fun showMessage(resId: Int) {
        ToastUtils2.show(context.getString(resId))
    }

    override fun setDurationTime(time: String) {
        findViewById<TextView>(R.id.nmsTvDurationTime).visibility = View.VISIBLE
        findViewById<TextView>(R.id.nmsTvDurationTime).text = time
    }

    /**
     * Left empty, so this view shows no text for a date range.
     */
    override fun setDateRange(start: String, end: String) {}

    /**
     * Checking the radio button that matches roomInfo.type can run the change listener, which
     * shows the matching rows and writes the same type back. The presenter's date range and time
     * are then initialised 1000 ms later through postDelayed.
     */
    fun setPresenter(p: TimePresenter) {
        presenter = p
        if (p.getModel().roomInfo.type == 1) {
            findViewById<RadioGroup>(R.id.nmsTimeType).check(R.id.nmsTimeTypeAcrossDay)
        } else {
            findViewById<RadioGroup>(R.id.nmsTimeType).check(R.id.nmsTimeTypeSameDay)
        }
        postDelayed(
            {
                p.initDateRange(p.getModel().roomInfo.startDate(), p.getModel().roomInfo.endDate())
                p.initTime()
            }, 1000
        )
    }

    /**
     * Hides only the mode switch; the current mode and its rows stay as they are.
     */
    fun setTimeTypeViewVisiable(b: Boolean) {
        if (b) {
            findViewById<RadioGroup>(R.id.nmsTimeType).visibility = View.VISIBLE
        } else {
            findViewById<RadioGroup>(R.id.nmsTimeType).visibility = View.GONE
        }
    }

    /**
     * String messages are ignored; only resource-id messages are shown as toasts.
     */
    override fun showMessage(message: String) {}

}
