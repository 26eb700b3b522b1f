/*
 * Binds reminder rules to rows. Taps on the remind button and on the row go to the one
 * ItemActionListener the screen sets, and with none set they do nothing. setItems treats null as
 * an empty list, and the adapter fills in display defaults for missing fields.
 */
package cn.telvobex.feep.workplan7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.model.PlanStatisticsListItem

/**
 * The reminder rules: title, cycle and window, how many have not handed in, and a remind button.
 */
class PlanStatisticsListAdapter(private val context: Context) : BaseRecyclerAdapter() {

    /**
     * onRemind receives only the rule id; onItemClick receives the whole rule.
     */
    interface ItemActionListener {
        fun onRemind(id: String)
        fun onItemClick(item: PlanStatisticsListItem)
    }

    private val items = mutableListOf<PlanStatisticsListItem>()
    private var listener: ItemActionListener? = null

    fun setOnItemActionListener(listener: ItemActionListener) {
        this.listener = listener
    }

    fun setItems(list: List<PlanStatisticsListItem>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getDataSourceCount(): Int = items.size

    override fun onChildCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.plan_statistics_item, parent, false)) {}
    }

    override fun onChildBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view: View = holder.itemView
        view.findViewById<TextView>(R.id.tvTitle).text = item.title
        val cycles = context.resources.getStringArray(R.array.plan_list_frequencys)
        // fqcy is 1-based into plan_list_frequencys, so 2 picks index 1. A null fqcy counts as 1.
        // A value outside the array, such as 0 or one past its end, falls back to the first entry.
        val cycle = cycles.getOrElse((item.fqcy ?: 1) - 1) { cycles[0] }
        // Null times show as empty. A rule with cycle text "daily", start "08:00" and end "17:30"
        // reads "daily 08:00-17:30".
        view.findViewById<TextView>(R.id.tvTime).text = "$cycle ${item.startTime ?: ""}-${item.endTime ?: ""}"
        view.findViewById<TextView>(R.id.tvUnSubmitCount).text =
                context.getString(R.string.plan_statistics_no_submit, item.noPost ?: 0)
        // A rule without an id is reported to onRemind as an empty string.
        view.findViewById<TextView>(R.id.btRemind).setOnClickListener { listener?.onRemind(item.id ?: "") }
        view.setOnClickListener { listener?.onItemClick(item) }
    }
}
