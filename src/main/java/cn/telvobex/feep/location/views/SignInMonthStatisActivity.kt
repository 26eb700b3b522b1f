package cn.telvobex.feep.location.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.SignInMonthStatisAdapter
import cn.telvobex.feep.location.bean.SignInCalendarData
import cn.telvobex.feep.location.model.SignInStatisModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** A team member's month ("yyyy-MM"): his sign states and their days; a day opens his sign calendar there. */
class SignInMonthStatisActivity : BaseActivity() {

    private val adapter = SignInMonthStatisAdapter { item, day -> openCalendar(item.sumId, day) }
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_month_statis_layout)
        val month = intent.getStringExtra(EXTRA_MONTH) ?: ""
        request = SignInStatisModel().requestUserMonth(month, intent.getStringExtra(EXTRA_USER_ID))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    adapter.items = items
                    findViewById<View>(R.id.tvStatisEmpty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }, { findViewById<View>(R.id.tvStatisEmpty).visibility = View.VISIBLE })
    }

    override fun toolBar(toolbar: FEToolbar) {
        toolbar.setTitle(R.string.location_month_statis_title)
    }

    override fun bindView() {
        findViewById<RecyclerView>(R.id.rvStatis).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SignInMonthStatisActivity.adapter
        }
    }

    private fun openCalendar(sumId: Int, day: String) {
        SignInCalendarActivity.start(this, SignInCalendarData().apply {
            isExistMapNull = false
            selectedSumId = sumId
            existMap = adapter.items.associate { it.sumId to (it.sumTitle ?: "") }
            this.day = day
            userId = intent.getStringExtra(EXTRA_USER_ID)
        })
    }

    override fun onDestroy() {
        request?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_MONTH = "month"
        private const val EXTRA_USER_ID = "userId"

        fun start(context: Context, month: String, userId: String) {
            context.startActivity(Intent(context, SignInMonthStatisActivity::class.java).putExtra(EXTRA_MONTH, month).putExtra(EXTRA_USER_ID, userId))
        }
    }
}
