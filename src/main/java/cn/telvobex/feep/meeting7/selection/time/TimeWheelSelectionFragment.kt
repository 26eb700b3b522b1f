/*
 * Shows a bottom-anchored dialog with a wheel of half-hour time slots and reports the chosen hour
 * and minute to a callback. The factory stores the title, the target date, the initial time and
 * the listener in fields before the dialog is shown. onCreateView inflates the layout, and
 * bindView fills the wheel from buildTimeOptions, preselects the slot that matches the initial
 * time and keeps selectedHour and selectedMinute in step as the wheel turns. Confirm passes those
 * two fields to the listener and then dismisses; cancel only dismisses.
 */
package cn.telvobex.feep.meeting7.selection.time

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import cn.telvobex.feep.core.common.util.CollectionUtils as CommonUtil
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.ui.component.WheelSelectionView
import java.util.Calendar

class TimeWheelSelectionFragment : androidx.fragment.app.DialogFragment() {
    private var title: String = ""
    private var year: Int = 0
    /**
     * month is compared with Calendar.MONTH, so it must use zero-based numbering (January is 0) or
     * the same-day filter never applies.
     */
    private var month: Int = 0
    private var day: Int = 0
    private var hour: Int = 0
    private var minute: Int = 0
    /**
     * Pair handed to the listener on confirm, set first in bindView and then on each wheel change.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    private var selectedListener: ((Int, Int) -> Unit)? = null

    private fun bindView(view: View) {
        view.findViewById<View>(R.id.nmsTvCancel).setOnClickListener { onCancelClicked() }
        view.findViewById<View>(R.id.nmsTvConfirm).setOnClickListener { onConfirmClicked() }
        view.findViewById<TextView>(R.id.nmsTvSelectionTitle).text = title
        // Never empty: "24:00" passes the filter even late in the current day, so options[0] below
        // always exists.
        val options = buildTimeOptions()
        // For example, hour 9 and minute 30 give "09:30"; only minutes of 0 or 30 can match a
        // slot.
        val timeStr = "${String.format("%02d", hour)}:${String.format("%02d", minute)}"
        var index = 0
        // 00:00 counts as no initial time, so the first slot is selected.
        if (hour == 0 && minute == 0) {
            val options = options[0].split(":")
            selectedHour = CommonUtil.parseInt(options[0])
            selectedMinute = CommonUtil.parseInt(options[1])
        } else {
            // With no matching slot, index stays 0 and the first slot becomes the selection.
            val first = options[0].split(":")
            selectedHour = CommonUtil.parseInt(first[0])
            selectedMinute = CommonUtil.parseInt(first[1])
            for (i in 0..options.lastIndex) {
                if (TextUtils.equals(timeStr, options[i])) {
                    val options = options[i].split(":")
                    selectedHour = CommonUtil.parseInt(options[0])
                    selectedMinute = CommonUtil.parseInt(options[1])
                    index = i
                    break
                }
            }
        }

        val wheelSelectionView = view.findViewById<WheelSelectionView>(R.id.nmsWheelSelectionView)
        wheelSelectionView.offset = 2
        wheelSelectionView.setItems(options)
        // Either the index of the matching slot or 0, consistent with the preselected fields
        // above.
        wheelSelectionView.seletion = index
        wheelSelectionView.setOnWheelViewListener { _, item ->
            val timeItem = item.split(":")
            selectedHour = CommonUtil.parseInt(timeItem[0])
            selectedMinute = CommonUtil.parseInt(timeItem[1])
        }
    }

    // Half-hour slots from 00:30 to 24:00; on the current day, times already past are skipped.
    private fun buildTimeOptions(): List<String> {
        val result = mutableListOf<String>()
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]
        val currentDay = calendar[Calendar.DAY_OF_MONTH]
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        val currentMinute = calendar[Calendar.MINUTE]
        val isCurrentDay = currentYear == year && currentMonth == month && currentDay == day
        val addToItem = { hour: Int, minute: Int ->
            if (isCurrentDay) {
                // At 14:10 on the current day, 14:00 is dropped because its minute 0 is below 10,
                // while 14:30 is kept and becomes the first slot.
                val invalid = hour < currentHour || hour == currentHour && minute < currentMinute
                !invalid
            } else {
                true
            }
        }

        if (addToItem.invoke(0, 30)) {
            result.add("00:30")
        }
        for (i in 1..23) {
            if (addToItem.invoke(i, 0)) {
                result.add("${String.format("%02d", i)}:00")
            }
            if (addToItem.invoke(i, 30)) {
                result.add("${String.format("%02d", i)}:30")
            }
        }
        // currentHour is at most 23, so this slot is never filtered out.
        if (addToItem.invoke(24, 0)) {
            result.add("24:00")
        }
        return result
    }

    private fun onConfirmClicked() {
        // If the fragment was not built through create, the listener is null and confirm only
        // dismisses.
        selectedListener?.invoke(selectedHour, selectedMinute)
        dismiss()
    }

    private fun onCancelClicked() {
        dismiss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called here, before the dialog's content view is set, because window features must be
        // requested before content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setWindowAnimations(R.style.NMSSelectionDialogAnimation)

        val view = inflater.inflate(R.layout.nms_fragment_wheel_selection, container, false)
        bindView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val screenHeight = context!!.resources.displayMetrics.heightPixels
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Two fifths of the screen, for example 800 px on a 2000 px tall display.
        params?.height = screenHeight * 2 / 5
        window?.attributes = params
        // A fully transparent background lets the inflated layout supply the visible background.
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    companion object Factory {
        /**
         * Values are written straight into fields instead of fragment arguments and are read when
         * the view is bound.
         */
        fun create(title: String, year: Int, month: Int, day: Int,
                   hour: Int, minute: Int, selectedListener: (Int, Int) -> Unit): TimeWheelSelectionFragment {
            return TimeWheelSelectionFragment().also {
                it.title = title
                it.year = year
                it.month = month
                it.day = day
                it.hour = hour
                it.minute = minute
                it.selectedListener = selectedListener
            }
        }
    }
}
