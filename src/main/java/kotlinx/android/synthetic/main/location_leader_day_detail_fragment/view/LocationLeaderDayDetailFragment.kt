/*
 * Extension properties that look up the day-detail list and its error view by id inside a given
 * View, searching again on each read.
 */
package kotlinx.android.synthetic.main.location_leader_day_detail_fragment.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.location.R
import cn.telvobex.feep.workplan7.view.SignInRequestError

val View.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
val View.mLayoutListError: SignInRequestError get() = findViewById(R.id.mLayoutListError)
