/*
 * Binds plan beans to rows inside a BaseRecyclerAdapter, whose footer RefreshLoadMoreLayout uses
 * for its loading row. setItems replaces the rows for a first page and addItems appends a later
 * page. Both store hasMore, which the list fragment reads before asking for another page.
 */
package cn.telvobex.feep.workplan7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter
import cn.telvobex.feep.core.common.util.DateUtils2
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.model.WorkPlanListItemBean

/**
 * Plan rows: title, sender, time, a draft mark and the number of replies. More pages are only
 * asked for while hasMore is set.
 */
class PlanListAdapter(private val context: Context) : BaseRecyclerAdapter() {

    /**
     * Filled with addAll, so the rows keep their own list of the beans even if the caller's list
     * changes later.
     */
    private val items = mutableListOf<WorkPlanListItemBean>()
    var hasMore = false
        private set

    fun setItems(list: List<WorkPlanListItemBean>, hasMore: Boolean) {
        items.clear()
        items.addAll(list)
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    fun addItems(list: List<WorkPlanListItemBean>, hasMore: Boolean) {
        items.addAll(list)
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    override fun getDataSourceCount(): Int = items.size

    override fun onChildCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.plan_list_item, parent, false)) {}
    }

    override fun onChildBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvTitle).text = item.title
        view.findViewById<TextView>(R.id.tvSendUser).text = item.sendUser
        view.findViewById<TextView>(R.id.tvTime).text = DateUtils2.formatTime(item.sendTime)
        // Only state "0" shows the draft mark. A null state or any other value hides it.
        view.findViewById<TextView>(R.id.tvState).visibility = if (item.state == "0") View.VISIBLE else View.GONE
        // The reply count fills the placeholder in reply_count_tip. For example, 3 replies gives
        // that text with 3 in it.
        view.findViewById<TextView>(R.id.tvCount).text = context.getString(R.string.reply_count_tip, item.replyCount)
        // Passes the bound bean, not the position, so the fragment's listener receives the plan
        // itself.
        view.setOnClickListener { onItemClickListener?.onItemClick(it, item) }
    }
}
