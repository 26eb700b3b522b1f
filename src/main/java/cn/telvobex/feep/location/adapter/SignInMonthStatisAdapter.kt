/*
 * Each row shows a sign state's title with its day count, and nests a vertical list of those days.
 * A tapped day is reported to onDayClick together with its parent item.
 */
package cn.telvobex.feep.location.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.SignInMonthStatisItem

/** One person's month: each sign state with its count, and under it the days it occurred. */
class SignInMonthStatisAdapter(private val onDayClick: (SignInMonthStatisItem, String) -> Unit) :
        RecyclerView.Adapter<SignInMonthStatisAdapter.ViewHolder>() {

    var items: List<SignInMonthStatisItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.location_month_statis_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Null days count as none, so the title shows a count of 0 and the nested list is empty.
        val days = item.days ?: emptyList()
        // The title string is formatted with the state's title and the number of days, for example
        // a title with 3 days.
        holder.title.text = holder.itemView.context.getString(R.string.location_month_summary_day, item.sumTitle, days.size)
        // A fresh nested adapter is made on every bind, given the item's sumId. The sub-adapter's
        // second callback argument is ignored.
        val dayAdapter = SignInMonthStatisSubItemAdapter(holder.itemView.context, item.sumId) { day, _ -> onDayClick(item, day) }
        dayAdapter.setData(days.toTypedArray())
        // A layout manager can belong to only one RecyclerView, so each bind creates a new one.
        holder.days.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.days.adapter = dayAdapter
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvStatisTitle)
        val days: RecyclerView = itemView.findViewById(R.id.rvStatisDays)
    }
}
