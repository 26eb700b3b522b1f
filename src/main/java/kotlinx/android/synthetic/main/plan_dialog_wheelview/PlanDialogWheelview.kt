// The views of layout plan_dialog_wheelview, as the Kotlin Android Extensions plugin would give them.
package kotlinx.android.synthetic.main.plan_dialog_wheelview

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.telvobex.feep.workplan7.R

/**
 * Each read repeats the lookup in the fragment's view, and requireView throws before onCreateView
 * or after onDestroyView.
 */
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
/**
 * A LinearLayout, so children added to it are stacked in its set orientation.
 */
val Fragment.lyContent: LinearLayout get() = requireView().findViewById(R.id.lyContent)
val Fragment.tvNegative: TextView get() = requireView().findViewById(R.id.tvNegative)
val Fragment.tvPositive: TextView get() = requireView().findViewById(R.id.tvPositive)
