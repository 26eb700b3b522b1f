/*
 * Shows a leader's monthly attendance summary for a picked month: a list of records plus a count
 * line whose second half is coloured red. On activity creation the list and adapter are built
 * first, then the model and month picker are set up and the current month is loaded, and finally
 * the picker click listener is attached. Picking a month updates the title and reloads through the
 * same Rx request, whose callbacks dismiss the loading dialog and fill or hide the list. Tapping a
 * row opens the detail screen for the month shown in the title. Subscriptions live in one
 * composite that is cleared when the view is destroyed.
 */
package cn.telvobex.feep.location.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.SignInLeaderMonthStatisAdapter
import cn.telvobex.feep.location.bean.SignInLeaderMonthStatisList
import cn.telvobex.feep.location.dialog.LoadingDialog
import cn.telvobex.feep.location.helper.MonthPickerUtil
import cn.telvobex.feep.location.model.SignInStatisModel
import cn.telvobex.feep.location.views.SignInLeaderMonthDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.location_leader_statis_month_fragment.*
import java.util.Calendar

class LeaderMonthStatisFragment : Fragment(), MonthPickerUtil.MonthPickerListener, SignInLeaderMonthStatisAdapter.ItemClickListener {

    private var pickerUtil: MonthPickerUtil? = null
    private var statisModel: SignInStatisModel? = null
    private val loadingDialog = LoadingDialog()
    private var adapter: SignInLeaderMonthStatisAdapter? = null
    private val disposables = CompositeDisposable()

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.isNestedScrollingEnabled = false
        adapter = SignInLeaderMonthStatisAdapter(context, this)
        mRecyclerView.adapter = adapter
    }

    //加载领导考勤统计的数据
    fun loadMonth(month: String, isInit:Boolean) {
        // The initial load shows no dialog; only reloads after picking a month do.
        if (!isInit) loadingDialog.show(context!!, true)
        // The model is non-null here only because bindData creates it before its first call; later
        // calls come from the picker callback after that setup.
        disposables.add(statisModel!!.requestLeaderMonth(month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { signInFinishTaskList -> onLeaderMonthLoaded(signInFinishTaskList) },
                        { onLeaderMonthError(it) }
                ))
    }

    private fun onLeaderMonthLoaded(list: SignInLeaderMonthStatisList?) {
        loadingDialog.dismiss()
        showStatis(list)
    }

    private fun onLeaderMonthError(e: Throwable) {
        loadingDialog.dismiss()
        // Passing true hides the list, so a failed request leaves whatever count text was shown
        // before.
        setListVisible(true)
    }


    @SuppressLint("StringFormatMatches")
    private fun showStatis(list: SignInLeaderMonthStatisList?) {
        // The parameter means "gone", so a null list or empty record hides the RecyclerView and a
        // non-empty one shows it.
        setListVisible(list == null || CollectionUtils.isEmpty(list!!.record))
        if (null == list) {
            return
        }
        adapter?.setData(list.record)
        val s = resources.getString(R.string.location_leader_month_all_user)
        val format = String.format(s, list.count, list.exceptCount)
        val builder = SpannableString(format)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF3B2F"))
        // Colours from just after the first full-width comma to the end, e.g. "All 10，abnormal 2"
        // turns "abnormal 2" red; with no comma, indexOf gives -1, the start becomes 0 and the
        // whole text is coloured.
        builder.setSpan(
                colorSpan,
                format.indexOf("，") + 1,
                format.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mTvMonthStatisNum?.text = builder
    }

    private fun setListVisible(isGone: Boolean) {
        if (isGone) {
            mRecyclerView?.visibility = View.GONE
        } else {
            mRecyclerView?.visibility = View.VISIBLE
        }
    }

    private fun bindData() {
        statisModel = SignInStatisModel()
        val calendar = Calendar.getInstance()
        pickerUtil = MonthPickerUtil(context, calendar, this)
        val formatDate = pickerUtil!!.getCalendarToYears(calendar)
        loadMonth(formatDate, true)//获取考勤统计数据
        mTvMonthTitle!!.text = pickerUtil!!.getCalendarToMonth(calendar)
    }

    private fun bindListener() {
        mLayoutMonthPicker!!.setOnClickListener { onMonthPickerClick(it) }
    }

    private fun onMonthPickerClick(v: View) {
        // The trim lambda strips leading and trailing spaces and control characters before the
        // title text goes to the picker.
        pickerUtil!!.setSelectedYears(mTvMonthTitle.text.toString().trim { it <= ' ' })
    }

    override fun onMonthSelected(frontDate: Int, backDate: Int, years: String) {
        mTvMonthTitle?.text = pickerUtil!!.formatTitle(years)
        loadMonth(years, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before bindData starts a load whose result is passed to it.
        initRecyclerView()
        bindData()
        bindListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.location_leader_statis_month_fragment, container, false)
    }

    override fun onDestroyView() {
        // Clearing disposes pending requests so their callbacks cannot touch views or the dialog
        // after the view is gone.
        disposables.clear()
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onItemClick(position: Int) {
        // A row with no item is ignored; the month passed on is taken from the title text, not
        // from the last loaded value.
        val item = adapter!!.getItem(position) ?: return
        SignInLeaderMonthDetailActivity.start(
                context!!,
                pickerUtil!!.formatMonth(mTvMonthTitle.text.toString().trim { it <= ' ' }),
                item.sumId,
                item.sumTitle!!
        )
    }
}
