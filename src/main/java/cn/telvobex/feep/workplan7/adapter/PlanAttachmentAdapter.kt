/*
 * Binds a nullable list of attachments to RecyclerView rows. Each row shows an icon, name, size, a
 * downloaded mark and download progress, and isReplay chooses between the replay and normal row
 * layouts. For a network attachment, the code checks for a local file through AttachmentFileUtils
 * and for a running download through AttachmentDownloadManager, while a local attachment only
 * shows its stored size. Row clicks go to the AttachmentClickListener, and the delete button
 * removes the item from the list, tells the OnDeleteListener and rebinds every row.
 */
package cn.telvobex.feep.workplan7.adapter

import android.graphics.Color
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.common.Logger
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.media.R as MediaR
import cn.telvobex.feep.media.attachments.bean.Attachment
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment
import cn.telvobex.feep.media.attachments.listener.AttachmentClickListener
import cn.telvobex.feep.media.attachments.listener.AttachmentDownloadManager
import cn.telvobex.feep.media.common.AttachmentFileUtils
import cn.telvobex.feep.media.common.FileIconResolver
import cn.telvobex.feep.workplan7.R
import kotlinx.android.synthetic.main.plan_view_attachment_item.view.*

import java.util.ArrayList

class PlanAttachmentAdapter(private val attachments : ArrayList<Attachment>? ,
                            private val downloadManager: AttachmentDownloadManager?,
                            private val itemClickListener: AttachmentClickListener?
                            , private val showDelete: Boolean?,
                            private val isReplay: Boolean?)
    : RecyclerView.Adapter<PlanAttachmentAdapter.AttachmentViewHolder>() {

    /**
     * Callback that runs only after the delete button has already removed an attachment; while
     * null, deletes still happen without any notice.
     */
    private var deleteListener: OnDeleteListener? = null

    fun getDeleteListener(): OnDeleteListener? = deleteListener

    fun setDeleteListener(deleteListener : OnDeleteListener?){
        this.deleteListener = deleteListener
    }
    

    /**
     * Every branch below sets the icon tint, the download-state icon and the progress bar
     * explicitly, because a recycled row may still carry the previous attachment's state.
     */
    override fun onBindViewHolder(holder: PlanAttachmentAdapter.AttachmentViewHolder, position: Int) {
        Logger.log("PlanAttachmentAdapter--> onBindViewHolder -->$position")
        val view = holder.itemView
        // 附件的删除
        view.ivDelete.visibility = if (showDelete == true) View.VISIBLE else View.GONE

        // 处理数据
        val attachment = attachments!![position]
        // 图标
        view.ivFile.setImageResource(FileIconResolver.getIconResource(attachment.type))
        // 名称
        view.tvFileName.text = attachment.name
        // A network attachment may be on disk or part-way through a download, so its size and
        // state come from the local file and the download manager, not only from its stored
        // metadata.
        if (attachment is NetworkAttachment) {
            // 网络
            val file = AttachmentFileUtils.getLocalFile(attachment)

            // With no local copy, the size comes from metadata and is hidden when it is 0 or in
            // replay mode. For example, size 0L gives GONE without reading isReplay, which must
            // otherwise be non-null for the !! to pass.
            if (file == null) {
                // 显示没有下载
                view.tvFileSize.visibility = if (attachment.size != 0L && !isReplay!!) View.VISIBLE else View.GONE
                // 显示大小
                view.tvFileSize.text = Formatter.formatFileSize(FeepCore.getContext(), attachment.size)
                // 显示状态
                view.ivDownSuccess.visibility = View.GONE
            } else {
                // 显示已经下载
                view.tvFileSize.visibility = if (isReplay!!) View.GONE else View.VISIBLE
                // 显示大小
                view.tvFileSize.text = Formatter.formatFileSize(FeepCore.getContext(), file!!.length())
                // 显示状态
                view.ivDownSuccess.visibility = View.VISIBLE
            }

            // 处理进度相关
            val downloadProgress = downloadManager?.downloadProgress(attachment)

            // A progress object that reports finished is handled like no download at all, so the
            // tint, state icon and bar are cleared.
            if (downloadProgress != null && !downloadProgress.isFinished()) {
                // 进行中
                view.ivFile.setColorFilter(Color.parseColor("#88FFFFFF"))

                // 下载标识
                view.ivDownState.visibility = View.VISIBLE
                // The tag mirrors the icon: 1 while downloading, with the pause icon, and 0
                // otherwise, with the restart icon.
                view.ivDownState.tag = if (downloadProgress.isDownloading()) 1 else 0
                view.ivDownState.setImageResource(if (downloadProgress.isDownloading()) MediaR.mipmap.ms_icon_download_state_pause else MediaR.mipmap.ms_icon_download_state_restart)
                // 成功
                view.ivDownSuccess.visibility = View.GONE

                // 进度
                view.progressBar.visibility = View.VISIBLE
                view.progressBar.setProgress(downloadProgress.getProgress())
            } else {
                // 没有进度
                view.ivFile.setColorFilter(0)
                // 下载标识
                view.ivDownState.visibility = View.GONE
                // 进度
                view.progressBar.visibility = View.GONE
            }
        } else {
            // 本地
            // 显示大小
            view.tvFileSize.text = Formatter.formatFileSize(FeepCore.getContext(), attachment.size)
            // 显示状态
            view.ivFile.setColorFilter(0)
            // 显示状态
            view.ivDownSuccess.visibility = View.GONE
            // 下载标识
            view.ivDownState.visibility = View.GONE
            // 进度
            view.progressBar.visibility = View.GONE
        }


        view.setOnClickListener { itemClickListener?.onAttachmentItemClick(position, attachment) }

        // 处理删除相关
        view.ivDelete.setOnClickListener {
            // This edits the same list the constructor received, so the caller's list shrinks too.
            // notifyDataSetChanged then rebinds all rows, because every position after the removed
            // item has shifted and the positions captured by the click lambdas must be refreshed.
            attachments?.remove(attachment)
            deleteListener?.onDelete(attachment)
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanAttachmentAdapter.AttachmentViewHolder {
        // isReplay must be non-null here; there is a single view type, and this flag alone picks
        // the layout.
        var view: View = if (isReplay!!) LayoutInflater.from(parent.context).inflate(R.layout.plan_view_replay_attachment_item, parent, false) else LayoutInflater.from(parent.context).inflate(R.layout.plan_view_attachment_item, parent, false)
        return AttachmentViewHolder(view)
    }

    /**
     * A null list reports 0 items, so onBindViewHolder's attachments!! is reached only when a list
     * exists.
     */
    override fun getItemCount(): Int = if (CollectionUtils.isEmpty(attachments)) 0 else attachments!!.size


    class AttachmentViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)

    interface OnDeleteListener {
        fun onDelete(attachment: Attachment)
    }
}
