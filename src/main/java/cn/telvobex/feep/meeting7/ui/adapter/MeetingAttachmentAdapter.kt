/*
 * Shows meeting attachments in a RecyclerView. Each row has a type icon, a name, an optional size
 * and a delete button. The caller supplies the list through setAttachments and registers delete
 * and row-click callbacks. Bound rows pass the tapped Attachment to those callbacks.
 */
package cn.telvobex.feep.meeting7.ui.adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.media.attachments.bean.Attachment
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment
import cn.telvobex.feep.media.common.AttachmentFileUtils
import cn.telvobex.feep.media.common.FileIconResolver
import cn.telvobex.feep.meeting7.R

class MeetingAttachmentAdapter : RecyclerView.Adapter<MeetingAttachmentAdapter.ViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy. While it is null the adapter reports zero items.
     */
    private var attachments: MutableList<Attachment>? = null

    private var deleteListener: ((Attachment) -> Unit)? = null

    private var itemClickListener: ((Attachment) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns 0 while the list is null, so no row is bound in that state.
        val item = attachments!![position]
        holder.icon.setImageResource(FileIconResolver.getIconResource(item.type))
        holder.nameView.text = item.name
        // Visibility is set in every branch because holders are recycled. A row hidden for an
        // undownloaded network file would otherwise stay hidden when reused for another item.
        if (item is NetworkAttachment) {
            // Network attachments only show a size once they have been downloaded
            val downloadFile = AttachmentFileUtils.getLocalFile(item)
            if (downloadFile != null) {
                holder.sizeView.visibility = View.VISIBLE
                holder.sizeView.text = Formatter.formatFileSize(FeepCore.getContext(), downloadFile!!.length())
            } else {
                holder.sizeView.visibility = View.GONE
            }
        } else {
            // For other attachments the size comes from the attachment's own size field rather
            // than from a file on disk.
            holder.sizeView.visibility = View.VISIBLE
            holder.sizeView.text = Formatter.formatFileSize(FeepCore.getContext(), item!!.size)
        }
        // Listeners are looked up when tapped, not when bound, so a listener set after binding
        // still applies. With no listener, a tap does nothing.
        holder.deleteButton.setOnClickListener { deleteListener?.invoke(item) }
        holder.itemView.setOnClickListener { _ ->
            itemClickListener?.invoke(item)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.nms_item_meeting_attachments, parent, false)
        return ViewHolder(layout)
    }

    fun setAttachments(attachments: MutableList<Attachment>?) {
        this.attachments = attachments
        // Rebinds every row, since the whole list may have been replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return attachments?.size ?: 0
    }

    fun setOnDeleteListener(listener: ((Attachment) -> Unit)?) {
        deleteListener = listener
    }

    fun setOnItemClickListener(func: (Attachment) -> Unit) {
        this.itemClickListener = func
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon: ImageView = itemView.findViewById<ImageView>(R.id.nmsIvIcon)
        val deleteButton: ImageView = itemView.findViewById<ImageView>(R.id.nmsIvX)
        val nameView: TextView = itemView.findViewById<TextView>(R.id.nmsTvName)
        val sizeView: TextView = itemView.findViewById<TextView>(R.id.nmsTvSize)
    }


}
