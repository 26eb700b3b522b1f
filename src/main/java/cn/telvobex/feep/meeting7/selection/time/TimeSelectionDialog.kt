/*
 * Shows a dialog pinned to the bottom of the screen that offers one or three time ranges and
 * reports the chosen start/end pair to a callback. The factory sets the flat item list and the
 * callback before the dialog is shown. onCreateView inflates the layout, onActivityCreated fills
 * the rows and wires the clicks, and onStart sizes the window. Tapping a row moves the single
 * check mark and updates selectedIndex, which the create button later reads.
 */
package cn.telvobex.feep.meeting7.selection.time

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.selection.bean.MSDateItem
import cn.telvobex.feep.meeting7.selection.bean.MSTimeItem

import kotlinx.android.synthetic.main.nms_dialog_meeting_time.*

class TimeSelectionDialog : DialogFragment() {

    // Chosen option, 0 to 2; it starts at 0, so the first row is preselected.
    private var selectedIndex: Int = 0

    // Start/end pairs, one pair per selectable option
    private var times: List<MSDateItem>? = null
    // Receives the start and end item of the chosen option; if it is null, confirming only
    // dismisses the dialog.
    private var callback: ((MSDateItem, MSDateItem) -> Unit)? = null


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCreateMeetingClick(view: View) {
        // Option i uses items 2i and 2i+1; for example, selectedIndex 1 sends items 2 and 3.
        callback?.invoke(times!![2 * selectedIndex], times!![2 * selectedIndex + 1])
        dismiss()
    }

    private fun onFirstOptionClick(view: View) {
        updateSelectedItem(0)

    }

    private fun onSecondOptionClick(view: View) {
        updateSelectedItem(1)
    }

    private fun onThirdOptionClick(view: View) {
        updateSelectedItem(2)
    }

    private fun updateSelectedItem(index: Int) {
        selectedIndex = index
        // Maps each row index to the checked or unchecked icon, so exactly one row shows as
        // checked.
        val imageRes = { i: Int ->
            if (i == index) R.mipmap.nms_ic_meeting_attendee_checked else R.mipmap.nms_ic_meeting_attendee_uncheck
        }
        nmsIv1.setImageResource(imageRes(0))
        nmsIv2.setImageResource(imageRes(1))
        nmsIv3.setImageResource(imageRes(2))

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        nmsTvCancel.setOnClickListener(this::onCancelClick)
        nmsTvCreateMeeting.setOnClickListener(this::onCreateMeetingClick)

        // Only lists of exactly 2 or 6 items fill the rows; any other size leaves the layout's
        // text untouched. Each item is cast to MSTimeItem to read its hour and minute, and 9:05 to
        // 10:30 prints as 09:05-10:30.
        if (times?.count() == 2) {
            nmsIv1.setImageResource(R.mipmap.nms_ic_meeting_attendee_checked)
            val startTime = times?.get(0) as MSTimeItem
            val endTime = times?.get(1) as MSTimeItem
            val str = String.format("%02d:%02d-%02d:%02d", startTime.hour, startTime.minute, endTime.hour, endTime.minute)
            nmsTv1.text = str
        } else if (times?.count() == 6) {
            // Rows two and three are made visible only in the three-option case.
            nmsLayout2.visibility = View.VISIBLE
            nmsLayout3.visibility = View.VISIBLE

            nmsIv1.setImageResource(R.mipmap.nms_ic_meeting_attendee_checked)
            nmsIv2.setImageResource(R.mipmap.nms_ic_meeting_attendee_uncheck)
            nmsIv3.setImageResource(R.mipmap.nms_ic_meeting_attendee_uncheck)
            val startTime1 = times?.get(0) as MSTimeItem
            val endTime1 = times?.get(1) as MSTimeItem

            val startTime2 = times?.get(2) as MSTimeItem
            val endTime2 = times?.get(3) as MSTimeItem

            val startTime3 = times?.get(4) as MSTimeItem
            val endTime3 = times?.get(5) as MSTimeItem
            nmsTv1.text = String.format("%02d:%02d-%02d:%02d", startTime1.hour, startTime1.minute, endTime1.hour, endTime1.minute)
            nmsTv2.text = String.format("%02d:%02d-%02d:%02d", startTime2.hour, startTime2.minute, endTime2.hour, endTime2.minute)
            nmsTv3.text = String.format("%02d:%02d-%02d:%02d", startTime3.hour, startTime3.minute, endTime3.hour, endTime3.minute)
        }

        // Listeners go on all three rows whatever the list size.
        nmsLayout1.setOnClickListener(this::onFirstOptionClick)
        nmsLayout2.setOnClickListener(this::onSecondOptionClick)
        nmsLayout3.setOnClickListener(this::onThirdOptionClick)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be requested before content is added, which is why this happens
        // here rather than in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setWindowAnimations(R.style.NMSSelectionDialogAnimation)
        return inflater.inflate(R.layout.nms_dialog_meeting_time, container, false)


    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        // The existing attributes are edited and then reassigned, so the window gets bottom
        // gravity, full width and wrap-content height.
        val windowParams = window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.also {
            it.attributes = windowParams
            // Colour 0 is fully transparent, so only the layout's own background shows.
            it.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    companion object Factory {

        /**
         * The times list should hold start/end items in pairs, in display order.
         */
        fun create(times: List<MSDateItem>, callback: ((MSDateItem, MSDateItem) -> Unit)?): TimeSelectionDialog {
            return TimeSelectionDialog().also {
                it.times = times
                it.callback = callback
            }
        }
    }


}
