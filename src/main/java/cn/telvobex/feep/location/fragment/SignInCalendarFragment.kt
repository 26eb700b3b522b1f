/*
 * Drives a month calendar and a record list from one request per month. load stores the month and
 * day and asks SignInStatisModel for that month's records, filtered by state and user. On the main
 * thread it then marks the days that have records and lists the current day's. Picking a day only
 * filters the cached records, while changing the month loads again; pending requests are cleared
 * with the view.
 */
package cn.telvobex.feep.location.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.common.util.DateUtils2
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.SignInRecordAdapter
import cn.telvobex.feep.location.bean.SignInCalendarData
import cn.telvobex.feep.location.bean.SignRecord
import cn.telvobex.feep.location.model.SignInStatisModel
import com.haibuzou.datepicker.calendar.cons.DPMode
import com.haibuzou.datepicker.calendar.views.MonthView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

/**
 * A month of sign records on a calendar: the days with records are marked, and the records of the
 * chosen day are listed under it. Loads the user's own records or a team member's, all of them or
 * those of one state.
 */
class SignInCalendarFragment : Fragment() {

    private var data = SignInCalendarData()
    private var leader = false
    private var sumId: Int? = null
    private var records: List<SignRecord> = emptyList()
    private var month = ""
    private var day = ""
    private var adapter: SignInRecordAdapter? = null
    private val disposables = CompositeDisposable()

    fun setLeader(leader: Boolean) {
        this.leader = leader
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.location_sign_calendar_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Names are shown only when a leader looks at another member's records; data must
        // therefore be set before the view is created.
        adapter = SignInRecordAdapter(leader && data.userId != null)
        view.findViewById<RecyclerView>(R.id.rvRecords).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SignInCalendarFragment.adapter
        }
        val monthView = view.findViewById<MonthView>(R.id.signMonthView)
        monthView.setDPMode(DPMode.SINGLE)
        monthView.setDatePickedListener { date -> showDay(toDay(date)) }
        // A month change shows its first day: a year Y with month 3 loads "Y-03" and shows
        // "Y-03-01".
        monthView.setDateChangeListener { year, month -> load(String.format("%d-%02d", year, month), String.format("%d-%02d-01", year, month)) }
        val start = DateUtils2.parseCalendar(data.day) ?: Calendar.getInstance()
        // Calendar months run from 0, while the view's run from 1.
        monthView.reset(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH))
        // The first load uses the state from data; an absent state becomes "", which loadMonthData
        // turns into null, meaning all states.
        loadMonthData(data.selectedSumId?.toString() ?: "", data.day)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Loads the month of day ("yyyy-MM-dd"; this month without one), of the state sumId ("" all states). */
    fun loadMonthData(sumId: String, day: String?) {
        this.sumId = sumId.toIntOrNull()
        val start = DateUtils2.parseCalendar(day) ?: Calendar.getInstance()
        load(String.format("%d-%02d", start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1),
                String.format("%d-%02d-%02d", start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH)))
    }

    private fun load(month: String, day: String) {
        this.month = month
        this.day = day
        // sumId is read when the request is made, so a state set by loadMonthData also applies to
        // later month changes.
        disposables.add(SignInStatisModel().requestRecords(month, sumId, data.userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (month != this.month) return@subscribe
                    records = list
                    markDays()
                    showDay(this.day)
                }, { showDay(this.day) }))
    }

    private fun markDays() {
        val monthView = view?.findViewById<MonthView>(R.id.signMonthView) ?: return
        monthView.resetHasTaskDayList()
        // Takes the day digits of "yyyy-MM-dd HH:mm:ss", so "...-07 ..." gives 7; distinct leaves
        // one mark per day.
        monthView.hasTaskDayList.addAll(records.mapNotNull { it.time?.substring(8, 10)?.toIntOrNull() }.distinct())
        monthView.updateTaskRemind()
    }

    private fun showDay(day: String) {
        this.day = day
        // The day is stored before the view check, so a later answer shows it even when there was
        // no view at the time.
        val view = view ?: return
        // Matches by prefix, so day must be zero-padded "yyyy-MM-dd" to match the record times.
        val ofDay = records.filter { it.time?.startsWith(day) == true }
        adapter?.records = ofDay
        view.findViewById<TextView>(R.id.tvRecordDay).text = getString(R.string.location_record_count, day, ofDay.size)
    }

    /** "y.m.d" of the calendar view to "yyyy-MM-dd". */
    private fun toDay(date: String): String {
        val parts = date.split(".").map { it.toIntOrNull() ?: 0 }
        // Pads the parts, so "Y.3.7" becomes "Y-03-07". A part that fails to parse gives 0, and a
        // string without exactly three parts is returned as it is.
        return if (parts.size == 3) String.format("%d-%02d-%02d", parts[0], parts[1], parts[2]) else date
    }

    companion object Factory {
        fun newInstance(data: SignInCalendarData): SignInCalendarFragment? = SignInCalendarFragment().also { it.data = data }
    }
}
