/*
 * Binds a list of plan replies into RecyclerView rows, each showing an avatar, sender name,
 * content, send time, optional attachments and a nested list of child replies. The caller sets
 * replies and replyListener, and every bind reads them directly. Attachments appear by committing
 * a PlanAttachmentFragment into the row's own generated container, and commitWhenAttached delays
 * that commit until the container is in the window. One shared dateFormat formats this adapter's
 * times and is also handed to each child adapter.
 */
package cn.telvobex.feep.workplan7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.android.protocol.model.PlanReply
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.R as CoreR
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.common.util.DateUtils2
import cn.telvobex.feep.core.image.ImageLoader
import cn.telvobex.feep.media.common.AttachmentConverter
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.callback.PlanResultCallback
import cn.telvobex.feep.workplan7.fragment.PlanAttachmentFragment

import java.text.SimpleDateFormat
import java.util.ArrayList

class PlanReplyListAdapter(private val context: Context) : RecyclerView.Adapter<PlanReplyListAdapter.ReplyViewHolder>() {

    class ReplyViewHolder(containerView: View, context: Context) : RecyclerView.ViewHolder(containerView) {

        // Each row gets its own container id so attachment fragments land in this row.
        val attachmentContainer: FrameLayout = containerView.findViewById<FrameLayout>(R.id.replyAttachmentContent).also {
            // The fragment transaction finds its container by id, so rows that shared the layout
            // id could not be told apart.
            it.id = View.generateViewId()
        }

        init {
            // The child list's layout manager is set once per created row, and turning off nested
            // scrolling makes the inner list scroll with the outer one.
            containerView.findViewById<RecyclerView>(R.id.childReplyList).let {
                it.layoutManager = LinearLayoutManager(context)
                it.isNestedScrollingEnabled = false
            }
        }

    }

    /**
     * The list is not copied, so the adapter only sees changes after it is notified.
     */
    var replies: List<PlanReply>? = null
    /**
     * When this is null, reply clicks do nothing.
     */
    var replyListener: PlanResultCallback? = null
    /**
     * The pattern comes from a core string resource and is built once per adapter.
     */
    private var dateFormat: SimpleDateFormat? = SimpleDateFormat(FeepCore.getContext().getString(CoreR.string.time_format_yMdhm))

    // Falls back to the raw value when it can't be parsed
    private fun formatTime(time: String): String {
        // If parsing returns null, the raw string is returned, so an unparsable value like "abc"
        // is shown as "abc".
        return if (DateUtils2.parseCalendar(time) != null && dateFormat != null)
            dateFormat?.format(DateUtils2.parseCalendar(time)?.time) ?: time
        else
            time
    }

    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        holder.itemView.let {
            // A bind only happens for positions below getItemCount, which is 0 when replies is
            // null, so the non-null assertion holds here.
            val item = replies!![position]
            // The avatar URL is the server address followed by the sender's relative image href.
            val circle = FeepCore.getCircleTransformation().getServerAddress()
            ImageLoader.loadAvatar(context, it.findViewById<ImageView>(R.id.ivHead), circle + item.sendUserImageHref, item.sendUserID, item.sendUser)

            it.findViewById<TextView>(R.id.tvName).text = item.sendUser

            it.findViewById<TextView>(R.id.tvReplyContent).text = item.content
            it.findViewById<TextView>(R.id.tvReplyTime).text = formatTime(item.sendTime)

            if (CollectionUtils.isNotEmpty(item.attachments)) {
                val attachments = AttachmentConverter.convert(item.attachments)
                if (CollectionUtils.isNotEmpty(attachments)) {
                    val fragment = PlanAttachmentFragment.newInstance(ArrayList(attachments), null, false, false, true)
                    // Only a FragmentActivity gives access to supportFragmentManager, so with any
                    // other context no attachment fragment is shown.
                    if (context is FragmentActivity) {
                        val container = holder.attachmentContainer
                        container.visibility = View.VISIBLE
                        // A row can be bound before it is attached, and replace needs the
                        // container to exist in the window's view tree.
                        commitWhenAttached(container) {
                            context.supportFragmentManager.beginTransaction()
                                    .replace(container.id, fragment)
                                    .show(fragment)
                                    .commit()
                        }
                    }
                }
            } else {
                holder.attachmentContainer.visibility = View.GONE
            }

            it.findViewById<TextView>(R.id.tvReplyTime).text = DateUtils2.formatTime(item.sendTime)

            val adapter = PlanChildReplyListAdapter(dateFormat, context)
            // Both branches set a fresh adapter, so a recycled row never keeps the previous item's
            // child replies.
            if (CollectionUtils.isEmpty(item.subReplies)) {
                it.findViewById<RecyclerView>(R.id.childReplyList).adapter = adapter
                it.findViewById<RecyclerView>(R.id.childReplyList).visibility = View.GONE
            } else {
                it.findViewById<RecyclerView>(R.id.childReplyList).adapter = adapter
                adapter.setReplies(item.subReplies)
                it.findViewById<RecyclerView>(R.id.childReplyList).visibility = View.VISIBLE
            }

            // The listener is set again on every bind, so a recycled row reports the id of its
            // current item.
            it.findViewById<ImageView>(R.id.ivReply).setOnClickListener { _ ->
                replyListener?.onResult(item.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        return ReplyViewHolder((LayoutInflater.from(parent.context).inflate(R.layout.plan_view_reply_item, parent, false)), context)
    }

    /**
     * A null or empty list gives 0 rows.
     */
    override fun getItemCount() = if (CollectionUtils.isEmpty(replies)) 0 else replies!!.size

}

// Runs the commit now if the container is in the window, otherwise once it is attached.
internal fun commitWhenAttached(container: View, commit: () -> Unit) {
    if (container.isAttachedToWindow) {
        commit()
        return
    }
    container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The listener removes itself first, so the commit runs only once even if the view is
            // later detached and reattached.
            v.removeOnAttachStateChangeListener(this)
            commit()
        }

        // A detach before the first attach does nothing, and the listener waits for the next
        // attach.
        override fun onViewDetachedFromWindow(v: View) {}
    })
}
