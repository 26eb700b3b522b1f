/*
 * Renders one reply row. The constructor inflates the row layout and keeps its name, time and
 * content text views and its attachment area, and setReply fills them from a MeetingReply. The
 * click listener has to be set before setReply, because it is handed to the attachment area only
 * while the attachments are being bound.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.common.util.DateUtils2
import cn.telvobex.feep.media.attachments.bean.Attachment
import cn.telvobex.feep.media.common.AttachmentConverter
import cn.telvobex.feep.meeting7.R
import cn.telvobex.feep.meeting7.ui.bean.MeetingReply

class SubReplyView : LinearLayout {

    private var attachmentClickListener: ((Attachment, View) -> Unit)? = null

    private var nameText: TextView
    private var timeText: TextView
    private var contentText: TextView
    private var attachmentLayout: AttachmentLayout

    /**
     * The shorter constructors chain to the three-argument one, so inflation and the view lookups
     * run however the view is created.
     */
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.nms_item_meeting_sub_reply, this)
        nameText = findViewById(R.id.nmsTvName)
        timeText = findViewById(R.id.nmsTvTime)
        contentText = findViewById(R.id.nmsTvContent)
        attachmentLayout = findViewById(R.id.nmsAttachmentsLayout)
    }

    fun setOnAttachmentClickListener(listener: ((Attachment, View) -> Unit)?) {
        attachmentClickListener = listener
    }

    fun setReply(reply: MeetingReply) {
        nameText.text = ("${reply.sendUser}:")
        contentText.text = (reply.content)
        // Formatted send time, then six spaces, then "来自" plus the client name when feClient is
        // non-empty; with an empty feClient the spaces still trail.
        timeText.text = (DateUtils2.formatTime(reply.sendTime) + "      "
                + (if (TextUtils.isEmpty(reply.feClient)) "" else ("来自" + reply.feClient)))

        // GONE removes the attachment area from the layout. The else branch makes it VISIBLE
        // again, so a view bound earlier to a reply without attachments shows them correctly.
        if (CollectionUtils.isEmpty(reply.attachments)) {
            attachmentLayout.visibility = View.GONE
        } else {
            attachmentLayout.visibility = View.VISIBLE
            attachmentLayout.setOnItemClickListener(attachmentClickListener)

            val attachments = AttachmentConverter.convert(reply.attachments)

            attachmentLayout.setAttachments(attachments)
        }
        invalidate()
    }
}
