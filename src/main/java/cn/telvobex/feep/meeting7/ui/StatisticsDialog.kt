/*
 * Shows a bottom-anchored dialog where the user picks one of three attendee states, each labelled
 * with its count from a Statistics value, and reports the chosen index to a callback. A new dialog
 * must come from newInstance, which sets the statistics and listener that onActivityCreated reads.
 * onCreateView inflates the layout without a title, onActivityCreated fills labels, check icons
 * and click handlers, and onStart sizes and places the window. Tapping a row passes its index to
 * the listener, then dismisses.
 */
package cn.telvobex.feep.meeting7.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cn.telvobex.feep.meeting7.R

class StatisticsDialog : DialogFragment() {

    /**
     * Set only by newInstance and not kept in arguments, so a fragment created any other way has
     * this uninitialised and closes itself in onActivityCreated.
     */
    private lateinit var statistics: Statistics
    /**
     * Also not kept in arguments; when null, tapping a row only dismisses the dialog.
     */
    private var selectionListener : ((Int) -> Unit)? = null


    companion object {
        fun newInstance(statistics: Statistics, listener: (Int) -> Unit): StatisticsDialog {
            val statisticsDialog = StatisticsDialog()
            statisticsDialog.statistics = statistics
            statisticsDialog.selectionListener = listener
            return statisticsDialog
        }
    }

    // Passes the chosen item (0 untreated, 1 not attending, 2 attending) on and closes the dialog
    private val itemClickAction: (Int) -> Unit = {
        selectionListener?.invoke(it)
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::statistics.isInitialized) {
            dismiss()
            return
        }
        // view comes from onCreateView, which runs before this, so each !! holds only while the
        // layout contains every id looked up here.
        view?.findViewById<ImageView>(R.id.nmsIvX)!!.setOnClickListener { dismiss() }
        view?.findViewById<TextView>(R.id.nmsTvUntreated)!!.text = "未办理(${statistics.untreatedCount})"
        view?.findViewById<TextView>(R.id.nmsTvNotAttend)!!.text = "不参加(${statistics.notAttendCount})"
        view?.findViewById<TextView>(R.id.nmsTvAttend)!!.text = "参加(${statistics.attendCount})"

        // The icon is checked where selected matches the row's index; selected 1 checks only the
        // not-attending row, and a value outside 0 to 2 leaves all three unchecked.
        view?.findViewById<ImageView>(R.id.nmsIvUntreated)!!
                .setImageResource(if (statistics.selected == 0) R.mipmap.nms_ic_meeting_attendee_checked
                else R.mipmap.nms_ic_meeting_attendee_uncheck)

        view?.findViewById<ImageView>(R.id.nmsIvNotAttend)!!
                .setImageResource(if (statistics.selected == 1) R.mipmap.nms_ic_meeting_attendee_checked
                else R.mipmap.nms_ic_meeting_attendee_uncheck)

        view?.findViewById<ImageView>(R.id.nmsIvAttend)!!
                .setImageResource(if (statistics.selected == 2) R.mipmap.nms_ic_meeting_attendee_checked
                else R.mipmap.nms_ic_meeting_attendee_uncheck)

        view?.findViewById<LinearLayout>(R.id.nmsLayoutUntreated)!!.setOnClickListener { itemClickAction(0) }
        view?.findViewById<LinearLayout>(R.id.nmsLayoutNotAttend)!!.setOnClickListener { itemClickAction(1) }
        view?.findViewById<LinearLayout>(R.id.nmsLayoutAttend)!!.setOnClickListener { itemClickAction(2) }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature has to be requested before the dialog's content is set, so it is done
        // here rather than in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setWindowAnimations(R.style.NMSSelectionDialogAnimation)
        return inflater.inflate(R.layout.nms_dialog_attendees, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val params = window?.attributes
        // The edited attributes take effect once reassigned below: full width at the screen bottom
        // with wrapped height, and the transparent background removes the default dialog backdrop
        // behind the layout.
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
