/*
 * Shows one day's sign-in statistics detail list for a given status code. create() stores the day,
 * the status and a count callback on a new instance, and onActivityCreated wires the RecyclerView
 * and starts the request. The request runs on the io scheduler and is observed on the main thread.
 * There the loading dialog is dismissed, the list or the empty view is shown, the item count goes
 * to the callback and the adapter receives the rows.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.component.LoadingDialog
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.SignInLeaderDayStatisDetailAdapter
import cn.telvobex.feep.location.model.SignInStatisModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.location_leader_day_detail_fragment.view.*

class LeaderDayStatisDetailFragment : Fragment() {

    private var day: String? = null
    private var statusCode: Int = 0
    private var adapter: SignInLeaderDayStatisDetailAdapter? = null

    private var model: SignInStatisModel? = null

    // Gets the number of rows loaded, for example 5 for five rows and 0 for an empty or null
    // response; it is not called when the request fails.
    private var countCallback: ((Int) -> Unit)? = null

    companion object {

        /**
         * The fields are set on the instance before it is attached, and onActivityCreated reads
         * them as the request parameters.
         */
        fun create(day: String, statusCode: Int, countCallback: ((Int) -> Unit)?): LeaderDayStatisDetailFragment {
            val fragment = LeaderDayStatisDetailFragment()
            fragment.day = day
            fragment.statusCode = statusCode
            fragment.countCallback = countCallback
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.location_leader_day_detail_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout manager and adapter are set before the request starts so the success handler
        // can hand rows straight to the adapter.
        view?.mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        adapter = SignInLeaderDayStatisDetailAdapter(context)
        view?.mRecyclerView!!.adapter = adapter

                // Status 108 gets its own empty-state title and icon
                if (statusCode == 108) {
                    view?.mLayoutListError!!.setTitle(resources.getString(R.string.location_leader_sign_no_empty))
                    view?.mLayoutListError!!.setEmptyIcon(R.drawable.location_detail_no_sign)
                }
                LoadingDialog.show(context)
                model = SignInStatisModel()
                model!!.requestLeaderDayDetail(day,statusCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            if(LoadingDialog.isLoading()) LoadingDialog.dismiss()

                            showEmptyState(CollectionUtils.isEmpty(response))
                            // The isEmpty check comes first, so response.size is read only for a
                            // non-empty list.
                            countCallback?.invoke(if (CollectionUtils.isEmpty(response)) 0 else response.size)

                            adapter?.updateSignInList(response)
                        }) {
                            if(LoadingDialog.isLoading()) LoadingDialog.dismiss()
                            // On failure the empty view is shown, while the count callback and the
                            // adapter are left untouched.
                            showEmptyState(true)
                        }
        }

    // The list and the empty view are always set to opposite visibilities, and ?. skips the update
    // when the view no longer exists.
    private fun showEmptyState(show: Boolean) {
        view?.mRecyclerView?.run { visibility = if (show) View.GONE else View.VISIBLE }
        view?.mLayoutListError?.run { visibility = if (show) View.VISIBLE else View.GONE }
    }
}
