/*
 * Caches the views of one reply row so that binding does not repeat lookups. Each property is
 * resolved once in the constructor. A missing id gives a null that fails on assignment to the
 * non-null type.
 */
package cn.telvobex.feep.meeting7.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.ui.component.AttachmentLayout
import cn.telvobex.feep.meeting7.ui.component.SubReplyLayout

class MeetingReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val avatarView: ImageView = itemView.findViewById(R.id.nmsIvAvatar)

    /**
     * Used by the adapter as the click target that reports this row's reply.
     */
    val replyView: ImageView = itemView.findViewById(R.id.nmsIvReply)

    val nameView: TextView = itemView.findViewById(R.id.nmsTvName)

    val timeView: TextView = itemView.findViewById(R.id.nmsTvTime)

    val contentView: TextView = itemView.findViewById(R.id.nmsTvContent)

    /**
     * The adapter hides this when a reply has no attachments.
     */
    val attachmentLayout: AttachmentLayout = itemView.findViewById(R.id.nmsAttachmentsLayout)

    val subReplyLayout: SubReplyLayout = itemView.findViewById(R.id.nmsLayoutSubReply)
}
