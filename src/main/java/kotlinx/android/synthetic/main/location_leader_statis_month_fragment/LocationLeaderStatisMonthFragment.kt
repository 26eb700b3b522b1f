/*
 * Finds the month statistics list, count, title and picker by id in a fragment's view, searching
 * again on each read. requireView throws while the fragment has no view.
 */
package kotlinx.android.synthetic.main.location_leader_statis_month_fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.location.R

val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
val Fragment.mTvMonthStatisNum: TextView get() = requireView().findViewById(R.id.mTvMonthStatisNum)
val Fragment.mTvMonthTitle: TextView get() = requireView().findViewById(R.id.mTvMonthTitle)
val Fragment.mLayoutMonthPicker: View get() = requireView().findViewById(R.id.mLayoutMonthPicker)
