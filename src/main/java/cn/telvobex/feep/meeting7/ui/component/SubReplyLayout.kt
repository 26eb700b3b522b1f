/*
 * Shows a list of replies by stacking one SubReplyView per reply in this vertical container, and
 * passes the stored attachment click listener to each child.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.media.attachments.bean.Attachment
import cn.telvobex.feep.meeting7.ui.bean.MeetingReply

class SubReplyLayout : LinearLayout {

    private var attachmentClickListener: ((Attachment, View) -> Unit)? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The listener is copied into the children only when setReplies runs, so it must be set before
     * that call; changing it later does not reach rows that already exist.
     */
    fun setOnAttachmentClickListener(listener: ((Attachment, View) -> Unit)?) {
        attachmentClickListener = listener
    }

    fun setReplies(replies: List<MeetingReply>) {
        // Views from an earlier call go first, so an empty list leaves the layout empty.
        this.removeAllViews()
        if (CollectionUtils.isEmpty(replies)) return
        replies.forEach {
            // Each call builds new child views rather than reusing earlier rows.
            val subReplyView = SubReplyView(context)
            subReplyView.setOnAttachmentClickListener(this.attachmentClickListener)
            subReplyView.setReply(it)
            this.addView(subReplyView)
        }
    }

}
