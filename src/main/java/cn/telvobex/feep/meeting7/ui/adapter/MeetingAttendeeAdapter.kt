/*
 * Lists meeting attendees with a name and an avatar so the user can tap one to pick it. The caller
 * supplies the attendees and, through addSelectedAttendees, the ones already chosen. The number of
 * chosen entries decides how many leading rows are faded and not clickable, so the list must place
 * those attendees first.
 */
package cn.telvobex.feep.meeting7.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.telvobex.feep.core.image.ImageLoader
import cn.telvobex.feep.meeting7.R

class MeetingAttendeeAdapter(private val context: Context) : RecyclerView.Adapter<MeetingAttendeeAdapter.ViewHolder>() {

    private var itemClickListener: ((UserInfo2?) -> Unit)? = null

    private var attendees: List<UserInfo2>? = null
    /**
     * Read once when the adapter is built. Each avatar URL is this prefix followed by the
     * attendee's image path.
     */
    private val baseUrl: String = FeepCore.getCircleTransformation().getServerAddress()

    /**
     * Binding uses only its size, which sets how many leading rows count as already chosen.
     */
    private val selectedAttendees: MutableList<UserInfo2?> = mutableListOf()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attendee = attendees!![position]
        holder.nameView.text = attendee?.name
        if (selectedAttendees != null) {
            // The leading entries are already selected and shown faded without click handling
            if (position < selectedAttendees.size) {
                // Example: with 3 selected entries, positions 0 to 2 get half alpha and no click
                // handler, while position 3 onward gets full alpha and the callback.
                holder.avatar.setAlpha(0.5f)
                holder.itemView.isClickable = false
            } else {
                holder.avatar.setAlpha(1.0f)
                holder.itemView.isClickable = true
                holder.itemView.setOnClickListener { _ ->
                    itemClickListener?.invoke(attendee)
                }
            }
        }
        ImageLoader.loadAvatar(context, holder.avatar, baseUrl + attendee?.imageHref, attendee?.userId, attendee?.name)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.nms_item_meeting_attendee, parent, false)
        return ViewHolder(layout)
    }

    fun setAttendees(attendees: MutableList<UserInfo2>?) {
        this.attendees = attendees
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so repeated calls grow the faded prefix. It does not notify
     * the adapter, so visible rows change only on their next bind. A null argument throws.
     */
    fun addSelectedAttendees(selectedAttendees: MutableList<UserInfo2?>?) {
        this.selectedAttendees.addAll(selectedAttendees!!)
    }

    fun setOnItemClickListener(listener: ((UserInfo2?) -> Unit)?) {
        itemClickListener = listener
    }


    override fun getItemCount(): Int {
        // Zero for a null or empty list, otherwise the list size.
        return if (CollectionUtils.isEmpty(attendees)) 0 else attendees!!.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(R.id.nmsTvUserName)
        val avatar: ImageView = itemView.findViewById<ImageView>(R.id.nmsIvUserIcon)
    }
}
