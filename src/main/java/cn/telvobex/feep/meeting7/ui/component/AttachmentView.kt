/*
 * Inflates an item layout into itself and shows an attachment's name. The Factory companion is the
 * only way for outside code to fill it, since setAttachment is private.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cn.telvobex.feep.media.attachments.bean.Attachment
import cn.telvobex.feep.meeting7.R

class AttachmentView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var nameView: TextView
    private var attachment: Attachment? = null

    init {
        // Inflation must come before findViewById, because nameView is found in the inflated
        // layout.
        inflate(context, R.layout.nms_item_meeting_attachment, this)

        nameView = findViewById(R.id.nmsTvAttachmentName)

    }

    private fun setAttachment(attachment: Attachment) {
        this.attachment = attachment
        nameView.text = attachment.name
        invalidate()
    }

    companion object Factory {
        fun create(context: Context, attachment: Attachment): AttachmentView {
            val view = AttachmentView(context)
            view.setAttachment(attachment)
            return view
        }
    }
}
