/*
 * Holds references to the child views of one meeting row, looked up once when the holder is
 * created. Each bind then only sets text, images, colours, margins and visibility. The type each
 * findViewById returns is inferred from the declared type of its property.
 */
package cn.telvobex.feep.meeting7.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.meeting7.R

class MineMeetingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val dateText: TextView
    val timeText: TextView
    val startTimeText: TextView
    val endTimeText: TextView
    val titleText: TextView
    val initiatorText: TextView
    val locationText: TextView
    val processStateText: TextView
    val timeLineHeaderIcon: ImageView
    /**
     * Typed as a plain View; the adapter casts its layoutParams to FrameLayout.LayoutParams, so in
     * the layout it must sit directly inside a FrameLayout.
     */
    val timeLine: View
    val attendStateIcon: ImageView
    val initiatorIcon: ImageView
    val dateIcon: ImageView
    val locationIcon: ImageView
    /**
     * The adapter attaches the item click listener here rather than on itemView, so only this area
     * reacts to taps.
     */
    val detailLayout: ViewGroup

    init {
        dateText = itemView.findViewById(R.id.nmsTvMeetingDate)
        timeText = itemView.findViewById(R.id.nmsTvMeetingTime)
        startTimeText = itemView.findViewById(R.id.nmsTvMeetingStartTime)
        endTimeText = itemView.findViewById(R.id.nmsTvMeetingEndTime)
        titleText = itemView.findViewById(R.id.nmsTvMeetingTitle)
        initiatorText = itemView.findViewById(R.id.nmsTvMeetingInitiator)
        locationText = itemView.findViewById(R.id.nmsTvMeetingLocation)
        processStateText = itemView.findViewById(R.id.nmsTvMeetingProcessState)
        timeLineHeaderIcon = itemView.findViewById(R.id.nmsIvTimeLineHeader)
        timeLine = itemView.findViewById(R.id.nmsTimeLine)
        attendStateIcon = itemView.findViewById(R.id.nmsIvMeetingAttendState)
        initiatorIcon = itemView.findViewById(R.id.nmsIvInitiator)
        dateIcon = itemView.findViewById(R.id.nmsIvMeetingDate)
        locationIcon = itemView.findViewById(R.id.nmsIvMeetingLocation)
        detailLayout = itemView.findViewById(R.id.nmsLayoutMeetingDetail)
    }
}
