/*
 * A header that inflates the prompt header layout and keeps its close image in ivClose. Click
 * listeners set on the header are attached only to that image.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import cn.telvobex.feep.meeting7.R

class PromptHeaderView : LinearLayout {
    val ivClose: ImageView

    @JvmOverloads
    constructor(context: Context, atts: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, atts, defStyleAttr) {
        inflate(context, R.layout.nms_meeting_prompt_header_view, this)
        ivClose = findViewById(R.id.nmsIvX)
    }

    /**
     * Taps elsewhere on the header do not reach this listener, because it is routed to ivClose.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        ivClose.setOnClickListener(l)
    }

}
