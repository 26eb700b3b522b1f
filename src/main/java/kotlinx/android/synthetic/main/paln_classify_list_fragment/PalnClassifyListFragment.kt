// The views of layout paln_classify_list_fragment, as the Kotlin Android Extensions plugin would give them (null without a view).
package kotlinx.android.synthetic.main.paln_classify_list_fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.view.SignInRequestError

/**
 * Typed as SignInRequestError, so callers get that view's own API without casting from a plain
 * View.
 */
val Fragment.ivEmpty: SignInRequestError? get() = view?.findViewById(R.id.ivEmpty)
/**
 * Each read searches the view tree again, so keep the result when it is used several times in a
 * row.
 */
val Fragment.listView: RecyclerView? get() = view?.findViewById(R.id.listView)
val Fragment.ivEmptyLayout: View? get() = view?.findViewById(R.id.ivEmptyLayout)
val Fragment.mLayoutRemindUn: View? get() = view?.findViewById(R.id.mLayoutRemindUn)
val Fragment.mTvRemind: View? get() = view?.findViewById(R.id.mTvRemind)
