// The views of layout plan_view_reply_child_item, as the Kotlin Android Extensions plugin would give them.
package kotlinx.android.synthetic.main.plan_view_reply_child_item.view

import android.view.View
import android.widget.TextView
import cn.telvobex.feep.workplan7.R

/**
 * Each read searches the receiver's subtree, so call these on the inflated reply child row, not on
 * the list that holds it.
 */
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvReplyContent: TextView get() = findViewById(R.id.tvReplyContent)
val View.tvReplyTime: TextView get() = findViewById(R.id.tvReplyTime)
/**
 * A plain View, so callers must cast before adding children to it.
 */
val View.replyChildAttachmentContent: View get() = findViewById(R.id.replyChildAttachmentContent)
