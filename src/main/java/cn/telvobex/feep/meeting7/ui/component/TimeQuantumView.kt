/*
 * Shows one booked time range. The constructor inflates a layout with a start-time text and an
 * end-time text, and bindQuantum copies the Quantum's two strings into them unchanged.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.ui.bean.Quantum

class TimeQuantumView : RelativeLayout {

    private val startTimeView: TextView
    private val endTimeView: TextView

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.nms_view_time_quantum, this)
        // The whole view takes taps and focus by default, so callers do not need to enable this
        // themselves.
        isClickable = true
        isFocusable = true
        startTimeView = findViewById(R.id.nmsTvBookStartTime)
        endTimeView = findViewById(R.id.nmsTvBookEndTime)
    }

    fun bindQuantum(quantum: Quantum) {
        startTimeView.text = quantum.startTime
        endTimeView.text = quantum.endTime
    }

}
