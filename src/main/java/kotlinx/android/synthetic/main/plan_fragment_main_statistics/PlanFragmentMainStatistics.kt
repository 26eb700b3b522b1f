// The views of layout plan_fragment_main_statistics, as the Kotlin Android Extensions plugin would give them.
package kotlinx.android.synthetic.main.plan_fragment_main_statistics

import android.view.View
import androidx.fragment.app.Fragment
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.view.RefreshLoadMoreLayout

/**
 * Typed as RefreshLoadMoreLayout, so its refresh and load-more methods are reachable without a
 * cast. Like the rest, it throws through requireView when no view exists.
 */
val Fragment.statisticsList: RefreshLoadMoreLayout get() = requireView().findViewById(R.id.statisticsList)
val Fragment.lyEmpty: View get() = requireView().findViewById(R.id.lyEmpty)
val Fragment.listLayout: View get() = requireView().findViewById(R.id.listLayout)
val Fragment.btCreate: View get() = requireView().findViewById(R.id.btCreate)
