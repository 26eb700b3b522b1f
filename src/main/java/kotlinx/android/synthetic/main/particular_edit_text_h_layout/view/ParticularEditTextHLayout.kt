// The views of layout particular_edit_text_h_layout, as the Kotlin Android Extensions plugin would give them.
package kotlinx.android.synthetic.main.particular_edit_text_h_layout.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.telvobex.feep.workplan7.R

/**
 * Searches only the receiver View's subtree, on every read, so call it on the view that inflated
 * this layout.
 */
val View.etContent: EditText get() = findViewById(R.id.etContent)
val View.tvTextCount: TextView get() = findViewById(R.id.tvTextCount)
