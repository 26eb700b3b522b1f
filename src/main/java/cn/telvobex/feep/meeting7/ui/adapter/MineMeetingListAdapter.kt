/*
 * Shows a list of meetings as a vertical timeline, binding each MeetingDescription into a
 * MineMeetingViewHolder inflated from nms_item_meeting. Callers load data through addMeetings,
 * which appends or replaces on refresh, and prependMeetings. Both write to one list that is
 * created on first use. A selected meeting and its index are kept alongside the list, and
 * prependMeetings finds that index again by meetingId. Clicks on a row's detail area go to the
 * listener set through setItemClickListener.
 */
package cn.telvobex.feep.meeting7.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.common.util.DensityUtils
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.selection.time.ColorUtils
import cn.telvobex.feep.meeting7.ui.bean.MeetingDescription

class MineMeetingListAdapter : RecyclerView.Adapter<MineMeetingViewHolder>() {

    /**
     * Null until the first add or prepend; getItemCount treats null and empty alike as zero rows.
     */
    private var meetings: MutableList<MeetingDescription>? = null
    private var itemClickListener: ((MeetingDescription, Int) -> Unit)? = null
    /**
     * Kept as the meeting object rather than only an index, so its position can be found again by
     * meetingId after rows are inserted ahead of it.
     */
    private var selectedMeeting: MeetingDescription? = null
    /**
     * -1 until a refresh batch sets a selection.
     */
    private var selectedPosition: Int = -1

    /**
     * The clicked view is accepted but not passed on; the listener gets only the meeting and the
     * position captured when the row was bound.
     */
    private fun dispatchItemClick(meeting: MeetingDescription, position: Int, view: View) {
        itemClickListener?.invoke(meeting, position)
    }

    /**
     * Empty input returns before any change, so a refresh with no results keeps the old rows and
     * selection. On refresh the old rows are cleared and the first new meeting becomes the
     * selection at index 0. Plain appends leave the selection alone, because rows already in the
     * list keep their indexes.
     */
    fun addMeetings(meetings: List<MeetingDescription>, isRefresh: Boolean) {
        if (CollectionUtils.isEmpty(meetings)) {
            return
        }
        if (isRefresh) {
            clearMeetings()
            selectedMeeting = meetings[0]
            selectedPosition = 0
        }
        if (this.meetings == null) {
            this.meetings = ArrayList()
        }
        this.meetings!!.addAll(meetings)
    }

    /**
     * Inserts the whole batch ahead of the existing rows in the batch's own order. For example,
     * with the selection at index 3 and five meetings prepended, the scan below finds it at index
     * 8.
     */
    fun prependMeetings(meetings: List<MeetingDescription>) {
        if (this.meetings == null) {
            this.meetings = ArrayList()
        }
        this.meetings!!.addAll(0, meetings)

        // Re-locate the selected meeting, whose index moved after prepending
        if (selectedMeeting != null && this.meetings != null) {
            for ((index, meeting) in this.meetings!!.withIndex()) {
                // TextUtils.equals also counts two null ids as equal; if no id matches,
                // selectedPosition keeps its old value.
                if (TextUtils.equals(selectedMeeting?.meetingId, meeting.meetingId)) {
                    selectedPosition = index
                    break
                }
            }
        }
    }

    /**
     * Empties the list in place and leaves the selection fields as they were.
     */
    fun clearMeetings() {
        this.meetings?.clear()
    }

    fun getSelectedPosition() = selectedPosition

    override fun onBindViewHolder(holder: MineMeetingViewHolder, position: Int) {
        // Non-null here because RecyclerView binds only positions below getItemCount, which is
        // zero while the list is null.
        val meeting = meetings!![position]

        // Rows are recycled, so the top padding is set on every bind: 16dp above the first row and
        // 0 for the rest. The other sides are kept.
        holder.itemView.setPadding(
            holder.itemView.paddingLeft, if (position == 0) DensityUtils.dp2px(16f) else 0,
            holder.itemView.paddingRight, holder.itemView.paddingBottom
        )

        // A single meeting gets no connecting line. Otherwise the line starts 14dp down in the
        // first row and ends 12dp short in the last row. Middle rows reset both margins to 0, so a
        // recycled first or last row loses its inset.
        if (itemCount == 1) {
            holder.timeLine.visibility = View.GONE
        } else {
            holder.timeLine.visibility = View.VISIBLE
            val lp = holder.timeLine.layoutParams as FrameLayout.LayoutParams
            if (position == 0) {
                lp.topMargin = DensityUtils.dp2px(14f)
                lp.bottomMargin = 0
            } else if (position == itemCount - 1) {
                lp.topMargin = 0
                lp.bottomMargin = DensityUtils.dp2px(12f)
            } else {
                lp.topMargin = 0
                lp.bottomMargin = 0
            }
            holder.timeLine.layoutParams = lp
        }

        holder.titleText.text = meeting.topics
        holder.initiatorText.text = meeting.initiator
        holder.locationText.text = meeting.roomName
        holder.dateText.text = meeting.displayDate
        holder.timeText.text = meeting.displayTime

        // A same-day meeting shows one combined start and end string. A meeting that spans days
        // puts its start and end dates in two separate views.
        if (meeting.isSameDay) {
            holder.endTimeText.visibility = View.GONE
            holder.startTimeText.text = meeting.displayStartEndTime
        } else {
            holder.endTimeText.visibility = View.VISIBLE
            holder.startTimeText.text = meeting.displayStartDate
            holder.endTimeText.text = meeting.displayEndDate
        }

        // Flags are tested in this order and the first true one picks the header icon.
        val timeLineHeaderIconResId = if (meeting.isAttend) {
            R.mipmap.nms_meeting_state_tomorrow
        } else if (meeting.isUntreated) {
            R.mipmap.nms_meeting_state_no_processing
        } else if (meeting.isNotAttend) {
            R.mipmap.nms_meeting_state_unable
        } else if (meeting.isCancel) {
            R.mipmap.nms_meeting_state_unable
        } else {
            R.mipmap.nms_meeting_state_unable
        }
        holder.timeLineHeaderIcon.setImageResource(timeLineHeaderIconResId)

        if (meeting.isUnknownStatus) {
            holder.attendStateIcon.visibility = View.GONE
        } else {
            holder.attendStateIcon.visibility = View.VISIBLE
            // Out-of-date is tested first, so a past meeting shows the finished icon even if it
            // was attended.
            val attendStateIconResId = if (meeting.isOutOfDate) {
                R.mipmap.nms_ic_state_finished
            } else if (meeting.isAttend) {
                R.mipmap.nms_ic_state_attend
            } else if (meeting.isNotAttend) {
                R.mipmap.nms_ic_state_no_attend
            } else if (meeting.isCancel) {
                R.mipmap.nms_ic_state_cancel
            } else {
                R.mipmap.nms_ic_state_finished
            }
            holder.attendStateIcon.setImageResource(attendStateIconResId)
        }

        // Both branches set all five views because a recycled row may still carry the other
        // colour; the date and time texts are not recoloured here.
        if (meeting.isOutOfDate || meeting.isCancel) {
            holder.titleText.setTextColor(ColorUtils.inactiveTextColor())
            holder.initiatorText.setTextColor(ColorUtils.inactiveTextColor())
            holder.locationText.setTextColor(ColorUtils.inactiveTextColor())
            holder.startTimeText.setTextColor(ColorUtils.inactiveTextColor())
            holder.endTimeText.setTextColor(ColorUtils.inactiveTextColor())
        } else {
            holder.titleText.setTextColor(ColorUtils.activeTextColor())
            holder.initiatorText.setTextColor(ColorUtils.activeTextColor())
            holder.locationText.setTextColor(ColorUtils.activeTextColor())
            holder.startTimeText.setTextColor(ColorUtils.activeTextColor())
            holder.endTimeText.setTextColor(ColorUtils.activeTextColor())
        }

        // Only attended meetings get the enabled set of detail icons.
        if (meeting.isAttend) {
            holder.initiatorIcon.setImageResource(R.mipmap.nms_ic_enable_conventioner)
            holder.dateIcon.setImageResource(R.mipmap.nms_ic_enable_time)
            holder.locationIcon.setImageResource(R.mipmap.nms_ic_enable_location)
        } else {
            holder.initiatorIcon.setImageResource(R.mipmap.nms_ic_unable_conventioner)
            holder.dateIcon.setImageResource(R.mipmap.nms_ic_unable_time)
            holder.locationIcon.setImageResource(R.mipmap.nms_ic_unable_location)
        }

        // Runs after the attend-state icon was set and overrides its visibility: an untreated
        // meeting hides the icon and shows the process text. For unknown status the icon was
        // already hidden above.
        if (meeting.isUnknownStatus) {
            holder.processStateText.visibility = View.GONE
        } else if (meeting.isUntreated) {
            holder.attendStateIcon.visibility = View.GONE
            holder.processStateText.visibility = View.VISIBLE
        } else {
            holder.attendStateIcon.visibility = View.VISIBLE
            holder.processStateText.visibility = View.GONE
        }

        // The lambda captures the meeting and position as they were at this bind.
        holder.detailLayout.setOnClickListener { v -> dispatchItemClick(meeting, position, v) }
    }

    override fun getItemCount(): Int {
        return if (CollectionUtils.isEmpty(meetings)) {
            0
        } else {
            meetings!!.size
        }
    }

    /**
     * viewType is ignored because all rows share one layout; attachToRoot is false so that
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineMeetingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nms_item_meeting, parent, false)
        return MineMeetingViewHolder(view)
    }

    fun setItemClickListener(itemClickListener: (MeetingDescription, Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
