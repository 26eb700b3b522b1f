/*
 * Caches the views of one meeting-room row, each looked up once when the holder is created.
 * MeetingRoomAdapter toggles them per row: the booking area, the state icon, the full marker and
 * the slot container.
 */
package cn.telvobex.feep.meeting7.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.ui.component.TimeQuantumLayout

class MeetingRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.nmsTvMeetingRoomName)

    val locationView: TextView = itemView.findViewById(R.id.nmsTvMeetingRoomLocation)

    val detailView: TextView = itemView.findViewById(R.id.nmsTvMeetingRoomDetail)

    /**
     * Shown only for rooms with free slots, and sends a null quantum when clicked.
     */
    val bookView: LinearLayout = itemView.findViewById(R.id.nmsTvMeetingRoomBook)

    val stateView: ImageView = itemView.findViewById(R.id.nmsIvMeetingRoomState)

    /**
     * Shown instead of bookView when a room has no usable slots.
     */
    val useUpView: ViewGroup = itemView.findViewById(R.id.nmsTvMeetingRoomUseUp)

    val timeQuantumLayout: TimeQuantumLayout = itemView.findViewById(R.id.nmsTimeQuantumLayout)

    /**
     * Hidden for closed rooms, while the state icon is shown.
     */
    val bookLayout: ViewGroup = itemView.findViewById(R.id.nmsLayoutMeetingRoomBook)

    /**
     * Hidden when a room has no slots, so the empty slot layout takes no space.
     */
    val quantumContainer: ViewGroup = itemView.findViewById(R.id.nmsLayoutQuantumContainer)
}
