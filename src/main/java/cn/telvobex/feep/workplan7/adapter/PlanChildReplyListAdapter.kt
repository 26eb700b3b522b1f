/*
 * Binds plan replies to rows showing the sender, content and send time. When a reply has
 * attachments, the row also gets an attachment fragment. The attachments are converted with
 * AttachmentConverter and passed to a new PlanAttachmentFragment, which the activity's fragment
 * manager commits into a container whose id is unique to each view holder. setReplies does not
 * notify the adapter, so the caller must trigger the refresh.
 */
package cn.telvobex.feep.workplan7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.android.protocol.model.PlanReply
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.common.util.DateUtils2
import cn.telvobex.feep.media.common.AttachmentConverter
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.fragment.PlanAttachmentFragment
import kotlinx.android.synthetic.main.plan_view_reply_child_item.view.*

import java.text.SimpleDateFormat
import java.util.ArrayList

class PlanChildReplyListAdapter(simpleD: SimpleDateFormat?, private val context: Context) : RecyclerView.Adapter<PlanChildReplyListAdapter.ChildReplyViewHolder>() {

    /**
     * Stays null until setReplies is called, and getItemCount reports 0 items while it is null.
     */
    private var replies : List<PlanReply>? = null

    fun setReplies(replies: List<PlanReply>?){
        this.replies = replies
    }


    override fun onBindViewHolder(holder: PlanChildReplyListAdapter.ChildReplyViewHolder, position: Int) {

        val view = holder.itemView
        val reply = replies!![position]
        view.tvName.text = "${reply.sendUser}："
        view.tvReplyContent.text = reply.content

        if (CollectionUtils.isNotEmpty(reply.attachments)){
            // 有附件
            var netWorkAttachments = AttachmentConverter.convert(reply.attachments)
            // A new fragment is built on every bind, and replace() on the container id removes any
            // fragment left there from the holder's earlier use.
            if (CollectionUtils.isNotEmpty(netWorkAttachments)) {
                var planAttachmentFragment = PlanAttachmentFragment.newInstance(ArrayList(netWorkAttachments),
                    null,
                    false,
                    false,
                    true)
                // Only a FragmentActivity provides the fragment manager used here; with any other
                // Context, no fragment is added.
                if (context is FragmentActivity) {
                    val container = holder.attachmentContainer
                    container.visibility = View.VISIBLE
                    commitWhenAttached(container) {
                        context.supportFragmentManager.beginTransaction()
                            .replace(container.id, planAttachmentFragment)
                            .show(planAttachmentFragment)
                            .commit()
                    }
                }
            }
        } else {
            // 没有附件
            holder.attachmentContainer.visibility = View.GONE
        }

        view.tvReplyTime.text = DateUtils2.formatTime(reply.sendTime)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanChildReplyListAdapter.ChildReplyViewHolder {
        return ChildReplyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plan_view_reply_child_item, parent, false))
    }

    override fun getItemCount(): Int = if (CollectionUtils.isEmpty(replies)) 0 else replies!!.size


    class ChildReplyViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        // Each row gets its own container id so attachment fragments land in this row.
        val attachmentContainer: FrameLayout = containerView.findViewById<FrameLayout>(R.id.replyChildAttachmentContent).also {
            // A fragment manager looks up the replace() target by id in the activity's view tree.
            // If rows shared the layout's id, every row would resolve to the first matching
            // container.
            it.id = View.generateViewId()
        }
    }

}
