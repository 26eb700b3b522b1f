// The views of layout plan_view_attachment_item (and plan_view_replay_attachment_item, same ids), as the Kotlin Android Extensions plugin would give them.
package kotlinx.android.synthetic.main.plan_view_attachment_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.telvobex.feep.media.common.CircleProgressBar
import cn.telvobex.feep.workplan7.R

/**
 * Each read searches the receiver's subtree again, so in a bound adapter row, cache the result if
 * it is used more than once.
 */
val View.ivDelete: ImageView get() = findViewById(R.id.ivDelete)
val View.ivFile: ImageView get() = findViewById(R.id.ivFile)
val View.ivDownSuccess: ImageView get() = findViewById(R.id.ivDownSuccess)
val View.ivDownState: ImageView get() = findViewById(R.id.ivDownState)
val View.tvFileName: TextView get() = findViewById(R.id.tvFileName)
val View.tvFileSize: TextView get() = findViewById(R.id.tvFileSize)
/**
 * Typed as CircleProgressBar, so its own progress methods are reachable without a cast.
 */
val View.progressBar: CircleProgressBar get() = findViewById(R.id.progressBar)
