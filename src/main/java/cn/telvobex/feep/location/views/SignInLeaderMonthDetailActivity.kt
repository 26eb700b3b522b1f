package cn.telvobex.feep.location.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.SignInLeaderMonthDetail
import cn.telvobex.feep.location.model.SignInStatisModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** The team members who had a sign state in a month, with on how many days; a member opens his month. */
class SignInLeaderMonthDetailActivity : BaseActivity() {

    private var members: List<SignInLeaderMonthDetail> = emptyList()
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_month_statis_layout)
        val recycler = findViewById<RecyclerView>(R.id.rvStatis)
        recycler.layoutManager = LinearLayoutManager(this)
        val month = intent.getStringExtra(EXTRA_MONTH) ?: ""
        request = SignInStatisModel().requestLeaderMonthDetail(month, intent.getIntExtra(EXTRA_SUM_ID, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    members = list
                    recycler.adapter = MemberAdapter(month)
                    findViewById<View>(R.id.tvStatisEmpty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }, { findViewById<View>(R.id.tvStatisEmpty).visibility = View.VISIBLE })
    }

    override fun toolBar(toolbar: FEToolbar) {
        toolbar.setTitle(intent.getStringExtra(EXTRA_TITLE))
    }

    override fun onDestroy() {
        request?.dispose()
        super.onDestroy()
    }

    private inner class MemberAdapter(private val month: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = members.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.location_month_summary_sub_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val member = members[position]
            holder.itemView.findViewById<TextView>(R.id.title).text = getString(R.string.location_month_summary_title, member.userName, member.days)
            holder.itemView.setOnClickListener { SignInMonthStatisActivity.start(this@SignInLeaderMonthDetailActivity, month, member.userId) }
        }
    }

    companion object {
        private const val EXTRA_MONTH = "month"
        private const val EXTRA_SUM_ID = "sumId"
        private const val EXTRA_TITLE = "title"

        fun start(context: Context, month: String, sumId: Int, title: String) {
            context.startActivity(Intent(context, SignInLeaderMonthDetailActivity::class.java)
                    .putExtra(EXTRA_MONTH, month).putExtra(EXTRA_SUM_ID, sumId).putExtra(EXTRA_TITLE, title))
        }
    }
}
