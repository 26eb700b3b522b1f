/*
 * Base fragment for a schedule selection screen, holding a RecyclerView, its adapter, an optional
 * SelectableUIDelegate and two callbacks for the chosen range and date list. On each onResume,
 * scheduleHighlight waits one second on an RxJava timer, then on the main thread finds the anchor
 * view for the delegate's finalAction and asks the delegate to highlight that range. setLoading
 * lazily builds a single LoadingDialog and drops it after dismissal. onDestroy clears the
 * delegate, so uiDelegate must be set by then.
 */
package cn.telvobex.feep.meeting7.selection

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.dialog.LoadingDialog
import cn.telvobex.feep.meeting7.selection.bean.MSDateItem
import cn.telvobex.feep.meeting7.ui.bean.RoomInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 排期选择界面的基类.
 */
abstract class AbstractSelectionFragment : Fragment(), SelectionCallback,
        DateSelectionView {

    protected lateinit var recyclerView: RecyclerView
    protected lateinit var adapter: AbstractSelectionAdapter
    /**
     * Null until a subclass assigns it; scheduleHighlight returns early when it or its finalAction
     * is null.
     */
    protected var uiDelegate: SelectableUIDelegate? = null
    private var progressDialog: LoadingDialog? = null

    var dateSelectedCallback: ((start: MSDateItem, end: MSDateItem) -> Unit)? = null
    var dateListCallback: ((dateList: List<MSDateItem>) -> Unit)? = null

    @SuppressLint("CheckResult")
    protected fun scheduleHighlight() {
        // 在完成选择的时候, 延迟一秒后高亮用户完成选择的位置.
        val finalAction = uiDelegate?.finalAction ?: return
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val layoutManager = recyclerView.layoutManager!!
                    // If the anchor item is off screen or not yet laid out, findViewByPosition
                    // gives null and no highlight is drawn.
                    val anchorView = layoutManager.findViewByPosition(finalAction.anchroViewPos) ?: return@subscribe
                    // The second test is also true when activity is null, since a null isFinishing
                    // is not equal to false.
                    if (activity == null || activity?.isFinishing != false) return@subscribe // 页面已退出时不再处理
                    uiDelegate?.highlight(anchorView, finalAction.startDate, finalAction.endDate)
                }
    }

    override fun onRangeOverlapsTaken() {
        ToastUtils2.show("起止时间不能涵盖已被占用的时间")
    }

    abstract fun getRoomInfo(): RoomInfo?

    override fun setLoading(loading:Boolean) {
        if (loading) {
            if (progressDialog == null)
                progressDialog = LoadingDialog.Builder(activity).setCancelable(true).create()
            progressDialog!!.show()
        } else {
            if (progressDialog?.isShowing == true) {
                progressDialog!!.dismiss()
                // Clearing the field makes the next setLoading(true) build a new dialog.
                progressDialog = null
            }
        }
    }

    override fun onDestroy() {
        uiDelegate!!.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        scheduleHighlight()
    }
}
