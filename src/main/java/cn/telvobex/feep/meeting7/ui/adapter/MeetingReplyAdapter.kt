/*
 * Binds a list of meeting replies to rows from MeetingReplyViewHolder. The caller supplies the
 * list through setReplies, which redraws every row, and registers click listeners that each bound
 * row uses. Each row shows the sender, the content, the time with an optional client label,
 * attachments and sub-replies. The avatar loads asynchronously: user info is queried by sender ID,
 * and the reply's own sender fields are used when the query yields null or fails.
 */
package cn.telvobex.feep.meeting7.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.common.util.DateUtils2
import cn.telvobex.feep.core.image.ImageLoader
import cn.telvobex.feep.media.attachments.bean.Attachment
import cn.telvobex.feep.media.common.AttachmentConverter
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.ui.bean.MeetingReply

class MeetingReplyAdapter : RecyclerView.Adapter<MeetingReplyViewHolder>() {

    /**
     * Read once when the adapter is built and shared by every avatar load in onBindViewHolder.
     */
    private val context: Context = FeepCore.getContext()
    /**
     * Prefixed to the relative image paths of both the user info and the reply, so the avatar gets
     * a full URL.
     */
    private val serverAddress: String = FeepCore.getCircleTransformation().serverAddress
    /**
     * Null until setReplies is called; getItemCount returns 0 in that case, which keeps the
     * non-null assertion in onBindViewHolder from being reached.
     */
    private var replies: List<MeetingReply>? = null
    private var replyClickListener: ((reply: MeetingReply) -> Unit)? = null
    /**
     * Handed to the attachment and sub-reply layouts only at bind time, so a listener set later
     * reaches existing rows only once they are rebound.
     */
    private var attachmentClickListener: ((attachment: Attachment, itemView: View) -> Unit)? = null

    override fun onBindViewHolder(holder: MeetingReplyViewHolder, position: Int) {
        // Safe only because getItemCount reports 0 while replies is null.
        val reply = replies!![position]
        // Prefer the loaded user info for the avatar, otherwise fall back to the reply's sender data
        FeepCore.getSettings().queryUserInfo(reply.sendUserID)
            .subscribe(
                { userInfo ->
                    if (userInfo != null) {
                        ImageLoader.loadAvatar(
                            context,
                            holder.avatarView,
                            serverAddress + userInfo.imageHref,
                            userInfo.userId,
                            userInfo.name
                        )
                    } else {
                        ImageLoader.loadAvatar(
                            context,
                            holder.avatarView,
                            serverAddress + reply.sendUserImg,
                            reply.sendUserID,
                            reply.sendUser
                        )
                    }
                },
                {
                    // The error path uses the same sender fields as the null path, so a failed
                    // query still shows an avatar.
                    ImageLoader.loadAvatar(
                        context,
                        holder.avatarView,
                        serverAddress + reply.sendUserImg,
                        reply.sendUserID,
                        reply.sendUser
                    )
                }
            )
        holder.nameView.text = reply.sendUser
        holder.contentView.text = reply.content
        // Joins the formatted time, a run of spaces, and the client label only when feClient is
        // non-empty; with an empty feClient the text is just the time plus trailing spaces.
        holder.timeView.text = "${DateUtils2.formatTime(reply.sendTime)}      " +
                if (TextUtils.isEmpty(reply.feClient)) "" else "来自${reply.feClient}"
        // Rows without attachments are set to GONE so they take no space; visibility is set on
        // both branches because recycled rows keep their previous state.
        if (CollectionUtils.isEmpty(reply.attachments)) {
            holder.attachmentLayout.visibility = View.GONE
        } else {
            holder.attachmentLayout.visibility = View.VISIBLE
            holder.attachmentLayout.setOnItemClickListener(attachmentClickListener)
            holder.attachmentLayout.setAttachments(AttachmentConverter.convert(reply.attachments))
        }
        // Sub-replies get the same attachment listener as the top-level attachments.
        if (CollectionUtils.isEmpty(reply.subReplies)) {
            holder.subReplyLayout.visibility = View.GONE
        } else {
            holder.subReplyLayout.visibility = View.VISIBLE
            holder.subReplyLayout.setOnAttachmentClickListener(attachmentClickListener)
            holder.subReplyLayout.setReplies(reply.subReplies)
        }
        // The lambda captures this row's reply and reads replyClickListener only at click time, so
        // a listener set after binding still takes effect.
        holder.replyView.setOnClickListener { replyClickListener?.invoke(reply) }
    }

    override fun getItemCount(): Int {
        return if (CollectionUtils.isEmpty(replies)) {
            0
        } else {
            replies!!.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingReplyViewHolder {
        // Inflated with attachToRoot false, because RecyclerView adds the view to the parent
        // itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.nms_item_meeting_reply, parent, false)
        return MeetingReplyViewHolder(itemView)
    }

    fun setReplies(dataSource: List<MeetingReply>) {
        // Keeps the caller's list reference, then notifyDataSetChanged rebinds every visible row.
        replies = dataSource
        notifyDataSetChanged()
    }

    fun setAttachmentClickListener(listener: ((attachment: Attachment, view: View) -> Unit)?) {
        attachmentClickListener = listener
    }

    fun setReplyClickListener(listener: ((reply: MeetingReply) -> Unit)?) {
        replyClickListener = listener
    }
}
